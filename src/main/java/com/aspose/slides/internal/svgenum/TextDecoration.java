package com.aspose.slides.internal.svgenum;

public class TextDecoration {
	/**
	 * Codes follow the keyword order of the property: 0 none, 1 underline, 2 overline,
	 * 3 line-through, 4 blink, 5 inherit. Any other code is written as "none", the same as code 0.
	 */
	public static String toKeyword(int decoration) {
		switch (decoration) {
			case 1:
				return "underline";
			case 2:
				return "overline";
			case 3:
				return "line-through";
			case 4:
				return "blink";
			case 5:
				return "inherit";
			default:
				return "none";
		}
	}
}
