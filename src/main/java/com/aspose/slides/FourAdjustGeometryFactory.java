/*
 * Builds one fixed set of shape geometry properties for a Geometry2DPPTXUnsupportedProps, using
 * only literal data. The data is a list of named adjustment defaults, an ordered list of named
 * guide formulas, drag handles, path rectangles, a single path, and two trailing operand pairs.
 * The class has no fields and the factory takes no arguments, so calls share no state. Each call
 * returns a newly built object.
 */
package com.aspose.slides;

/**
 * Package-private class with no fields; its one member is the static factory below.
 */
class FourAdjustGeometryFactory
{
	/**
	 * Every call allocates its own arrays and a new result, so two results never share an array
	 * created here.
	 */
	public static Geometry2DPPTXUnsupportedProps createFourAdjustProps()
	{
		// The four adjustments default to 25000, 25000, 25000 and 64977. Only the last three
		// guides set the final flag true; they share a first operand and differ by the pairs 3,4,
		// 1,2 and 1,4. The last of the four handles has 0 as its third operand. The first two
		// rects fill their first triple with Long.MAX_VALUE, and the last two fill their second
		// triple. The path's command bytes are 1, ten 2s, then 0. Its 22 coordinates form 11
		// pairs, one per nonzero command, so the two arrays must be edited together.
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 25000L),
				new AdjustmentValue("adj2", 25000L),
				new AdjustmentValue("adj3", 25000L),
				new AdjustmentValue("adj4", 64977L)
			},
			new GuideFormula[]
			{
				new GuideFormula("maxAdj2", (byte)0, 50000L, -27273042329603L, -27273042329604L, false),
				new GuideFormula("a2", (byte)11, 0L, 27273042316902L, -27273042329612L, false),
				new GuideFormula("maxAdj1", (byte)0, -27273042329613L, 2L, 1L, false),
				new GuideFormula("a1", (byte)11, 0L, 27273042316901L, -27273042329614L, false),
				new GuideFormula("maxAdj3", (byte)0, 100000L, -27273042329602L, -27273042329604L, false),
				new GuideFormula("a3", (byte)11, 0L, 27273042316903L, -27273042329616L, false),
				new GuideFormula("q2", (byte)0, -27273042329617L, -27273042329604L, -27273042329602L, false),
				new GuideFormula("maxAdj4", (byte)1, 100000L, 0L, -27273042329618L, false),
				new GuideFormula("a4", (byte)11, 0L, 27273042316904L, -27273042329619L, false),
				new GuideFormula("dy1", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
				new GuideFormula("dy2", (byte)0, -27273042329604L, -27273042329615L, 200000L, false),
				new GuideFormula("y1", (byte)1, -27273042329607L, 0L, -27273042329621L, false),
				new GuideFormula("y2", (byte)1, -27273042329607L, 0L, -27273042329622L, false),
				new GuideFormula("y3", (byte)1, -27273042329607L, -27273042329622L, 0L, false),
				new GuideFormula("y4", (byte)1, -27273042329607L, -27273042329621L, 0L, false),
				new GuideFormula("x1", (byte)0, -27273042329604L, -27273042329617L, 100000L, false),
				new GuideFormula("dx2", (byte)0, -27273042329602L, -27273042329620L, 100000L, false),
				new GuideFormula("x2", (byte)1, -27273042329610L, 0L, -27273042329628L, false),
				new GuideFormula("x3", (byte)2, -27273042329629L, -27273042329610L, 2L, false),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329630L, -27273042329609L, -27273042329631L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329632L),
				new GeometryHandle(-27273042329630L, -27273042329611L, -27273042329633L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, -27273042329614L, -27273042329627L, -27273042329624L),
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, -27273042329612L, -27273042329608L, -27273042329623L),
				new GeometryPathRect(false, 27273042316903L, 0L, -27273042329616L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329627L, -27273042329609L),
				new GeometryPathRect(false, 27273042316904L, 0L, -27273042329619L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329629L, -27273042329611L)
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
						2,
						2,
						2,
						2,
						0
					}, new long[]
					{
						-27273042329608L, -27273042329607L,
						-27273042329627L, -27273042329623L,
						-27273042329627L, -27273042329624L,
						-27273042329629L, -27273042329624L,
						-27273042329629L, -27273042329609L,
						-27273042329610L, -27273042329609L,
						-27273042329610L, -27273042329611L,
						-27273042329629L, -27273042329611L,
						-27273042329629L, -27273042329625L,
						-27273042329627L, -27273042329625L,
						-27273042329627L, -27273042329626L
					}, 0L, 0L, (byte)1, true, true)
			}, new LongPair2(-27273042329629L, -27273042329609L), new LongPair2(-27273042329610L, -27273042329611L)
		);
	}
}
