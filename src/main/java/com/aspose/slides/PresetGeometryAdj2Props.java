/*
 * Builds, on every call, a new description of a preset shape with two adjustable values, both
 * defaulting to 50000. Literal arrays of adjustment defaults, 15 named guide formulas, 8 handles,
 * 2 path rectangles and one drawing path are passed with two LongPair2 values into a
 * Geometry2DPPTXUnsupportedProps. No state is kept between calls, so the factory can be called in
 * any order.
 */
package com.aspose.slides;

/**
 * Has no fields or instances, and without an access modifier it can only be reached from inside
 * com.aspose.slides through its static factory.
 */
class PresetGeometryAdj2Props
{
	/**
	 * Each call creates new arrays, so a caller that changes the arrays it receives does not
	 * affect what later calls return.
	 */
	public static Geometry2DPPTXUnsupportedProps createGeometry()
	{
		// Constructor arguments are positional: adjustments, formulas, handles, rectangles, paths,
		// then the two pairs. In each rectangle, one triple is all Long.MAX_VALUE and the other
		// repeats a byte-11 formula. For example, the first rectangle holds 27273042316901, 0,
		// 100000, and formula "a1" holds 0, 27273042316901, 100000, so an edit to one must be
		// matched in the other. The path has 11 command bytes and 20 values, which is two values
		// for each of its ten non-zero bytes.
		return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[] {
				new AdjustmentValue("adj1", 50000),
				new AdjustmentValue("adj2", 50000)
			},
			new GuideFormula[] {
				new GuideFormula("maxAdj2", (byte)0, 50000, -27273042329602L, -27273042329604L, false),
				new GuideFormula("a1", (byte)11, 0, 27273042316901L, 100000, false),
				new GuideFormula("a2", (byte)11, 0, 27273042316902L, -27273042329612L, false),
				new GuideFormula("x2", (byte)0, -27273042329604L, -27273042329614L, 100000, false),
				new GuideFormula("x3", (byte)1, -27273042329610L, 0, -27273042329615L, false),
				new GuideFormula("dy", (byte)0, -27273042329603L, -27273042329613L, 200000, false),
				new GuideFormula("y1", (byte)1, -27273042329607L, 0, -27273042329617L, false),
				new GuideFormula("y2", (byte)1, -27273042329607L, -27273042329617L, 0, false),
				new GuideFormula("dx1", (byte)0, -27273042329618L, -27273042329615L, -27273042329623L, false),
				new GuideFormula("x1", (byte)1, -27273042329615L, 0, -27273042329620L, false),
				new GuideFormula("x4", (byte)1, -27273042329616L, -27273042329620L, 0, false),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1, 2, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1, 4, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1, 2, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3, 4, true)
			},
			new GeometryHandle[] {
				new GeometryHandle(-27273042329616L, -27273042329609L, -27273042329626L),
				new GeometryHandle(-27273042329606L, -27273042329618L, -27273042329626L),
				new GeometryHandle(-27273042329615L, -27273042329609L, -27273042329626L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329625L),
				new GeometryHandle(-27273042329615L, -27273042329611L, -27273042329624L),
				new GeometryHandle(-27273042329606L, -27273042329619L, -27273042329624L),
				new GeometryHandle(-27273042329616L, -27273042329611L, -27273042329624L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
			},
			new GeometryPathRect[] {
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 100000L, -27273042329616L, -27273042329618L),
				new GeometryPathRect(false, 27273042316902L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329615L, -27273042329609L)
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
						0
					},
					new long[] {
						-27273042329608L,
						-27273042329607L,
						-27273042329615L,
						-27273042329609L,
						-27273042329615L,
						-27273042329618L,
						-27273042329616L,
						-27273042329618L,
						-27273042329616L,
						-27273042329609L,
						-27273042329610L,
						-27273042329607L,
						-27273042329616L,
						-27273042329611L,
						-27273042329616L,
						-27273042329619L,
						-27273042329615L,
						-27273042329619L,
						-27273042329615L,
						-27273042329611L
					},
					0, 0, (byte)1, true, true)
			},
			new LongPair2(-27273042329621L, -27273042329618L),
			new LongPair2(-27273042329622L, -27273042329619L)
		);
	}
}
