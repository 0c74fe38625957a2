/*
 * Returns a fixed geometry definition for one preset shape: no adjustment values, five guide
 * formulas, four handles and a single path.
 */
package com.aspose.slides;

class PresetGeometryOne {

	// Builds the geometry definition of this preset shape.
	public static Geometry2DPPTXUnsupportedProps createPresetGeometry() {
		// Only x2 is flagged false. The single path uses four commands over six small literal
		// values in a 2 by 2 space, with byte 1 and both flags true. The negative constants match
		// those of the other preset classes.
		return new Geometry2DPPTXUnsupportedProps(
				new AdjustmentValue[0],
				new GuideFormula[] {
						new GuideFormula("x2", (byte) 0, -27273042329602L, 3L, 4L, false),
						new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
						new GuideFormula("wd4", (byte) 0, -27273042329602L, 1L, 4L, true),
						new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
						new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)
				},
				new GeometryHandle[] {
						new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329613L),
						new GeometryHandle(-27273042329614L, -27273042329607L, -27273042329615L),
						new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329616L),
						new GeometryHandle(-27273042329612L, -27273042329607L, 0L)
				},
				null,
				new GeometryPath2[] {
						new GeometryPath2(
								new byte[] { 1, 2, 2, 0 },
								new long[] { 0L, 2L, 1L, 0L, 2L, 2L },
								2L,
								2L,
								(byte) 1,
								true,
								true)
				},
				new LongPair2(-27273042329614L, -27273042329607L),
				new LongPair2(-27273042329612L, -27273042329611L));
	}
}
