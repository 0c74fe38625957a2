/*
 * Builds a new description of a preset shape with three adjustable values, each defaulting to
 * 25000, and returns it as a Geometry2DPPTXUnsupportedProps. Data only flows one way: literal
 * arrays of adjustments, 23 named guide formulas, 8 handles, 3 path rectangles and one path go
 * positionally into the constructor, followed by two LongPair2 values. The class holds no state,
 * so calls need no particular order and each call returns its own arrays.
 */
package com.aspose.slides;

/**
 * Has no fields. It is package-private, so the static factory below is its only use, and only from
 * within com.aspose.slides.
 */
class PresetGeometryAdj3CornerProps
{
	/**
	 * In the formula list, "a2" comes before "maxAdj1" and "a1". The three entries whose last
	 * argument is true ("3cd4", "cd2", "cd4") sit at the end. Each of these three passes the same
	 * first constant with a small integer pair, 3 and 4, 1 and 2, or 1 and 4. All arrays are
	 * positional, so reordering an entry changes which slot it fills.
	 */
	public static Geometry2DPPTXUnsupportedProps createGeometry()
	{
		// Each of the three rectangles fills one triple with Long.MAX_VALUE and the other with the
		// constant, 0 and third argument of a byte-11 formula. For example, the second rectangle's
		// 27273042316902, 0, 50000 repeats formula "a2". The last two handles pass 0 as their
		// third argument, while the first six pass a negative constant. The path's 13 command
		// bytes go with 24 values, which is two for each of the twelve non-zero bytes.
		return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[] {
				new AdjustmentValue("adj1", 25000),
				new AdjustmentValue("adj2", 25000),
				new AdjustmentValue("adj3", 25000)
			},
			new GuideFormula[] {
				new GuideFormula("a2", (byte)11, 0, 27273042316902L, 50000, false),
				new GuideFormula("maxAdj1", (byte)0, -27273042329612L, 2, 1, false),
				new GuideFormula("a1", (byte)11, 0, 27273042316901L, -27273042329613L, false),
				new GuideFormula("maxAdj3", (byte)1, 100000, 0, -27273042329613L, false),
				new GuideFormula("a3", (byte)11, 0, 27273042316903L, -27273042329615L, false),
				new GuideFormula("x1", (byte)0, -27273042329604L, -27273042329616L, 100000, false),
				new GuideFormula("dx2", (byte)0, -27273042329604L, -27273042329612L, 50000, false),
				new GuideFormula("x2", (byte)1, -27273042329610L, 0, -27273042329618L, false),
				new GuideFormula("y2", (byte)1, -27273042329611L, 0, -27273042329618L, false),
				new GuideFormula("dx4", (byte)0, -27273042329604L, -27273042329612L, 100000, false),
				new GuideFormula("x4", (byte)1, -27273042329610L, 0, -27273042329621L, false),
				new GuideFormula("y4", (byte)1, -27273042329611L, 0, -27273042329621L, false),
				new GuideFormula("dx3", (byte)0, -27273042329604L, -27273042329614L, 200000, false),
				new GuideFormula("x3", (byte)1, -27273042329622L, 0, -27273042329624L, false),
				new GuideFormula("x5", (byte)1, -27273042329622L, -27273042329624L, 0, false),
				new GuideFormula("y3", (byte)1, -27273042329623L, 0, -27273042329624L, false),
				new GuideFormula("y5", (byte)1, -27273042329623L, -27273042329624L, 0, false),
				new GuideFormula("il", (byte)0, -27273042329624L, -27273042329617L, -27273042329621L, false),
				new GuideFormula("cx1", (byte)2, -27273042329617L, -27273042329626L, 2, false),
				new GuideFormula("cy1", (byte)2, -27273042329617L, -27273042329628L, 2, false),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3, 4, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1, 2, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1, 4, true)
			},
			new GeometryHandle[] {
				new GeometryHandle(-27273042329622L, -27273042329609L, -27273042329632L),
				new GeometryHandle(-27273042329619L, -27273042329617L, -27273042329633L),
				new GeometryHandle(-27273042329617L, -27273042329620L, -27273042329632L),
				new GeometryHandle(-27273042329608L, -27273042329623L, -27273042329633L),
				new GeometryHandle(-27273042329617L, -27273042329611L, -27273042329634L),
				new GeometryHandle(-27273042329630L, -27273042329628L, -27273042329634L),
				new GeometryHandle(-27273042329626L, -27273042329631L, 0L),
				new GeometryHandle(-27273042329610L, -27273042329617L, 0L)
			},
			new GeometryPathRect[] {
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, -27273042329613L, -27273042329625L, -27273042329627L),
				new GeometryPathRect(false, 27273042316902L, 0, 50000, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329619L, -27273042329609L),
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316903L, 0L, -27273042329615L, -27273042329625L, -27273042329617L)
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
						0
					},
					new long[] {
						-27273042329608L,
						-27273042329623L,
						-27273042329617L,
						-27273042329620L,
						-27273042329617L,
						-27273042329627L,
						-27273042329625L,
						-27273042329627L,
						-27273042329625L,
						-27273042329617L,
						-27273042329619L,
						-27273042329617L,
						-27273042329622L,
						-27273042329609L,
						-27273042329610L,
						-27273042329617L,
						-27273042329626L,
						-27273042329617L,
						-27273042329626L,
						-27273042329628L,
						-27273042329617L,
						-27273042329628L,
						-27273042329617L,
						-27273042329611L
					},
					0, 0, (byte)1, true, true)
			},
			new LongPair2(-27273042329629L, -27273042329627L),
			new LongPair2(-27273042329622L, -27273042329628L)
		);
	}
}
