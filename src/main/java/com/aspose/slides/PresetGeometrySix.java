/*
 * Returns a fixed geometry definition for one preset shape: no adjustment values, twelve guide
 * formulas, four handles and one path.
 */
package com.aspose.slides;

class PresetGeometrySix {

	// Builds the geometry definition of this preset shape.
	public static Geometry2DPPTXUnsupportedProps createPresetGeometry() {
		// The first seven guides (idx to ang1) are flagged false and use operator bytes 7, 13, 1,
		// 1, 1, 1 and 5, with idx and idy taking the literal 2700000. The last five are flagged
		// true and use byte 0. Unlike the other presets, the path's size is 0 by 0, and most of
		// its 22 values are negative constants rather than small literals. It runs eight commands
		// with byte 1 and both flags true. Guides may refer to constants that other guides here
		// also use, so their order matters when editing.
		return new Geometry2DPPTXUnsupportedProps(
				new AdjustmentValue[0],
				new GuideFormula[] {
						new GuideFormula("idx", (byte) 7, -27273042329619L, 2700000L, 0L, false),
						new GuideFormula("idy", (byte) 13, -27273042329620L, 2700000L, 0L, false),
						new GuideFormula("il", (byte) 1, -27273042329606L, 0L, -27273042329612L, false),
						new GuideFormula("ir", (byte) 1, -27273042329606L, -27273042329612L, 0L, false),
						new GuideFormula("it", (byte) 1, -27273042329607L, 0L, -27273042329613L, false),
						new GuideFormula("ib", (byte) 1, -27273042329607L, -27273042329613L, 0L, false),
						new GuideFormula("ang1", (byte) 5, -27273042329602L, -27273042329603L, 0L, false),
						new GuideFormula("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
						new GuideFormula("hd2", (byte) 0, -27273042329603L, 1L, 2L, true),
						new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
						new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
						new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)
				},
				new GeometryHandle[] {
						new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329621L),
						new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329622L),
						new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329623L),
						new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
				},
				null,
				new GeometryPath2[] {
						new GeometryPath2(
								new byte[] { 1, 3, 3, 3, 3, 2, 2, 0 },
								new long[] {
										-27273042329606L, -27273042329611L, -27273042329619L, -27273042329620L,
										-27273042329623L, -27273042329623L, -27273042329619L, -27273042329620L,
										-27273042329622L, -27273042329623L, -27273042329619L, -27273042329620L,
										-27273042329621L, -27273042329623L, -27273042329619L, -27273042329620L,
										0L, -27273042329618L, -27273042329610L, -27273042329617L,
										-27273042329610L, -27273042329611L
								},
								0L,
								0L,
								(byte) 1,
								true,
								true)
				},
				new LongPair2(-27273042329614L, -27273042329616L),
				new LongPair2(-27273042329615L, -27273042329617L));
	}
}
