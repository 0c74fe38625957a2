/*
 * Builds a fixed Geometry2DPPTXUnsupportedProps from literal data: two named adjustment defaults,
 * eighteen guide formulas, three handles, two path rectangles and two paths that share one
 * coordinate list. No fields exist and no input is read. Each call therefore returns a newly built
 * object, and calls share no state.
 */
package com.aspose.slides;

/**
 * Package-private class with no fields; its one member is the static factory below.
 */
class QuadGeometryFactory
{
	/**
	 * Takes no input; every call allocates new arrays and a new result, so separate results share
	 * no array created here.
	 */
	public static Geometry2DPPTXUnsupportedProps createQuadProps()
	{
		// The adjustments default to 8333 and 50000. The dx1 and dy1 guides use bytes 7 and 13,
		// with 2700000 as their second operand. The last four guides set the final flag true, wd2
		// among them. The second rect has the literal 100000 where the first has a negative
		// operand. Both paths use commands 1, 3, 2, 3, 3, 2, 3 over 22 coordinates, which form 11
		// pairs: 1+2+1+2+2+1+2 = 11. Some coordinate slots hold plain 0 and -5400000. The first
		// path adds a trailing 0 with byte 1 and both flags false. The second has byte 0 and both
		// flags true.
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 8333L),
				new AdjustmentValue("adj2", 50000L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a2", (byte)11, 0L, 27273042316902L, 100000L, false),
				new GuideFormula("q1", (byte)1, 100000L, 0L, -27273042329612L, false),
				new GuideFormula("q2", (byte)9, -27273042329613L, -27273042329612L, 0L, false),
				new GuideFormula("q3", (byte)0, -27273042329614L, 1L, 2L, false),
				new GuideFormula("maxAdj1", (byte)0, -27273042329615L, -27273042329603L, -27273042329604L, false),
				new GuideFormula("a1", (byte)11, 0L, 27273042316901L, -27273042329616L, false),
				new GuideFormula("y1", (byte)0, -27273042329604L, -27273042329617L, 100000L, false),
				new GuideFormula("y3", (byte)0, -27273042329603L, -27273042329612L, 100000L, false),
				new GuideFormula("y4", (byte)1, -27273042329619L, -27273042329618L, 0L, false),
				new GuideFormula("dx1", (byte)7, -27273042329626L, 2700000L, 0L, false),
				new GuideFormula("dy1", (byte)13, -27273042329618L, 2700000L, 0L, false),
				new GuideFormula("il", (byte)1, -27273042329610L, 0L, -27273042329621L, false),
				new GuideFormula("it", (byte)1, -27273042329618L, 0L, -27273042329622L, false),
				new GuideFormula("ib", (byte)1, -27273042329611L, -27273042329622L, -27273042329618L, false),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329610L, -27273042329609L, -27273042329627L),
				new GeometryHandle(-27273042329608L, -27273042329619L, -27273042329628L),
				new GeometryHandle(-27273042329610L, -27273042329611L, -27273042329629L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, -27273042329616L, -27273042329606L, -27273042329618L),
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, 100000L, -27273042329608L, -27273042329619L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[]
					{
						1,
						3,
						2,
						3,
						3,
						2,
						3,
						0
					}, new long[]
					{
						-27273042329610L, -27273042329611L,
						-27273042329626L, -27273042329618L,
						-27273042329627L, -27273042329627L,
						-27273042329606L, -27273042329620L,
						-27273042329626L, -27273042329618L,
						0L, -5400000L,
						-27273042329626L, -27273042329618L,
						-27273042329627L, -5400000L,
						-27273042329606L, -27273042329618L,
						-27273042329626L, -27273042329618L,
						-27273042329628L, -27273042329627L
					}, 0L, 0L, (byte)1, false, false),
				new GeometryPath2(new byte[]
					{
						1,
						3,
						2,
						3,
						3,
						2,
						3
					}, new long[]
					{
						-27273042329610L, -27273042329611L,
						-27273042329626L, -27273042329618L,
						-27273042329627L, -27273042329627L,
						-27273042329606L, -27273042329620L,
						-27273042329626L, -27273042329618L,
						0L, -5400000L,
						-27273042329626L, -27273042329618L,
						-27273042329627L, -5400000L,
						-27273042329606L, -27273042329618L,
						-27273042329626L, -27273042329618L,
						-27273042329628L, -27273042329627L
					}, 0L, 0L, (byte)0, true, true)
			}, new LongPair2(-27273042329623L, -27273042329624L), new LongPair2(-27273042329610L, -27273042329625L)
		);
	}
}
