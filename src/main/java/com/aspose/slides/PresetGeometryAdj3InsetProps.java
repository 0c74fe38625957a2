/*
 * Builds a new preset shape description with three adjustable values, each defaulting to 25000. It
 * returns the description as a Geometry2DPPTXUnsupportedProps assembled from 24 named guide
 * formulas, 4 handles, 3 path rectangles, one path and two LongPair2 values. Everything is literal
 * data created inside a single call, so no state is shared and no call order applies.
 */
package com.aspose.slides;

/**
 * Has no fields and no instances. Being package-private, it is reached only from within
 * com.aspose.slides through its static factory.
 */
class PresetGeometryAdj3InsetProps
{
	/**
	 * The formula list follows "a1" with "q1" and "maxAdj3" before "a3", and puts "ir" right after
	 * "il". The last three entries, "3cd4", "cd2" and "cd4", are the only ones with true as the
	 * final argument, and they use integer pairs such as 3 and 4 in place of constants. A new
	 * array is built per call, so callers can modify the result freely.
	 */
	public static Geometry2DPPTXUnsupportedProps createGeometry()
	{
		// Each rectangle mirrors a byte-11 formula in the triple that is not all Long.MAX_VALUE.
		// The first holds 27273042316901, 0 and the same negative third argument as "a1", the
		// second holds 27273042316902, 0, 50000 like "a2", and the third matches "a3". Of the 4
		// handles, only the last passes 0 as third argument. The path has 18 command bytes and 34
		// values, which is two for each of its 17 non-zero bytes.
		return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[] {
				new AdjustmentValue("adj1", 25000),
				new AdjustmentValue("adj2", 25000),
				new AdjustmentValue("adj3", 25000)
			},
			new GuideFormula[] {
				new GuideFormula("a2", (byte)11, 0, 27273042316902L, 50000, false),
				new GuideFormula("maxAdj1", (byte)0, -27273042329612L, 2, 1, false),
				new GuideFormula("a1", (byte)11, 0, 27273042316901L, -27273042329613L, false),
				new GuideFormula("q1", (byte)1, 100000, 0, -27273042329613L, false),
				new GuideFormula("maxAdj3", (byte)0, -27273042329615L, 1, 2, false),
				new GuideFormula("a3", (byte)11, 0, 27273042316903L, -27273042329616L, false),
				new GuideFormula("x1", (byte)0, -27273042329604L, -27273042329617L, 100000, false),
				new GuideFormula("dx2", (byte)0, -27273042329604L, -27273042329612L, 100000, false),
				new GuideFormula("x2", (byte)1, -27273042329606L, 0, -27273042329619L, false),
				new GuideFormula("x5", (byte)1, -27273042329606L, -27273042329619L, 0, false),
				new GuideFormula("dx3", (byte)0, -27273042329604L, -27273042329614L, 200000, false),
				new GuideFormula("x3", (byte)1, -27273042329606L, 0, -27273042329622L, false),
				new GuideFormula("x4", (byte)1, -27273042329606L, -27273042329622L, 0, false),
				new GuideFormula("x6", (byte)1, -27273042329610L, 0, -27273042329618L, false),
				new GuideFormula("dy2", (byte)0, -27273042329604L, -27273042329612L, 50000, false),
				new GuideFormula("y2", (byte)1, -27273042329611L, 0, -27273042329626L, false),
				new GuideFormula("y4", (byte)1, -27273042329611L, 0, -27273042329619L, false),
				new GuideFormula("y3", (byte)1, -27273042329628L, 0, -27273042329622L, false),
				new GuideFormula("y5", (byte)1, -27273042329628L, -27273042329622L, 0, false),
				new GuideFormula("il", (byte)0, -27273042329622L, -27273042329618L, -27273042329619L, false),
				new GuideFormula("ir", (byte)1, -27273042329610L, 0, -27273042329631L, false),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3, 4, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1, 2, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1, 4, true)
			},
			new GeometryHandle[] {
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329633L),
				new GeometryHandle(-27273042329608L, -27273042329628L, -27273042329634L),
				new GeometryHandle(-27273042329606L, -27273042329630L, -27273042329635L),
				new GeometryHandle(-27273042329610L, -27273042329628L, 0L)
			},
			new GeometryPathRect[] {
				new GeometryPathRect(false, 27273042316901L, 0, -27273042329613L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329623L, -27273042329618L),
				new GeometryPathRect(false, 27273042316902L, 0, 50000, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329620L, -27273042329609L),
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316903L, 0L, -27273042329616L, -27273042329610L, -27273042329618L)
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
						0
					},
					new long[] {
						-27273042329608L,
						-27273042329628L,
						-27273042329618L,
						-27273042329627L,
						-27273042329618L,
						-27273042329629L,
						-27273042329623L,
						-27273042329629L,
						-27273042329623L,
						-27273042329618L,
						-27273042329620L,
						-27273042329618L,
						-27273042329606L,
						-27273042329609L,
						-27273042329621L,
						-27273042329618L,
						-27273042329624L,
						-27273042329618L,
						-27273042329624L,
						-27273042329629L,
						-27273042329625L,
						-27273042329629L,
						-27273042329625L,
						-27273042329627L,
						-27273042329610L,
						-27273042329628L,
						-27273042329625L,
						-27273042329611L,
						-27273042329625L,
						-27273042329630L,
						-27273042329618L,
						-27273042329630L,
						-27273042329618L,
						-27273042329611L
					},
					0, 0, (byte)1, true, true)
			},
			new LongPair2(-27273042329631L, -27273042329629L),
			new LongPair2(-27273042329632L, -27273042329630L)
		);
	}
}
