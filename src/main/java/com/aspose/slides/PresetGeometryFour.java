/*
 * Returns a fixed geometry definition for one preset shape, built anew on each call: no adjustment
 * values, five guide formulas, five handles, three paths and two trailing pairs.
 */
package com.aspose.slides;

class PresetGeometryFour {
	
	// Builds the geometry definition of this preset shape.
	public static Geometry2DPPTXUnsupportedProps createPresetGeometry() {
		// Only the first guide (y3) is flagged false. The first and third paths share the commands
		// 1, 3, 2, 3, 0 and twelve values in a 6 by 6 space, and differ only in the byte (1
		// against 0) and both flags (false against true). The second path has two commands, six
		// values, byte 0 and flags true and false. The negative constants are shared with the
		// other preset classes and must be read the same way.
		return new Geometry2DPPTXUnsupportedProps(
				new AdjustmentValue[0],
				new GuideFormula[] {
						new GuideFormula("y3", (byte) 0, -27273042329603L, 5L, 6L, false),
						new GuideFormula("hd3", (byte) 0, -27273042329603L, 1L, 3L, true),
						new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
						new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
						new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)
				},
				new GeometryHandle[] {
						new GeometryHandle(-27273042329606L, -27273042329613L, -27273042329614L),
						new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329614L),
						new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329615L),
						new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329616L),
						new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
				},
				null,
				new GeometryPath2[] {
						new GeometryPath2(
								new byte[] { 1, 3, 2, 3, 0 },
								new long[] {
										0L, 1L, 3L, 1L, -27273042329615L, -27273042329615L,
										6L, 5L, 3L, 1L, 0L, -27273042329615L
								},
								6L,
								6L,
								(byte) 1,
								false,
								false),
						new GeometryPath2(
								new byte[] { 1, 3 },
								new long[] { 6L, 1L, 3L, 1L, 0L, -27273042329615L },
								6L,
								6L,
								(byte) 0,
								true,
								false),
						new GeometryPath2(
								new byte[] { 1, 3, 2, 3, 0 },
								new long[] {
										0L, 1L, 3L, 1L, -27273042329615L, -27273042329615L,
										6L, 5L, 3L, 1L, 0L, -27273042329615L
								},
								6L,
								6L,
								(byte) 0,
								true,
								true)
				},
				new LongPair2(-27273042329608L, -27273042329613L),
				new LongPair2(-27273042329610L, -27273042329612L));
	}
}
