/*
 * Maps a numeric font-stretch code to its CSS keyword.
 */
package com.aspose.slides.internal.svgfont;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;

public class FontStretch
{
	private static final AttributeNameTable stretchKeywords = new AttributeNameTable("ultra-condensed", "extra-condensed", "condensed", "semi-condensed", "normal", "semi-expanded", "expanded", "extra-expanded", "ultra-expanded", "initial", "inherit");

	public static String toStretchKeyword(int stretch)
	{
		// Codes 0 to 8 run from ultra-condensed to ultra-expanded, and 9 and 10 give initial and
		// inherit. Any other code falls back to normal.
		switch (stretch)
		{
			case 0:
				return "ultra-condensed";
			case 1:
				return "extra-condensed";
			case 2:
				return "condensed";
			case 3:
				return "semi-condensed";
			case 4:
				return "normal";
			case 5:
				return "semi-expanded";
			case 6:
				return "expanded";
			case 7:
				return "extra-expanded";
			case 8:
				return "ultra-expanded";
			case 9:
				return "initial";
			case 10:
				return "inherit";
			default:
				return "normal";

		}
	}
}
