/*
 * Builds a new preset shape description with three adjustable values defaulting to 50000, 50000
 * and 16667. It returns the description as a Geometry2DPPTXUnsupportedProps made from 28 named
 * guide formulas, 6 handles, 3 path rectangles, three drawing paths and two LongPair2 values.
 * Unlike the simpler presets, the paths mix command byte 3 with bytes 1 and 2, and each path ends
 * with its own combination of a byte and two flags. No state survives a call, so there is no
 * required call order.
 */
package com.aspose.slides;

/**
 * Has no fields. It is package-private, and its only use is the static factory below, called from
 * within com.aspose.slides.
 */
class PresetGeometryAdj3Props
{
	/**
	 * The formula "dy1" passes 200000 and "dy2" passes -200000 as third argument, so the sign is
	 * part of the data and should not be normalised. The last five entries ("wd2", "wd32", "cd4",
	 * "cd2", "3cd4") are the only ones flagged true, and each pairs one constant with small
	 * integers such as 1 and 32. Only the first of the 6 handles has 0 as its third argument.
	 */
	public static Geometry2DPPTXUnsupportedProps createGeometry()
	{
		// The rectangles repeat byte-11 formulas, for example the third holds 27273042316903, 0,
		// 33333 as "a3" does. The first path's 17 bytes and 38 values fit two values per byte 1 or
		// 2 and four per byte 3: 13 times 2 plus 3 times 4 gives 38. The second path's bytes 1, 3,
		// 3, 2 give 2+4+4+2 = 12 values. The third path copies the first path's bytes and values
		// exactly, then after its 0 byte adds 1, 2, 1, 2 and 8 values, 46 in all. Any edit to the
		// first path therefore has to be repeated in the third.
		return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[] {
				new AdjustmentValue("adj1", 50000),
				new AdjustmentValue("adj2", 50000),
				new AdjustmentValue("adj3", 16667)
			},
			new GuideFormula[] {
				new GuideFormula("a3", (byte)11, 0, 27273042316903L, 33333, false),
				new GuideFormula("maxAdj1", (byte)1, 100000, 0, -27273042329612L, false),
				new GuideFormula("a1", (byte)11, 0, 27273042316901L, -27273042329613L, false),
				new GuideFormula("w1", (byte)1, -27273042329635L, 0, -27273042329636L, false),
				new GuideFormula("maxAdj2", (byte)0, 100000, -27273042329615L, -27273042329604L, false),
				new GuideFormula("a2", (byte)11, 0, 27273042316902L, -27273042329616L, false),
				new GuideFormula("x1", (byte)0, -27273042329604L, -27273042329617L, 100000, false),
				new GuideFormula("x4", (byte)1, -27273042329610L, 0, -27273042329618L, false),
				new GuideFormula("dy1", (byte)0, -27273042329603L, -27273042329614L, 200000, false),
				new GuideFormula("dy2", (byte)0, -27273042329603L, -27273042329612L, -200000, false),
				new GuideFormula("ly1", (byte)1, -27273042329607L, -27273042329621L, -27273042329620L, false),
				new GuideFormula("ry4", (byte)1, -27273042329607L, -27273042329620L, -27273042329621L, false),
				new GuideFormula("ly2", (byte)1, -27273042329622L, -27273042329620L, 0, false),
				new GuideFormula("ry3", (byte)1, -27273042329611L, 0, -27273042329624L, false),
				new GuideFormula("ly4", (byte)0, -27273042329624L, 2, 1, false),
				new GuideFormula("ry1", (byte)1, -27273042329611L, 0, -27273042329626L, false),
				new GuideFormula("ly3", (byte)1, -27273042329626L, 0, -27273042329622L, false),
				new GuideFormula("ry2", (byte)1, -27273042329611L, 0, -27273042329628L, false),
				new GuideFormula("hR", (byte)0, -27273042329612L, -27273042329604L, 400000, false),
				new GuideFormula("x2", (byte)1, -27273042329606L, 0, -27273042329636L, false),
				new GuideFormula("x3", (byte)1, -27273042329606L, -27273042329636L, 0, false),
				new GuideFormula("y1", (byte)1, -27273042329622L, -27273042329630L, 0, false),
				new GuideFormula("y2", (byte)1, -27273042329629L, 0, -27273042329630L, false),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1, 2, true),
				new GuideFormula("wd32", (byte)0, -27273042329602L, 1, 32, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1, 4, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1, 2, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3, 4, true)
			},
			new GeometryHandle[] {
				new GeometryHandle(-27273042329610L, -27273042329625L, 0L),
				new GeometryHandle(-27273042329619L, -27273042329611L, -27273042329637L),
				new GeometryHandle(-27273042329618L, -27273042329626L, -27273042329637L),
				new GeometryHandle(-27273042329608L, -27273042329624L, -27273042329638L),
				new GeometryHandle(-27273042329618L, -27273042329609L, -27273042329639L),
				new GeometryHandle(-27273042329619L, -27273042329627L, -27273042329639L)
			},
			new GeometryPathRect[] {
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, -27273042329613L, -27273042329619L, -27273042329629L),
				new GeometryPathRect(false, 27273042316902L, 0L, -27273042329616L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329618L, -27273042329609L),
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316903L, 0L, 33333L, -27273042329632L, -27273042329629L)
			},
			new GeometryPath2[] {
				new GeometryPath2(
					new byte[] {
						1,
						2,
						2,
						2,
						3,
						3,
						2,
						2,
						2,
						2,
						2,
						2,
						3,
						2,
						2,
						2,
						0
					},
					new long[] {
						-27273042329608L,
						-27273042329624L,
						-27273042329618L,
						-27273042329609L,
						-27273042329618L,
						-27273042329622L,
						-27273042329606L,
						-27273042329622L,
						-27273042329636L,
						-27273042329630L,
						-27273042329639L,
						-27273042329638L,
						-27273042329636L,
						-27273042329630L,
						-27273042329639L,
						-10800000,
						-27273042329619L,
						-27273042329629L,
						-27273042329619L,
						-27273042329627L,
						-27273042329610L,
						-27273042329625L,
						-27273042329619L,
						-27273042329611L,
						-27273042329619L,
						-27273042329623L,
						-27273042329606L,
						-27273042329623L,
						-27273042329636L,
						-27273042329630L,
						-27273042329637L,
						-27273042329637L,
						-27273042329631L,
						-27273042329628L,
						-27273042329618L,
						-27273042329628L,
						-27273042329618L,
						-27273042329626L
					},
					0, 0, (byte)1, false, false),
				new GeometryPath2(
					new byte[] {
						1,
						3,
						3,
						2,
						0
					},
					new long[] {
						-27273042329632L,
						-27273042329633L,
						-27273042329636L,
						-27273042329630L,
						0L,
						-27273042329637L,
						-27273042329636L,
						-27273042329630L,
						-27273042329639L,
						-10800000L,
						-27273042329632L,
						-27273042329629L
					},
					0, 0, (byte)5, false, false),
				new GeometryPath2(
					new byte[] {
						1,
						2,
						2,
						2,
						3,
						3,
						2,
						2,
						2,
						2,
						2,
						2,
						3,
						2,
						2,
						2,
						0,
						1,
						2,
						1,
						2
					},
					new long[] {
						-27273042329608L,
						-27273042329624L,
						-27273042329618L,
						-27273042329609L,
						-27273042329618L,
						-27273042329622L,
						-27273042329606L,
						-27273042329622L,
						-27273042329636L,
						-27273042329630L,
						-27273042329639L,
						-27273042329638L,
						-27273042329636L,
						-27273042329630L,
						-27273042329639L,
						-10800000,
						-27273042329619L,
						-27273042329629L,
						-27273042329619L,
						-27273042329627L,
						-27273042329610L,
						-27273042329625L,
						-27273042329619L,
						-27273042329611L,
						-27273042329619L,
						-27273042329623L,
						-27273042329606L,
						-27273042329623L,
						-27273042329636L,
						-27273042329630L,
						-27273042329637L,
						-27273042329637L,
						-27273042329631L,
						-27273042329628L,
						-27273042329618L,
						-27273042329628L,
						-27273042329618L,
						-27273042329626L,
						-27273042329632L,
						-27273042329633L,
						-27273042329632L,
						-27273042329629L,
						-27273042329631L,
						-27273042329634L,
						-27273042329631L,
						-27273042329628L
					},
					0, 0, (byte)0, true, false)
			},
			new LongPair2(-27273042329618L, -27273042329622L),
			new LongPair2(-27273042329619L, -27273042329623L)
		);
	}
}
