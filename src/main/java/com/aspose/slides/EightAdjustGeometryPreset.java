/*
 * Builds a new Geometry2DPPTXUnsupportedProps on each call from fixed tables: eight named
 * adjustment values with defaults, eleven guide formulas, four handles, four path rects, three
 * paths and two trailing LongPair2 arguments. Nothing is cached, so each call gets its own arrays
 * and objects. Values repeated across the tables must be changed together to stay matched.
 */
package com.aspose.slides;

class EightAdjustGeometryPreset
{
	public static Geometry2DPPTXUnsupportedProps create()
	{
		// The eight x/y guides alternate y then x and use the series 27273042316901 to
		// 27273042316908 in order, each with 100000 as its last numeric operand. Only the three cd
		// guides pass true as the last argument.
		GuideFormula[] guideFormulas = new GuideFormula[] {
			new GuideFormula("y1", (byte)0, -27273042329603L, 27273042316901L, 100000L, false),
			new GuideFormula("x1", (byte)0, -27273042329602L, 27273042316902L, 100000L, false),
			new GuideFormula("y2", (byte)0, -27273042329603L, 27273042316903L, 100000L, false),
			new GuideFormula("x2", (byte)0, -27273042329602L, 27273042316904L, 100000L, false),
			new GuideFormula("y3", (byte)0, -27273042329603L, 27273042316905L, 100000L, false),
			new GuideFormula("x3", (byte)0, -27273042329602L, 27273042316906L, 100000L, false),
			new GuideFormula("y4", (byte)0, -27273042329603L, 27273042316907L, 100000L, false),
			new GuideFormula("x4", (byte)0, -27273042329602L, 27273042316908L, 100000L, false),
			new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
			new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
			new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
		};

		// Only the first handle has 0 as its third value; the other three each use a different
		// reference there.
		GeometryHandle[] preparedHandles = new GeometryHandle[] {
			new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
			new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329620L),
			new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329621L),
			new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329622L)
		};

		// Each path rect repeats the values of one x/y guide pair: the x guide's value goes in the
		// first group and the y guide's in the second, each bounded by ±2147483647. The first
		// path's operands are the four combinations of …608 or …610 with …609 or …611. Those are
		// the same values given to the two trailing LongPair2 arguments.
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 18750L), new AdjustmentValue("adj2", -8333L),
				new AdjustmentValue("adj3", 18750L), new AdjustmentValue("adj4", -16667L),
				new AdjustmentValue("adj5", 100000L), new AdjustmentValue("adj6", -16667L),
				new AdjustmentValue("adj7", 112963L), new AdjustmentValue("adj8", -8333L)
			},
			guideFormulas, preparedHandles,
			new GeometryPathRect[]
			{
				new GeometryPathRect(
					false,
					27273042316902L, -2147483647L, 2147483647L,
					27273042316901L, -2147483647L, 2147483647L,
					-27273042329613L, -27273042329612L
				),
				new GeometryPathRect(
					false,
					27273042316904L, -2147483647L, 2147483647L,
					27273042316903L, -2147483647L, 2147483647L,
					-27273042329615L, -27273042329614L
				),
				new GeometryPathRect(
					false,
					27273042316906L, -2147483647L, 2147483647L,
					27273042316905L, -2147483647L, 2147483647L,
					-27273042329617L, -27273042329616L
				),
				new GeometryPathRect(
					false,
					27273042316908L, -2147483647L, 2147483647L,
					27273042316907L, -2147483647L, 2147483647L,
					-27273042329619L, -27273042329618L
				)
			},
			new GeometryPath2[]
			{
				new GeometryPath2
				(
					new byte[] { 1, 2, 2, 2, 0 },
					new long[] {
						-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L,
						-27273042329611L, -27273042329608L, -27273042329611L
					},
					0L, 0L,
					(byte)1, false, false
				),
				new GeometryPath2
				(
					new byte[] { 1, 2, 0 },
					new long[] {
						-27273042329613L, -27273042329609L, -27273042329613L, -27273042329611L
					},
					0L, 0L,
					(byte)0, true, false
				),
				new GeometryPath2
				(
					new byte[] { 1, 2, 2, 2 },
					new long[] {
						-27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L, -27273042329617L,
						-27273042329616L, -27273042329619L, -27273042329618L
					},
					0L, 0L,
					(byte)0, true, false
				)
			},
			new LongPair2(-27273042329608L, -27273042329609L), new LongPair2(-27273042329610L, -27273042329611L));
	}
}
