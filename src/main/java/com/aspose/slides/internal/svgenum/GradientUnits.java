package com.aspose.slides.internal.svgenum;

import com.aspose.slides.ms.System.StringHelper;

public class GradientUnits {
	// Gradient unit codes: 0 = userSpaceOnUse, 1 = objectBoundingBox (the SVG default)
	public static int parseGradientUnits(String s) {
		if (StringHelper.isNullOrEmpty(s)) {
			return 1;
		}
		// Anything other than "userSpaceOnUse" falls back to the default, objectBoundingBox.
		return "userSpaceOnUse".equals(s) ? 0 : 1;
	}

	/**
	 * Unknown codes are written as "objectBoundingBox", the same as code 1.
	 */
	public static String gradientUnitsName(int units) {
		return units == 0 ? "userSpaceOnUse" : "objectBoundingBox";
	}
}
