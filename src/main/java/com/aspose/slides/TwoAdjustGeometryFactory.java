/*
 * Builds a fixed Geometry2DPPTXUnsupportedProps from literal data: two named adjustment defaults,
 * fourteen guide formulas, four handles, two path rectangles and one path. The class keeps no
 * state, so each call yields an independent new object.
 */
package com.aspose.slides;

/**
 * Package-private class with no fields; its one member is the static factory below.
 */
class TwoAdjustGeometryFactory
{
	/**
	 * Takes no input, and every call builds new arrays and a new result.
	 */
	public static Geometry2DPPTXUnsupportedProps createTwoAdjustProps()
	{
		// Both adjustments default to 50000. The last four guides set the final flag true, and all
		// earlier ones false. The last of the four handles has 0 as its third operand. The first
		// rect fills its first triple with Long.MAX_VALUE, and the second fills its second triple.
		// The path's command bytes are 1, six 2s, then 0. Its 14 coordinates form seven pairs, one
		// per nonzero command. The path closes with byte 1 and both flags true.
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 50000L),
				new AdjustmentValue("adj2", 50000L)
			},
			new GuideFormula[]
			{
				new GuideFormula("maxAdj2", (byte)0, 100000L, -27273042329602L, -27273042329604L, false),
				new GuideFormula("a1", (byte)11, 0L, 27273042316901L, 100000L, false),
				new GuideFormula("a2", (byte)11, 0L, 27273042316902L, -27273042329612L, false),
				new GuideFormula("dx2", (byte)0, -27273042329604L, -27273042329614L, 100000L, false),
				new GuideFormula("x2", (byte)1, -27273042329608L, -27273042329615L, 0L, false),
				new GuideFormula("dy1", (byte)0, -27273042329603L, -27273042329613L, 200000L, false),
				new GuideFormula("y1", (byte)1, -27273042329607L, 0L, -27273042329617L, false),
				new GuideFormula("y2", (byte)1, -27273042329607L, -27273042329617L, 0L, false),
				new GuideFormula("dx1", (byte)0, -27273042329618L, -27273042329615L, -27273042329622L, false),
				new GuideFormula("x1", (byte)1, -27273042329616L, 0L, -27273042329620L, false),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329616L, -27273042329609L, -27273042329623L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329624L),
				new GeometryHandle(-27273042329616L, -27273042329611L, -27273042329625L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 100000L, -27273042329610L, -27273042329618L),
				new GeometryPathRect(false, 27273042316902L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329616L, -27273042329609L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[]
					{
						1,
						2,
						2,
						2,
						2,
						2,
						2,
						0
					}, new long[]
					{
						-27273042329608L, -27273042329607L,
						-27273042329616L, -27273042329609L,
						-27273042329616L, -27273042329618L,
						-27273042329610L, -27273042329618L,
						-27273042329610L, -27273042329619L,
						-27273042329616L, -27273042329619L,
						-27273042329616L, -27273042329611L
					}, 0L, 0L, (byte)1, true, true)
			}, new LongPair2(-27273042329621L, -27273042329618L), new LongPair2(-27273042329610L, -27273042329619L)
		);
	}
}
