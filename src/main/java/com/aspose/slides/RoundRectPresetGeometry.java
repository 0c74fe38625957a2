/*
 * Builds a preset definition with no adjustment values (an empty array, not null), two guide
 * formulas, no handles, no path rectangles and one path, and returns it as a single
 * Geometry2DPPTXUnsupportedProps.
 */
package com.aspose.slides;

class RoundRectPresetGeometry
{

	/**
	 * The path's eight longs form four pairs, matching one pair for command 1 and three for
	 * command 5.
	 */
	public static Geometry2DPPTXUnsupportedProps create()
	{

		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
			},
			new GuideFormula[]
			{
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1, 2, true),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1, 2, true)
			},
			null,
			null,
			new GeometryPath2[]
			{
				new GeometryPath2
				(
					new byte[]
					{
						1,
						5
					},
					new long[]
					{
						-27273042329608L, -27273042329609L,
						-27273042329612L, -27273042329609L,
						-27273042329610L, -27273042329613L,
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
