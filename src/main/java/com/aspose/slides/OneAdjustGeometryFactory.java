/*
 * Builds a fixed Geometry2DPPTXUnsupportedProps from literal data: one named adjustment default,
 * twelve guide formulas, three handles, one path rectangle and two paths. No state is kept between
 * calls, and each call returns a new object.
 */
package com.aspose.slides;

/**
 * Package-private class with no fields; its one member is the static factory below.
 */
class OneAdjustGeometryFactory
{
	/**
	 * Takes no input, and every call builds new arrays and a new result.
	 */
	public static Geometry2DPPTXUnsupportedProps createOneAdjustProps()
	{
		// The single adjustment "adj" defaults to 8333. Both paths use the same twelve
		// coordinates, which form six pairs. Their command bytes 1, 3, 2, 3 use one pair for each
		// 1 or 2 and two pairs for each 3: 1+2+1+2 = 6. The first path adds a trailing 0 command
		// and carries byte 1 with both flags false. The second has no 0 and carries byte 0 with
		// both flags true. Only the last three guides set the final flag true.
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj", 8333L)
			},
			new GuideFormula[]
			{
				new GuideFormula("maxAdj", (byte)0, 50000L, -27273042329603L, -27273042329604L, false),
				new GuideFormula("a", (byte)11, 0L, 27273042316901L, -27273042329612L, false),
				new GuideFormula("y1", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
				new GuideFormula("y2", (byte)1, -27273042329611L, 0L, -27273042329614L, false),
				new GuideFormula("dx1", (byte)7, -27273042329602L, 2700000L, 0L, false),
				new GuideFormula("dy1", (byte)13, -27273042329614L, 2700000L, 0L, false),
				new GuideFormula("il", (byte)1, -27273042329610L, 0L, -27273042329616L, false),
				new GuideFormula("it", (byte)1, -27273042329614L, 0L, -27273042329617L, false),
				new GuideFormula("ib", (byte)1, -27273042329611L, -27273042329617L, -27273042329614L, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329610L, -27273042329609L, -27273042329621L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329622L),
				new GeometryHandle(-27273042329610L, -27273042329611L, -27273042329623L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, -27273042329612L, -27273042329608L, -27273042329614L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[]
					{
						1,
						3,
						2,
						3,
						0
					}, new long[]
					{
						-27273042329610L, -27273042329611L,
						-27273042329602L, -27273042329614L,
						-27273042329621L, -27273042329621L,
						-27273042329608L, -27273042329614L,
						-27273042329602L, -27273042329614L,
						-27273042329622L, -27273042329621L
					}, 0L, 0L, (byte)1, false, false),
				new GeometryPath2(new byte[]
					{
						1,
						3,
						2,
						3
					}, new long[]
					{
						-27273042329610L, -27273042329611L,
						-27273042329602L, -27273042329614L,
						-27273042329621L, -27273042329621L,
						-27273042329608L, -27273042329614L,
						-27273042329602L, -27273042329614L,
						-27273042329622L, -27273042329621L
					}, 0L, 0L, (byte)0, true, true)
			}, new LongPair2(-27273042329618L, -27273042329619L), new LongPair2(-27273042329610L, -27273042329620L)
		);
	}
}
