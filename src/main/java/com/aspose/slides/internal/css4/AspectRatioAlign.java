/*
 * Converts between the alignment names and the integer codes 0 to 9. Parsing looks the name up in
 * a table whose order differs from the codes, and a switch maps each table index to its code.
 * Writing uses a separate switch that emits the camel-case spelling.
 */
package com.aspose.slides.internal.css4;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;

// Align codes: 0 none, 1 xMinYMin, 2 xMidYMin, 3 xMaxYMin, 4 xMinYMid, 5 xMidYMid,
// 6 xMaxYMid, 7 xMinYMax, 8 xMidYMax, 9 xMaxYMax
public class AspectRatioAlign
{
	/**
	 * xmidymid sits last here rather than at index 5, so indices 5 to 8 map to codes 6 to 9. Index
	 * 9 goes through the default branch, which also returns 5.
	 */
	private static final AttributeNameTable NAMES =
		new AttributeNameTable
		(
			"none",
			"xminymin",
			"xmidymin",
			"xmaxymin",
			"xminymid",
			"xmaxymid",
			"xminymax",
			"xmidymax",
			"xmaxymax",
			"xmidymid"
		);

	public static int parse(String align)
	{
		// A null or empty name means the default alignment, code 5 (xMidYMid).
		if (StringHelper.isNullOrEmpty(align))
			return 5;

		// The lookup is done on the trimmed, lowercased name. Any index outside 0 to 8, including
		// an unknown name, gives 5.
		switch (NAMES.indexOf(StringHelper.toLower(StringHelper.trim(align))))
		{
			case 0:
				return 0;
			case 1:
				return 1;
			case 2:
				return 2;
			case 3:
				return 3;
			case 4:
				return 4;
			case 5:
				return 6;
			case 6:
				return 7;
			case 7:
				return 8;
			case 8:
				return 9;
			default:
				return 5;
		}
	}

	/**
	 * Code 5 and any code outside 0 to 9 both print as "xMidYMid".
	 */
	public static String toName(int align)
	{
		switch (align)
		{
			case 0:
				return "none";
			case 1:
				return "xMinYMin";
			case 2:
				return "xMidYMin";
			case 3:
				return "xMaxYMin";
			case 4:
				return "xMinYMid";
			case 6:
				return "xMaxYMid";
			case 7:
				return "xMinYMax";
			case 8:
				return "xMidYMax";
			case 9:
				return "xMaxYMax";
			default:
				return "xMidYMid";
		}
	}
}
