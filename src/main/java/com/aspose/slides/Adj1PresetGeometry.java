/*
 * Builds one fixed preset shape definition and returns it as a single
 * Geometry2DPPTXUnsupportedProps. It holds one adjustment value "adj1" defaulting to 50000, five
 * named guide formulas, no handles (null), one path rectangle, one path and two LongPair2 values.
 */
package com.aspose.slides;

class Adj1PresetGeometry
{

	/**
	 * Each call allocates new arrays and objects, so separate calls share no array instances.
	 */
	public static Geometry2DPPTXUnsupportedProps create()
	{

		// The path's fourteen coordinate longs, laid out two per line, form seven pairs. Against
		// the commands 1, 5, 5 that is one pair for the first command and three for each later
		// one.
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 50000)
			},
			new GuideFormula[]
			{
				new GuideFormula("x2", (byte)0, -27273042329602L, 27273042316901L, 100000, false),
				new GuideFormula("x1", (byte)2, -27273042329608L, -27273042329612L, 2, false),
				new GuideFormula("x3", (byte)2, -27273042329610L, -27273042329612L, 2, false),
				new GuideFormula("y3", (byte)0, -27273042329603L, 3, 4, false),
				new GuideFormula("hd4", (byte)0, -27273042329603L, 1, 4, true)
			},
			null,
			new GeometryPathRect[]
			{
				new GeometryPathRect
				(
					false, 27273042316901L, -2147483647, 2147483647, Long.MAX_VALUE,
					Long.MAX_VALUE, Long.MAX_VALUE, -27273042329612L, -27273042329607L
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
						5
					},
					new long[]
					{
						-27273042329608L, -27273042329609L,
						-27273042329613L, -27273042329609L,
						-27273042329612L, -27273042329616L,
						-27273042329612L, -27273042329607L,
						-27273042329612L, -27273042329615L,
						-27273042329614L, -27273042329611L,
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
