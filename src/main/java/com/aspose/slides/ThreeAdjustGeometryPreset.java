/*
 * Builds a new Geometry2DPPTXUnsupportedProps on each call with three adjustment values, all
 * defaulting to 50000, six guide formulas, three path rects and one path. It passes null where the
 * other presets pass handle arrays.
 */
package com.aspose.slides;

class ThreeAdjustGeometryPreset
{
	public static Geometry2DPPTXUnsupportedProps create()
	{
		// x1, x3 and y2 use the series 27273042316901 to 27273042316903 with 100000 as their last
		// operand. x2, y1 and y3 are (byte)2 guides with 2 as their last operand.
		GuideFormula[] guideFormulas = new GuideFormula[] {
			new GuideFormula("x1", (byte)0, -27273042329602L, 27273042316901L, 100000L, false),
			new GuideFormula("x3", (byte)0, -27273042329602L, 27273042316903L, 100000L, false),
			new GuideFormula("x2", (byte)2, -27273042329612L, -27273042329613L, 2L, false),
			new GuideFormula("y2", (byte)0, -27273042329603L, 27273042316902L, 100000L, false),
			new GuideFormula("y1", (byte)2, -27273042329609L, -27273042329615L, 2L, false),
			new GuideFormula("y3", (byte)2, -27273042329611L, -27273042329615L, 2L, false)
		};

		// The three rects repeat the series values of x1, y2 and x3 in that order, each bounded by
		// ±2147483647, with the rect's other group set to Long.MAX_VALUE. The path's operand list
		// opens with …608, …609 and closes with …610, …611, the values of the two LongPair2
		// arguments. Unlike the first path of each other preset, its command list has no trailing
		// 0.
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 50000L), new AdjustmentValue("adj2", 50000L),
				new AdjustmentValue("adj3", 50000L)
			},
			guideFormulas, null,
			new GeometryPathRect[]
			{
				new GeometryPathRect(
					false,
					27273042316901L, -2147483647L, 2147483647L,
					Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
					-27273042329612L, -27273042329616L
				),
				new GeometryPathRect(
					false,
					Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
					27273042316902L, -2147483647L, 2147483647L,
					-27273042329614L, -27273042329615L
				),
				new GeometryPathRect(
					false,
					27273042316903L, -2147483647L, 2147483647L,
					Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
					-27273042329613L, -27273042329617L
				)
			},
			new GeometryPath2[]
			{
				new GeometryPath2
				(
					new byte[] { 1, 2, 2, 2, 2, 2 },
					new long[] {
						-27273042329608L, -27273042329609L, -27273042329612L, -27273042329609L, -27273042329612L,
						-27273042329615L, -27273042329613L, -27273042329615L, -27273042329613L, -27273042329611L,
						-27273042329610L, -27273042329611L
					},
					0L, 0L,
					(byte)0, true, true
				)
			},
			new LongPair2(-27273042329608L, -27273042329609L), new LongPair2(-27273042329610L, -27273042329611L));
	}
}
