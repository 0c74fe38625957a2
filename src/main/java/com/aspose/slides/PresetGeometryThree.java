/*
 * Returns a fixed geometry definition for one preset shape: no adjustment values, five guide
 * formulas, four handles, three paths and two trailing pairs.
 */
package com.aspose.slides;

class PresetGeometryThree {

	// Builds the geometry definition of this preset shape.
	public static Geometry2DPPTXUnsupportedProps createPresetGeometry() {
		// Unlike the other presets, every guide here is flagged true. The first and third paths
		// share the commands 1, 2, 2, 2, 0 and eight values in a 1 by 1 space, and differ only in
		// the byte (1 against 0) and both flags. The second path uses commands 1, 2, 1, 2 in an 8
		// by 8 space, with byte 0 and flags true and false.
		return new Geometry2DPPTXUnsupportedProps(
				new AdjustmentValue[0],
				new GuideFormula[] {
						new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
						new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
						new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
						new GuideFormula("wd8", (byte) 0, -27273042329602L, 1L, 8L, true),
						new GuideFormula("hd8", (byte) 0, -27273042329603L, 1L, 8L, true)
				},
				new GeometryHandle[] {
						new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329612L),
						new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329613L),
						new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329614L),
						new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
				},
				null,
				new GeometryPath2[] {
						new GeometryPath2(
								new byte[] { 1, 2, 2, 2, 0 },
								new long[] { 0L, 0L, 1L, 0L, 1L, 1L, 0L, 1L },
								1L,
								1L,
								(byte) 1,
								false,
								false),
						new GeometryPath2(
								new byte[] { 1, 2, 1, 2 },
								new long[] { 1L, 0L, 1L, 8L, 0L, 1L, 8L, 1L },
								8L,
								8L,
								(byte) 0,
								true,
								false),
						new GeometryPath2(
								new byte[] { 1, 2, 2, 2, 0 },
								new long[] { 0L, 0L, 1L, 0L, 1L, 1L, 0L, 1L },
								1L,
								1L,
								(byte) 0,
								true,
								true)
				},
				new LongPair2(-27273042329615L, -27273042329616L),
				new LongPair2(-27273042329610L, -27273042329611L));
	}
}
