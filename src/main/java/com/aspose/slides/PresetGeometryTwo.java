/*
 * Returns a fixed geometry definition for one preset shape: no adjustment values, nine guide
 * formulas, six handles, one path and two trailing pairs.
 */
package com.aspose.slides;

class PresetGeometryTwo {

	// Builds the geometry definition of this preset shape.
	public static Geometry2DPPTXUnsupportedProps createPresetGeometry() {
		// The four guides flagged false, x3 to x6, take the literal operand pairs 2 and 5, 3 and
		// 5, 4 and 5, and 9 and 10. The remaining five guides are flagged true. The single path
		// runs the commands 1, 2, 2, 2, 0 over eight small literal values in a 5 by 5 space, with
		// byte 1 and both flags true. The negative constants follow the same scheme as the other
		// preset classes.
		return new Geometry2DPPTXUnsupportedProps(
				new AdjustmentValue[0],
				new GuideFormula[] {
						new GuideFormula("x3", (byte) 0, -27273042329602L, 2L, 5L, false),
						new GuideFormula("x4", (byte) 0, -27273042329602L, 3L, 5L, false),
						new GuideFormula("x5", (byte) 0, -27273042329602L, 4L, 5L, false),
						new GuideFormula("x6", (byte) 0, -27273042329602L, 9L, 10L, false),
						new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
						new GuideFormula("wd10", (byte) 0, -27273042329602L, 1L, 10L, true),
						new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
						new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
						new GuideFormula("wd5", (byte) 0, -27273042329602L, 1L, 5L, true)
				},
				new GeometryHandle[] {
						new GeometryHandle(-27273042329613L, -27273042329609L, -27273042329616L),
						new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329616L),
						new GeometryHandle(-27273042329617L, -27273042329607L, -27273042329618L),
						new GeometryHandle(-27273042329612L, -27273042329611L, -27273042329619L),
						new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329619L),
						new GeometryHandle(-27273042329615L, -27273042329607L, 0L)
				},
				null,
				new GeometryPath2[] {
						new GeometryPath2(
								new byte[] { 1, 2, 2, 2, 0 },
								new long[] { 0L, 5L, 1L, 0L, 5L, 0L, 4L, 5L },
								5L,
								5L,
								(byte) 1,
								true,
								true)
				},
				new LongPair2(-27273042329620L, -27273042329609L),
				new LongPair2(-27273042329614L, -27273042329611L));
	}
}
