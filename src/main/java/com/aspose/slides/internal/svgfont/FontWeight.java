/*
 * Converts CSS font-weight text to numeric weights and back. The relative keywords lighter and
 * bolder are held as 399 and 401 until normalizeWeight resolves them to 400 and 600. isBoldWeight
 * tests that normalized value.
 */
package com.aspose.slides.internal.svgfont;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;

public class FontWeight
{
	private static final AttributeNameTable weightKeywords = new AttributeNameTable("100", "200", "300", "lighter", "normal", "400", "500", "bolder", "600", "bold", "700", "800", "900");

	// 399 stands for "lighter" and 401 for "bolder"
	public static int parseFontWeight(String s)
	{
		if (!StringHelper.isNullOrEmpty(s))
		{
			// The text is trimmed and lower-cased. Both "normal" and "400" give 400, and both
			// "bold" and "700" give 700. Empty or unknown text falls through to 400.
			switch (weightKeywords.indexOf(
					StringHelper.toLowerInvariant(StringHelper.trim(s))))
			{
				case 0:
					return 100;
				case 1:
					return 200;
				case 2:
					return 300;
				case 3:
					return 399;
				case 4:
					return 400;
				case 5:
					return 400;
				case 6:
					return 500;
				case 7:
					return 401;
				case 8:
					return 600;
				case 9:
					return 700;
				case 10:
					return 700;
				case 11:
					return 800;
				case 12:
					return 900;
				default:
					break;
			}
		}
		return 400;
	}

	public static String fontWeightName(int weight)
	{
		// 400 and 700 come back as the keywords normal and bold. Any weight not listed, such as
		// 450, is also named normal.
		switch (weight)
		{
			case 100:
				return "100";
			case 200:
				return "200";
			case 300:
				return "300";
			case 399:
				return "lighter";
			case 400:
				return "normal";
			case 401:
				return "bolder";
			case 500:
				return "500";
			case 600:
				return "600";
			case 700:
				return "bold";
			case 800:
				return "800";
			case 900:
				return "900";
		}
		return "normal";
	}

	public static int normalizeWeight(int weight)
	{
		if (weight == 401)
		{
			return 600;
		}
		if (weight == 399)
		{
			return 400;
		}
		return weight;
	}

	public static boolean isBoldWeight(int weight)
	{
		// Example: bolder parses to 401, normalizes to 600 and counts as bold. Lighter gives 399,
		// then 400, and does not.
		return normalizeWeight(weight) >= 600;
	}
}
