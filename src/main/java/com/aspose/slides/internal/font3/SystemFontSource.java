/*
 * Serves fonts from folders and raw font data, and also keeps a map from localized family names to
 * FontFamily objects. Faces enter that map through addFacesByName and addFontData, registered
 * under the name reported for each language id in lcids. clear() empties the map together with the
 * base state. createFont tries the font table first and uses the map only when that fails.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class SystemFontSource extends FontSource 
{
	/**
	 * Keyed by localized family name. A face registered later overwrites an earlier one that has
	 * the same name.
	 */
	private final Dictionary<String, FontFamily> facesByName = new Dictionary<String, FontFamily>();

	public SystemFontSource(String[] folders, byte[][] fonts)
	{
		super(folders, fonts);
	}

	@Override
	public ManagedFont createFont(String familyName, float emSize, int style)
	{
		ensureLoaded();
		FontFamily family = null;
		// Exact lookup in the table. FontCache2 then maps the file found to a FontFamily.
		FontFile fontFileFromPage = getFontTable().findFontFile(familyName, style, false);
		if (fontFileFromPage != null)
		{
			family = FontCache2.findGlyph(fontFileFromPage);
		}
		if (family != null)
		{
			try
			{
				return ManagedFont.create(family, emSize, style);
			}
			catch (ArgumentException ex)
			{
				// fall through to the lookup by localized name
			}
		}
		// Fallback: the family registered under familyName, used only when it has glyphs for the
		// requested style; otherwise the result is null.
		boolean flag;
		FontFamily[] tempVar = new FontFamily[] { family };
		flag = facesByName.tryGetValue(familyName, tempVar) && tempVar[0].hasGlyph(style);
		family = tempVar[0];
		if (flag)
		{
			return ManagedFont.create(family, emSize, style);
		}
		return null;
	}

	/**
	 * Differs from findFaceExact only in the boolean passed to findFontFile.
	 */
	@Override
	public FontFile findFace(String familyName, int style)
	{
		return getFontTable().findFontFile(familyName, style, true);
	}

	@Override
	public FontTableEntry[] getFaces()
	{
		return getFontTable().getEntries();
	}

	@Override
	public FontFile findFaceExact(String familyName, int style)
	{
		return getFontTable().findFontFile(familyName, style, false);
	}

	@Override
	public FontFile findFaceOrEquivalent(String familyName, int style)
	{
		return getFontTable().findFontFileOrEquivalent(familyName, style, false);
	}

	@Override
	public FontFile findFaceByIndex(int index)
	{
		return getFontTable().findFontFileByIndex(index);
	}

	@Override
	protected void clear()
	{
		// The name map is emptied together with the base state, so it never keeps faces the base
		// class has dropped.
		super.clear();
		facesByName.clear();
	}

	/**
	 * Registers every FontFamily that FontCache2 reports for the name. A null list adds nothing.
	 */
	@Override
	protected void addFacesByName(String familyName)
	{
		List<FontFamily> glyphsForName = FontCache2.getGlyphsForName(familyName);
		if (glyphsForName != null)
		{
			Iterator iterator = glyphsForName.iterator();
			try
			{
				while (iterator.hasNext())
				{
					registerFace((FontFamily) iterator.next());
				}
			}
			finally
			{
				if (TypeCasts.is(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}
		}
	}

	@Override
	protected void addNames(IGenericDictionary<String, String> fontNameTable)
	{
	}

	/**
	 * The base class stores the bytes first. Then each family parsed from them is registered by
	 * name.
	 */
	@Override
	protected void addFontData(byte[] bytes)
	{
		super.addFontData(bytes);
		List<FontFamily> glyphsForBytes = FontCache2.getGlyphsForBytes(bytes);
		addFaces(glyphsForBytes);
	}

	private void addFaces(List<FontFamily> faces)
	{
		Iterator iterator = faces.iterator();
		try
		{
			while (iterator.hasNext())
			{
				registerFace((FontFamily) iterator.next());
			}
		}
		finally
		{
			if (TypeCasts.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	/**
	 * Enters the face once per language id. A null face is skipped. When several ids yield the
	 * same localized name, set_Item simply writes the same face again.
	 */
	private void registerFace(FontFamily face)
	{
		if (face != null)
		{
			for (int i = 0; i < lcids.length; i++)
			{
				facesByName.set_Item(face.getLocalizedName(lcids[i]), face);
			}
		}
	}

	/**
	 * Language ids whose localized names registerFace uses as keys for each face.
	 */
	private static int[] lcids = new int[]{
		1078, 1052, 1025, 2049, 3073, 4097, 5121, 6145, 7169, 8193,
		9217, 10241, 11265, 12289, 13313, 14337, 15361, 16385, 1067, 1101,
		1068, 2092, 1069, 1059, 1093, 1026, 1109, 1027, 1028, 2052,
		3076, 4100, 5124, 1050, 1029, 1030, 1043, 2067, 1033, 2057,
		3081, 4105, 5129, 6153, 7177, 8201, 9225, 10249, 11273, 12297,
		13321, 1061, 1080, 1065, 1035, 1036, 2060, 3084, 4108, 5132,
		6156, 1079, 1031, 2055, 3079, 4103, 5127, 1032, 1095, 1037,
		1081, 1038, 1039, 1057, 1040, 2064, 1041, 1099, 2144, 1087,
		1111, 1042, 2066, 1062, 1063, 2087, 1071, 1086, 2110, 1100,
		1112, 1102, 2145, 1044, 2068, 1096, 1045, 1046, 2070, 1094,
		1048, 1049, 1103, 3098, 2074, 1113, 1051, 1060, 1034, 2058,
		3082, 4106, 5130, 6154, 7178, 8202, 9226, 10250, 11274, 12298,
		13322, 14346, 15370, 16394, 17418, 18442, 19466, 20490, 1072, 1089,
		1053, 2077, 1097, 1092, 1098, 1054, 1055, 1058, 1056, 2080,
		1091, 2115, 1066
	};
}
