/*
 * Converts SVG spreadMethod text to a numeric code and back.
 */
package com.aspose.slides.internal.svgenum;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;

public class SpreadMethod {
	private static final AttributeNameTable spreadKeywords = new AttributeNameTable("reflect", "repeat", "pad");

	// Spread method codes: 0 = pad, 1 = reflect, 2 = repeat
	public static int parseSpreadMethod(String s) {
		if (StringHelper.isNullOrEmpty(s)) {
			return 0;
		}
		// Table order differs from code order: index 0, reflect, maps to 1 and index 1, repeat,
		// maps to 2. Pad, unknown text and empty input all give 0.
		switch (spreadKeywords.indexOf(s)) {
			case 0:
				return 1;
			case 1:
				return 2;
			default:
				return 0;
		}
	}

	/**
	 * Inverse of parseSpreadMethod. Any code other than 1 or 2 is named pad.
	 */
	public static String spreadMethodName(int spread) {
		switch (spread) {
			case 1:
				return "reflect";
			case 2:
				return "repeat";
			default:
				return "pad";
		}
	}
}
