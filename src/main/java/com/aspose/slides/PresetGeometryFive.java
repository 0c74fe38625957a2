/*
 * Returns a fixed geometry definition for one preset shape, built anew on each call from literal
 * tables. It has no adjustment values, five named guide formulas, five handles, three paths and
 * two trailing pairs.
 */
package com.aspose.slides;

class PresetGeometryFive {

	// Builds the geometry definition of this preset shape.
	public static Geometry2DPPTXUnsupportedProps createPresetGeometry() {
		// The first guide (x2) is flagged false and the other four true. The same large negative
		// constants recur as guide operands, handle entries and path values here and in the other
		// preset classes, so check any edit against every use. The first and third paths share
		// commands and values in a 6 by 6 space and differ only in the byte (1 against 0) and both
		// flags. The second path has two commands and its own six values, with flags true and
		// false.
		return new Geometry2DPPTXUnsupportedProps(
				new AdjustmentValue[0],
				new GuideFormula[] {
						new GuideFormula("x2", (byte) 0, -27273042329602L, 2L, 3L, false),
						new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
						new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
						new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
						new GuideFormula("wd6", (byte) 0, -27273042329602L, 1L, 6L, true)
				},
				new GeometryHandle[] {
						new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329613L),
						new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329614L),
						new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329615L),
						new GeometryHandle(-27273042329612L, -27273042329607L, 0L),
						new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
				},
				null,
				new GeometryPath2[] {
						new GeometryPath2(
								new byte[] { 1, 2, 3, 2, 3, 0 },
								new long[] {
										1L, 0L, 5L, 0L, 1L, 3L, -27273042329613L, -27273042329614L,
										1L, 6L, 1L, 3L, -27273042329615L, -27273042329614L
								},
								6L,
								6L,
								(byte) 1,
								false,
								false),
						new GeometryPath2(
								new byte[] { 1, 3 },
								new long[] { 5L, 6L, 1L, 3L, -27273042329615L, -27273042329614L },
								6L,
								6L,
								(byte) 0,
								true,
								false),
						new GeometryPath2(
								new byte[] { 1, 2, 3, 2, 3, 0 },
								new long[] {
										1L, 0L, 5L, 0L, 1L, 3L, -27273042329613L, -27273042329614L,
										1L, 6L, 1L, 3L, -27273042329615L, -27273042329614L
								},
								6L,
								6L,
								(byte) 0,
								true,
								true)
				},
				new LongPair2(-27273042329616L, -27273042329609L),
				new LongPair2(-27273042329612L, -27273042329611L));
	}
}
