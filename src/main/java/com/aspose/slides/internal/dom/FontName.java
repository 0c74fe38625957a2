/*
 * Interns font names so that each trimmed, lower-cased name maps to a single shared FontName,
 * which lets equality be a plain reference comparison. The static block runs every standard name
 * through forName and then register, which moves the entry from the ad-hoc cache into the
 * registered table and flags it built-in. forName consults the registered table before the cache,
 * both for the raw key and for the normalized key.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.guards.ArgumentGuard;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.Equatable;
import com.aspose.slides.ms.System.StringHelper;

public class FontName implements Equatable<FontName> {
	/**
	 * Filled by the static block; register removes each of these names from nameCache, so a
	 * standard name is found here rather than in the cache.
	 */
	private static final Dictionary<String, FontName> registeredNames = new Dictionary();
	private static final Dictionary<String, FontName> nameCache = new Dictionary();
	private static final Object lock = new Object();
	private final String name;
	private final String normalizedName;
	private boolean builtIn;
	private boolean registered;

	private FontName(String name) {
		this.name = name;
		// Upper-cased invariantly from the stored name, e.g. "arial" gives "ARIAL".
		this.normalizedName = StringHelper.toUpperInvariant(name);
	}

	public final boolean isBuiltIn() {
		return this.builtIn;
	}

	public final String getName() {
		return this.name;
	}

	public final String getNormalizedName() {
		return this.normalizedName;
	}

	/**
	 * Example: " Arial " misses both tables on the raw key, becomes "arial" after trimming and
	 * lower-casing, and is then returned or newly cached under "arial"; input that is already
	 * normalized returns from the first two checks.
	 */
	public static synchronized FontName forName(String name) {
		ArgumentGuard.checkNotNull(name, "name");
		if (registeredNames.containsKey(name)) {
			return registeredNames.get_Item(name);
		} else if (nameCache.containsKey(name)) {
			return nameCache.get_Item(name);
		} else {
			// Retry the lookup with the trimmed, lower-cased form before creating a new entry
			name = StringHelper.toLowerInvariant(StringHelper.trim(name));
			// Whitespace-only input is rejected here because it is empty after trimming; null was
			// rejected above.
			ArgumentGuard.checkNotEmpty(name, "name");
			if (registeredNames.containsKey(name)) {
				return registeredNames.get_Item(name);
			} else if (nameCache.containsKey(name)) {
				return nameCache.get_Item(name);
			} else {
				synchronized (lock) {
					// The cache is checked again inside the lock so that two callers do not both
					// add the same key.
					if (nameCache.containsKey(name)) {
						return nameCache.get_Item(name);
					} else {
						FontName fontName = new FontName(name);
						nameCache.addItem(name, fontName);
						return fontName;
					}
				}
			}
		}
	}

	/**
	 * Order matters: the cached entry is dropped before the same instance is stored in
	 * registeredNames.
	 */
	private static void register(FontName font) {
		if (nameCache.containsKey(font.getName())) {
			nameCache.removeItemByKey(font.getName());
		}

		font.registered = true;
		registeredNames.addItem(font.getName(), font);
	}

	/**
	 * Whether the element of this name is a void element, one that has no content and no end tag
	 * (br, img, input and so on).
	 */
	public final boolean isEmpty() {
		switch (this.name) {
			case "area":
			case "base":
			case "basefont":
			case "bgsound":
			case "br":
			case "col":
			case "embed":
			case "frame":
			case "hr":
			case "img":
			case "input":
			case "keygen":
			case "link":
			case "meta":
			case "param":
			case "source":
			case "track":
			case "wbr":
				return true;
			default:
				return false;
		}
	}

	/**
	 * Compares by identity against the FontName that the document's getNamespaces returns.
	 */
	public final boolean equalsFinal(Document namespaces) {
		return this.equalsFontName(namespaces.getNamespaces());
	}

	public final boolean equalsFontName(FontName other) {
		// Reference equality holds only because forName hands out one instance per normalized
		// name.
		return ObjectUtil.areSame(this, other);
	}

	@Override
	public boolean equals(Object obj) {
		return this.equalsFontName(TypeCasts.cast(obj, FontName.class));
	}

	@Override
	public int hashCode() {
		int hash = this.name.hashCode();
		hash = 31 * hash + (this.builtIn ? 1 : 0);
		hash = 31 * hash + (this.registered ? 1 : 0);
		return hash;
	}

	@Override
	public String toString() {
		return this.name;
	}

	static {
		String[] names = com.aspose.slides.internal.text3.StandardNames.instance.names;

		for (int i = 0; i < names.length; ++i) {
			String name = names[i];
			FontName fontName = forName(name);
			// builtIn is set before register, so registered names carry both flags.
			fontName.builtIn = true;
			register(fontName);
		}

	}

}
