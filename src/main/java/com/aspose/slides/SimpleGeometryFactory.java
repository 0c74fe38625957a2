/*
 * Builds one fixed shape geometry from literal data and returns a new
 * Geometry2DPPTXUnsupportedProps on every call. The arguments follow the same order as in
 * PresetGeometryFactory: adjustment values, guide formulas, handles, path rectangles, paths and
 * two LongPair2 values.
 */
package com.aspose.slides;

class SimpleGeometryFactory {
	public static Geometry2DPPTXUnsupportedProps buildSimpleGeometry() {
		// Passes a single adjustment value, adj1, then the guide formulas. Those whose flag is
		// true (cd4, cd2 and 3cd4) come last. Four handles follow, then one path rectangle whose
		// first three long slots are Long.MAX_VALUE. Last comes one path whose command bytes start
		// with 1, run through a series of 2 and end with 0.
		return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[]{new AdjustmentValue("adj1", 23520L)},
			new GuideFormula[]{new GuideFormula("a1", (byte) 11, 0L, 27273042316901L, 73490L, false), new GuideFormula("dx1", (byte) 0, -27273042329602L, 73490L, 200000L, false),
				new GuideFormula("dy1", (byte) 0, -27273042329603L, 73490L, 200000L, false), new GuideFormula("dx2", (byte) 0, -27273042329604L, -27273042329612L, 200000L, false),
				new GuideFormula("x1", (byte) 1, -27273042329606L, 0L, -27273042329613L, false), new GuideFormula("x2", (byte) 1, -27273042329606L, 0L, -27273042329615L, false),
				new GuideFormula("x3", (byte) 1, -27273042329606L, -27273042329615L, 0L, false), new GuideFormula("x4", (byte) 1, -27273042329606L, -27273042329613L, 0L, false),
				new GuideFormula("y1", (byte) 1, -27273042329607L, 0L, -27273042329614L, false), new GuideFormula("y2", (byte) 1, -27273042329607L, 0L, -27273042329615L, false),
				new GuideFormula("y3", (byte) 1, -27273042329607L, -27273042329615L, 0L, false), new GuideFormula("y4", (byte) 1, -27273042329607L, -27273042329614L, 0L, false),
				new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true), new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new GuideFormula("3cd4", (byte) 0, -27273042329601L,
				3L, 4L, true)}, new GeometryHandle[]{new GeometryHandle(-27273042329619L, -27273042329607L, 0L), new GeometryHandle(-27273042329606L, -27273042329623L, -27273042329624L),
			new GeometryHandle(-27273042329616L, -27273042329607L, -27273042329625L), new GeometryHandle(-27273042329606L, -27273042329620L, -27273042329626L)},
			new GeometryPathRect[]{new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 73490L, -27273042329608L, -27273042329621L)},
			new GeometryPath2[]{new GeometryPath2(new byte[]{1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},
				new long[]{-27273042329616L, -27273042329621L, -27273042329617L, -27273042329621L, -27273042329617L, -27273042329620L, -27273042329618L, -27273042329620L, -27273042329618L,
					-27273042329621L, -27273042329619L, -27273042329621L, -27273042329619L, -27273042329622L, -27273042329618L, -27273042329622L, -27273042329618L, -27273042329623L,
					-27273042329617L, -27273042329623L, -27273042329617L, -27273042329622L, -27273042329616L, -27273042329622L}, 0L, 0L, (byte) 1, true, true)},
			new LongPair2(-27273042329616L, -27273042329621L), new LongPair2(-27273042329619L, -27273042329622L));
	}
}
