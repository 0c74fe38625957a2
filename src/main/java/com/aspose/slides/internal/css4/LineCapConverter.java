/*
 * Converts stroke line caps between keyword names and the codes 0 (butt), 1 (round) and 2
 * (square). Parsing looks up a two-entry table and maps each index to its code. Anything unmatched
 * becomes 0.
 */
package com.aspose.slides.internal.css4;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;

// Line cap codes: 0 butt, 1 round, 2 square
public class LineCapConverter
{
	/**
	 * "butt" is not in the table, so it reaches 0 through the default branch, just like unknown
	 * names.
	 */
	private static final AttributeNameTable NAMES =
		new AttributeNameTable("round", "square");

	/**
	 * Any code other than 1 or 2 prints as "butt".
	 */
	public static String toName(int linecap)
	{
		switch (linecap)
		{
			case 1:
				return "round";
			case 2:
				return "square";
			default:
				return "butt";
		}

	}

	public static int parse(String name)
	{
		// A missing value means butt.
		if (name == null)
			return 0;

		switch (NAMES.indexOf(StringHelper.toLower(StringHelper.trim(name))))
		{
			case 0:
				return 1;
			case 1:
				return 2;
			default:
				return 0;
		}
	}

}
