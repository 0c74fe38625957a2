/*
 * Builds a new preset shape description with four adjustable values defaulting to 25000, 25000,
 * 25000 and 48123. It returns the description as a Geometry2DPPTXUnsupportedProps assembled from
 * 24 named guide formulas, 4 handles, 4 path rectangles, one path and two LongPair2 values. All
 * arrays are created inside the single static call and passed positionally, so nothing is shared
 * between calls and no call order is needed.
 */
package com.aspose.slides;

/**
 * Has no fields or instances. It is package-private, so only code in com.aspose.slides can reach
 * its static factory.
 */
class PresetGeometryAdj4Props
{
	/**
	 * In the formula list, every "aN" entry uses byte 11 and comes after a "maxAdjN" entry. Their
	 * order is "maxAdj2", "a2", "maxAdj1", "a1", then "maxAdj3", "a3", "q2", "maxAdj4", "a4", so
	 * "a2" is listed before "a1". The trailing "wd2", "3cd4", "cd2" and "cd4" are the only entries
	 * flagged true. Only the last of the 4 handles has 0 as its third argument.
	 */
	public static Geometry2DPPTXUnsupportedProps createGeometry()
	{
		// The four rectangles line up with "a1" to "a4" in that order, each repeating that
		// formula's constant and third argument with 0 between them. For example, the fourth holds
		// 27273042316904, 0 and the same negative value as "a4". The first two rectangles fill
		// their second triple and the last two fill their first. The path's 19 command bytes go
		// with 36 values, which is two for each of its 18 non-zero bytes.
		return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[] {
				new AdjustmentValue("adj1", 25000),
				new AdjustmentValue("adj2", 25000),
				new AdjustmentValue("adj3", 25000),
				new AdjustmentValue("adj4", 48123)
			},
			new GuideFormula[] {
				new GuideFormula("maxAdj2", (byte)0, 50000, -27273042329603L, -27273042329604L, false),
				new GuideFormula("a2", (byte)11, 0, 27273042316902L, -27273042329612L, false),
				new GuideFormula("maxAdj1", (byte)0, -27273042329613L, 2, 1, false),
				new GuideFormula("a1", (byte)11, 0, 27273042316901L, -27273042329614L, false),
				new GuideFormula("maxAdj3", (byte)0, 50000, -27273042329602L, -27273042329604L, false),
				new GuideFormula("a3", (byte)11, 0, 27273042316903L, -27273042329616L, false),
				new GuideFormula("q2", (byte)0, -27273042329617L, -27273042329604L, -27273042329632L, false),
				new GuideFormula("maxAdj4", (byte)1, 100000, 0, -27273042329618L, false),
				new GuideFormula("a4", (byte)11, 0, 27273042316904L, -27273042329619L, false),
				new GuideFormula("dy1", (byte)0, -27273042329604L, -27273042329613L, 100000, false),
				new GuideFormula("dy2", (byte)0, -27273042329604L, -27273042329615L, 200000, false),
				new GuideFormula("y1", (byte)1, -27273042329607L, 0, -27273042329621L, false),
				new GuideFormula("y2", (byte)1, -27273042329607L, 0, -27273042329622L, false),
				new GuideFormula("y3", (byte)1, -27273042329607L, -27273042329622L, 0, false),
				new GuideFormula("y4", (byte)1, -27273042329607L, -27273042329621L, 0, false),
				new GuideFormula("x1", (byte)0, -27273042329604L, -27273042329617L, 100000, false),
				new GuideFormula("x4", (byte)1, -27273042329610L, 0, -27273042329627L, false),
				new GuideFormula("dx2", (byte)0, -27273042329602L, -27273042329620L, 200000, false),
				new GuideFormula("x2", (byte)1, -27273042329606L, 0, -27273042329629L, false),
				new GuideFormula("x3", (byte)1, -27273042329606L, -27273042329629L, 0, false),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1, 2, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3, 4, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1, 2, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1, 4, true)
			},
			new GeometryHandle[] {
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329633L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329634L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329635L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
			},
			new GeometryPathRect[] {
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0, -27273042329614L, -27273042329627L, -27273042329624L),
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0, -27273042329612L, -27273042329608L, -27273042329623L),
				new GeometryPathRect(false, 27273042316903L, 0, -27273042329616L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329627L, -27273042329609L),
				new GeometryPathRect(false, 27273042316904L, 0, -27273042329619L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329630L, -27273042329611L)
			},
			new GeometryPath2[] {
				new GeometryPath2(
					new byte[] {
						1,
						2,
						2,
						2,
						2,
						2,
						2,
						2,
						2,
						2,
						2,
						2,
						2,
						2,
						2,
						2,
						2,
						2,
						0
					},
					new long[] {
						-27273042329608L,
						-27273042329607L,
						-27273042329627L,
						-27273042329623L,
						-27273042329627L,
						-27273042329624L,
						-27273042329630L,
						-27273042329624L,
						-27273042329630L,
						-27273042329609L,
						-27273042329631L,
						-27273042329609L,
						-27273042329631L,
						-27273042329624L,
						-27273042329628L,
						-27273042329624L,
						-27273042329628L,
						-27273042329623L,
						-27273042329610L,
						-27273042329607L,
						-27273042329628L,
						-27273042329626L,
						-27273042329628L,
						-27273042329625L,
						-27273042329631L,
						-27273042329625L,
						-27273042329631L,
						-27273042329611L,
						-27273042329630L,
						-27273042329611L,
						-27273042329630L,
						-27273042329625L,
						-27273042329627L,
						-27273042329625L,
						-27273042329627L,
						-27273042329626L
					},
					0, 0, (byte)1, true, true)
			},
			new LongPair2(-27273042329630L, -27273042329609L),
			new LongPair2(-27273042329631L, -27273042329611L)
		);
	}
}
