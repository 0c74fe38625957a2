/*
 * Builds a preset definition with two adjustment values, both defaulting to 50000, ten guide
 * formulas, two path rectangles and one path, and returns it as a single
 * Geometry2DPPTXUnsupportedProps. Its first three guide formulas and both LongPair2 values are
 * identical to those in Adj1PresetGeometry.
 */
package com.aspose.slides;

class Adj2PresetGeometry
{

	/**
	 * Returns a freshly built object graph on every call; nothing is cached between calls.
	 */
	public static Geometry2DPPTXUnsupportedProps create()
	{

		// In the first path rectangle, one value followed by the -2147483647 and 2147483647 pair
		// fills the second to fourth arguments, and Long.MAX_VALUE fills the fifth to seventh; the
		// second rectangle swaps these two groups. The path's twenty coordinate longs form ten
		// pairs, which fits one pair for command 1 and three for each of the three 5 commands.
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 50000),
				new AdjustmentValue("adj2", 50000)
			},
			new GuideFormula[]
			{
				new GuideFormula("x2", (byte)0, -27273042329602L, 27273042316901L, 100000, false),
				new GuideFormula("x1", (byte)2, -27273042329608L, -27273042329612L, 2, false),
				new GuideFormula("x3", (byte)2, -27273042329610L, -27273042329612L, 2, false),
				new GuideFormula("x4", (byte)2, -27273042329612L, -27273042329614L, 2, false),
				new GuideFormula("x5", (byte)2, -27273042329614L, -27273042329610L, 2, false),
				new GuideFormula("y4", (byte)0, -27273042329603L, 27273042316902L, 100000, false),
				new GuideFormula("y1", (byte)2, -27273042329609L, -27273042329617L, 2, false),
				new GuideFormula("y2", (byte)2, -27273042329609L, -27273042329618L, 2, false),
				new GuideFormula("y3", (byte)2, -27273042329618L, -27273042329617L, 2, false),
				new GuideFormula("y5", (byte)2, -27273042329611L, -27273042329617L, 2, false)
			},
			null,
			new GeometryPathRect[]
			{
				new GeometryPathRect
				(
					false, 27273042316901L, -2147483647, 2147483647, Long.MAX_VALUE,
					Long.MAX_VALUE, Long.MAX_VALUE, -27273042329612L, -27273042329618L
				),
				new GeometryPathRect
				(
					false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L,
					-2147483647, 2147483647, -27273042329614L, -27273042329617L
				)
			},
			new GeometryPath2[]
			{
				new GeometryPath2
				(
					new byte[]
					{
						1,
						5,
						5,
						5
					},
					new long[]
					{
						-27273042329608L, -27273042329609L,
						-27273042329613L, -27273042329609L,
						-27273042329612L, -27273042329619L,
						-27273042329612L, -27273042329618L,
						-27273042329612L, -27273042329620L,
						-27273042329615L, -27273042329617L,
						-27273042329614L, -27273042329617L,
						-27273042329616L, -27273042329617L,
						-27273042329610L, -27273042329621L,
						-27273042329610L, -27273042329611L
					},
					0, 0, (byte)0, true, true
				)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329611L)
		);
	}
}
