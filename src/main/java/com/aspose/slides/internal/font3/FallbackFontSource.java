/*
 * Resolves fonts for a single shared instance, falling back step by step when a requested family
 * or style is missing. Its font folders come from FontsSubsystem at construction. Names reported
 * by DisplayUnits go through addNames into the name table and into addFacesByName.
 * findFaceWithFallback searches this source's table first, then the FontCache singleton's table,
 * then two lazily cached last-resort faces, and throws only when every step yields null.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.SystemFonts;
import com.aspose.slides.internal.fonttable.FontsSubsystem;
import com.aspose.slides.internal.font.DisplayUnits;
import com.aspose.slides.internal.binary.StreamUtils;

import java.util.Iterator;

public class FallbackFontSource extends FontSource 
{
	/**
	 * Set by getDefaultFace. It stays null, and is recomputed on the next call, for as long as
	 * every lookup there returns null.
	 */
	private FontFile defaultFace;
	private FontFile fallbackFace;
	/**
	 * Built eagerly when the class is initialised, so the constructor's folder query runs once.
	 */
	private static final FallbackFontSource INSTANCE = new FallbackFontSource();

	public static FallbackFontSource getInstance()
	{
		return INSTANCE;
	}

	@Override
	public ManagedFont createFont(String familyName, float emSize, int style)
	{
		// First tries the family name as given. An ArgumentException triggers a retry with a style
		// the family actually has, and any other runtime failure yields null. An exception thrown
		// by the retry inside the catch block is not caught by the sibling RuntimeException
		// clause, so it propagates to the caller.
		try
		{
			return ManagedFont.create(familyName, emSize, style);
		}
		catch (ArgumentException ex)
		{
			FontFamily family = new FontFamily(familyName);
			int choosenStyle = chooseFallbackStyle(family, style);
			return ManagedFont.create(family, emSize, choosenStyle);
		}
		catch (RuntimeException ex)
		{
			//ignored
		}
		return null;
	}

	/**
	 * Picks a style the family has glyphs for: the requested one first; then 3 for a request of 1
	 * or 2, or 2 and then 1 for a request of 3; then 0, 1, 2, 3 in order. If none exist, the
	 * request is returned unchanged. Example: a request for 3 with only 1 and 0 available fails
	 * the check for 2 and returns 1.
	 */
	private static int chooseFallbackStyle(FontFamily family, int style)
	{
		if (family.hasGlyph(style))
		{
			return style;
		}
		switch (style)
		{
			case 1:
			case 2:
				if (family.hasGlyph(3))
				{
					return 3;
				}
				break;
			case 3:
				if (family.hasGlyph(2))
				{
					return 2;
				}
				if (family.hasGlyph(1))
				{
					return 1;
				}
				break;
		}
		if (family.hasGlyph(0))
		{
			return 0;
		}
		if (family.hasGlyph(1))
		{
			return 1;
		}
		if (family.hasGlyph(2))
		{
			return 2;
		}
		if (family.hasGlyph(3))
		{
			return 3;
		}
		return style;
	}

	/**
	 * Performs the same lookup as findFaceOrEquivalent.
	 */
	@Override
	public FontFile findFace(String familyName, int style)
	{
		return getFontTable().findFontFileOrEquivalent(familyName, style, true);
	}

	/**
	 * Returns the first non-null of: familyName, then familyName2, in this source's table; the
	 * face at index style; the name reported by a ManagedFont built from familyName; familyName,
	 * then familyName2, in FontCache's table; the default face; the fallback face. familyName2 is
	 * consulted only when StreamUtils.isNotEmpty accepts it. Throws InvalidOperationException when
	 * all of these are null.
	 */
	public final FontFile findFaceWithFallback(String familyName, int style, String familyName2)
	{
		FontFile face = null;
		face = getFontTable().findFontFileOrEquivalent(familyName, style, false);
		if (face != null)
		{
			return face;
		}
		if (StreamUtils.isNotEmpty(familyName2))
		{
			face = getFontTable().findFontFileOrEquivalent(familyName2, style, false);
		}
		if (face != null)
		{
			return face;
		}
		// The style value is used here as a table index.
		face = getFontTable().findFontFileByIndex(style);
		if (face != null)
		{
			return face;
		}
		ManagedFont font = new ManagedFont(familyName, 10.0F);
		face = getFontTable().findFontFileOrEquivalent(font.getName(), style, false);
		if (face != null)
		{
			return face;
		}
		face = FontCache.getInstance().getFontTable().findFontFileOrEquivalent(familyName, style, false);
		if (face != null)
		{
			return face;
		}
		if (StreamUtils.isNotEmpty(familyName2))
		{
			face = FontCache.getInstance().getFontTable().findFontFileOrEquivalent(familyName2, style, false);
		}
		if (face != null)
		{
			return face;
		}
		face = getDefaultFace();
		if (face != null)
		{
			return face;
		}
		face = getFallbackFace();
		if (face != null)
		{
			return face;
		}
		throw new InvalidOperationException("Cannot find any fonts installed on the system.");
	}

	/**
	 * Tries index 0, then SystemFonts' default family in style 0, then the table's own default
	 * file, and caches the first non-null result.
	 */
	public final FontFile getDefaultFace()
	{
		if (defaultFace == null)
		{
			FontFile face2 = getFontTable().findFontFileByIndex(0);
			if (face2 == null)
			{
				face2 = getFontTable().findFontFileOrEquivalent(SystemFonts.getDefaultFont().getFamily().getName4(), 0, false);
			}
			if (face2 == null)
			{
				face2 = getFontTable().getDefaultFontFile();
			}
			defaultFace = face2;
		}
		return defaultFace;
	}

	/**
	 * Caches its result in the fallbackFace field, separate from the defaultFace field used by
	 * getDefaultFace.
	 */
	public final FontFile getFallbackFace()
	{
		if (fallbackFace == null)
		{
			FontFile face2 = FontCache.getInstance().getFontTable().findFontFileByIndex(0);
			if (face2 == null)
			{
				face2 = FontCache.getInstance().getFontTable().getDefaultFontFile();
			}
			fallbackFace = face2;
		}
		return fallbackFace;
	}

	@Override
	public FontTableEntry[] getFaces()
	{
		return getFontTable().getEntries();
	}

	@Override
	public FontFile findFaceExact(String familyName, int style)
	{
		return getFontTable().findFontFile(familyName, style, true);
	}

	@Override
	public FontFile findFaceOrEquivalent(String familyName, int style)
	{
		return getFontTable().findFontFileOrEquivalent(familyName, style, true);
	}

	@Override
	public FontFile findFaceByIndex(int index)
	{
		return getFontTable().findFontFileByIndex(index);
	}

	/**
	 * Passes no raw font data, only the folders, which are null if the folder query failed.
	 */
	private FallbackFontSource()
	{
		super(getSystemFontNames(), null);
	}

	/**
	 * Any runtime failure from FontsSubsystem yields null instead of propagating out of the static
	 * initialisation of INSTANCE.
	 */
	private static String[] getSystemFontNames()
	{
		try
		{
			return FontsSubsystem.getInstance().getFontFolders();
		}
		catch (RuntimeException ex)
		{
		}
		return null;
	}

	@Override
	protected void addNames(IGenericDictionary<String, String> fontNameTable)
	{
		// Each value of the returned map is entered under itself as the key, and its faces are
		// registered by name. The temporary map is emptied afterwards.
		Dictionary<String, String> names = DisplayUnits.getAvailableFonts(fontNameTable);
		Iterator iterator = names.getValues().iterator();
		while (iterator.hasNext())
		{
			String name = (String) iterator.next();
			fontNameTable.set_Item(name, name);
			addFacesByName(name);
		}
		names.clear();
	}
}
