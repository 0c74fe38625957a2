/*
 * Builds a preset definition with one adjustment value "adj" defaulting to 25000, eleven guide
 * formulas, six handles, one path rectangle and four paths, and returns it as a single
 * Geometry2DPPTXUnsupportedProps. Unlike the single-path presets beside it, the paths differ in
 * their last three arguments. The first three carry false, false with bytes 1, 5 and 3, while the
 * fourth carries byte 0 with true, false.
 */
package com.aspose.slides;

/**
 * Holds no state; its only member is the static factory below.
 */
class ArcPresetGeometry
{

	/**
	 * Builds new arrays on every call, so callers never share instances between calls.
	 */
	public static Geometry2DPPTXUnsupportedProps create()
	{

		// Guide "a" is the only one using byte code 11 with the constant 0. The last three guides,
		// which carry true, pass the same first operand with 3 and 4, 1 and 2, and 1 and 4 as
		// their numeric arguments. The last two of the six handles pass 0 as their third argument,
		// where the other four pass a non-zero value. The path rectangle uses the second argument
		// layout of Adj2PresetGeometry, with 0 and 100000 in place of the wide integer pair. Each
		// of the first three paths has five commands ending in 0 and eight longs, that is four
		// pairs, one per non-zero command. The fourth has eleven non-zero commands and twenty-two
		// longs, again one pair each.
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj", 25000)
			},
			new GuideFormula[]
			{
				new GuideFormula("a", (byte)11, 0, 27273042316901L, 100000, false),
				new GuideFormula("y1", (byte)0, -27273042329604L, -27273042329612L, 100000, false),
				new GuideFormula("y4", (byte)1, -27273042329611L, 0, -27273042329613L, false),
				new GuideFormula("y2", (byte)0, -27273042329614L, 1, 2, false),
				new GuideFormula("y3", (byte)2, -27273042329613L, -27273042329611L, 2, false),
				new GuideFormula("x4", (byte)1, -27273042329610L, 0, -27273042329613L, false),
				new GuideFormula("x2", (byte)0, -27273042329617L, 1, 2, false),
				new GuideFormula("x3", (byte)2, -27273042329613L, -27273042329610L, 2, false),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3, 4, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1, 2, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1, 4, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329619L, -27273042329609L, -27273042329620L),
				new GeometryHandle(-27273042329618L, -27273042329613L, -27273042329620L),
				new GeometryHandle(-27273042329608L, -27273042329616L, -27273042329621L),
				new GeometryHandle(-27273042329618L, -27273042329611L, -27273042329622L),
				new GeometryHandle(-27273042329617L, -27273042329616L, 0),
				new GeometryHandle(-27273042329610L, -27273042329615L, 0)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect
				(
					false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L,
					0, 100000, -27273042329608L, -27273042329613L
				)
			},
			new GeometryPath2[]
			{
				new GeometryPath2
				(
					new byte[]
					{
						1,
						2,
						2,
						2,
						0
					},
					new long[]
					{
						-27273042329608L, -27273042329613L,
						-27273042329617L, -27273042329613L,
						-27273042329617L, -27273042329611L,
						-27273042329608L, -27273042329611L
					},
					0, 0, (byte)1, false, false
				),
				new GeometryPath2
				(
					new byte[]
					{
						1,
						2,
						2,
						2,
						0
					},
					new long[]
					{
						-27273042329617L, -27273042329613L,
						-27273042329610L, -27273042329609L,
						-27273042329610L, -27273042329614L,
						-27273042329617L, -27273042329611L
					},
					0, 0, (byte)5, false, false
				),
				new GeometryPath2
				(
					new byte[]
					{
						1,
						2,
						2,
						2,
						0
					},
					new long[]
					{
						-27273042329608L, -27273042329613L,
						-27273042329613L, -27273042329609L,
						-27273042329610L, -27273042329609L,
						-27273042329617L, -27273042329613L
					},
					0, 0, (byte)3, false, false
				),
				new GeometryPath2
				(
					new byte[]
					{
						1,
						2,
						2,
						2,
						2,
						2,
						0,
						1,
						2,
						2,
						1,
						2
					},
					new long[]
					{
						-27273042329608L, -27273042329613L,
						-27273042329613L, -27273042329609L,
						-27273042329610L, -27273042329609L,
						-27273042329610L, -27273042329614L,
						-27273042329617L, -27273042329611L,
						-27273042329608L, -27273042329611L,
						-27273042329608L, -27273042329613L,
						-27273042329617L, -27273042329613L,
						-27273042329610L, -27273042329609L,
						-27273042329617L, -27273042329613L,
						-27273042329617L, -27273042329611L
					},
					0, 0, (byte)0, true, false
				)
			},
			new LongPair2(-27273042329608L, -27273042329613L),
			new LongPair2(-27273042329617L, -27273042329611L)
		);
	}
}
