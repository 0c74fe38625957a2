/*
 * Converts CSS font-style text to a numeric code and back.
 */
package com.aspose.slides.internal.svgfont;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;

public class FontStyle
{
	private static final AttributeNameTable styleKeywords = new AttributeNameTable("italic", "oblique");

	// Style codes: 0 = normal, 1 = italic, 2 = oblique
	public static int parseFontStyle(String s)
	{
		if (StringHelper.isNullOrEmpty(s))
		{
			return 0;
		}
		// The text is trimmed and lower-cased, so " Italic " gives 1. Normal, unknown text and
		// empty input give 0.
		switch (styleKeywords.indexOf(StringHelper.toLower(StringHelper.trim(s))))
		{
			case 0:
				return 1;
			case 1:
				return 2;
			default:
				return 0;
		}
	}

	/**
	 * Inverse of parseFontStyle. Any code other than 1 or 2 is named normal.
	 */
	public static String fontStyleName(int style)
	{
		switch (style)
		{
			case 1:
				return "italic";
			case 2:
				return "oblique";
			default:
				return "normal";
		}
	}
}
