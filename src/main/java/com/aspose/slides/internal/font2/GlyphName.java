/*
 * Identifies a glyph by its name, with ordinal, case-sensitive equality and a shared ".notdef"
 * instance.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.ms.System.StringHelper;

public class GlyphName extends Descriptor {
	private String name;

	public GlyphName(String name) {
		this.name = name;
	}

	public final String getName() {
		return this.name;
	}

	@Override
	public String toString() {
		return this.name;
	}

	@Override
	public boolean equals(Object obj) {
		GlyphName glyphName = com.aspose.slides.internal.xmlnames.TypeCasts.cast(obj, GlyphName.class);
		if (glyphName != null) {
			return StringHelper.equalsOrdinal(this.name, glyphName.name);
		}
		return false;
	}

	/**
	 * A GlyphName built with a null name throws here when hashed.
	 */
	@Override
	public int hashCode() {
		return this.name.hashCode();
	}

	private static GlyphName notdef;

	public static GlyphName getNotdef() {
		return notdef;
	}

	private static void setNotdef(GlyphName value) {
		notdef = value;
	}

	/**
	 * Created at class load so that getNotdef always returns the same object.
	 */
	static
	{
		setNotdef(new GlyphName(".notdef"));
	}
}
