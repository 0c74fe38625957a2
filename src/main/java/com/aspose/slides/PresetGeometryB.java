/*
 * Builds a geometry description from fixed tables on each call. The tables hold two adjustment
 * defaults, eighteen guide formulas, six handles, two path rectangles and one path, plus two long
 * pairs. The returned object is new every time and shares no state between calls.
 */
package com.aspose.slides;

class PresetGeometryB
{
	/**
	 * Every entry is positional, so reordering array items or constructor arguments changes the
	 * resulting geometry.
	 */
	public static Geometry2DPPTXUnsupportedProps create()
	{
		// The adjustments are adj1 23520 and adj2 11760. Only the last three guide formulas (cd4,
		// cd2 and 3cd4) pass true as the flag. Both path rectangles have Long.MAX_VALUE in their
		// first three long slots. The path has ten command bytes and sixteen longs, read as eight
		// pairs.
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]{
				new AdjustmentValue("adj1", 23520L),
				new AdjustmentValue("adj2", 11760L)
			},
			new GuideFormula[]{
				new GuideFormula("a1", (byte)11, 0L, 27273042316901L, 36745L, false),
				new GuideFormula("2a1", (byte)0, -27273042329612L, 2L, 1L, false),
				new GuideFormula("mAdj2", (byte)1, 100000L, 0L, -27273042329613L, false),
				new GuideFormula("a2", (byte)11, 0L, 27273042316902L, -27273042329614L, false),
				new GuideFormula("dy1", (byte)0, -27273042329603L, -27273042329612L, 100000L, false),
				new GuideFormula("dy2", (byte)0, -27273042329603L, -27273042329615L, 200000L, false),
				new GuideFormula("dx1", (byte)0, -27273042329602L, 73490L, 200000L, false),
				new GuideFormula("y2", (byte)1, -27273042329607L, 0L, -27273042329617L, false),
				new GuideFormula("y3", (byte)1, -27273042329607L, -27273042329617L, 0L, false),
				new GuideFormula("y1", (byte)1, -27273042329619L, 0L, -27273042329616L, false),
				new GuideFormula("y4", (byte)1, -27273042329620L, -27273042329616L, 0L, false),
				new GuideFormula("x1", (byte)1, -27273042329606L, 0L, -27273042329618L, false),
				new GuideFormula("x2", (byte)1, -27273042329606L, -27273042329618L, 0L, false),
				new GuideFormula("yC1", (byte)2, -27273042329621L, -27273042329619L, 2L, false),
				new GuideFormula("yC2", (byte)2, -27273042329620L, -27273042329622L, 2L, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]{
				new GeometryHandle(-27273042329624L, -27273042329625L, 0L),
				new GeometryHandle(-27273042329624L, -27273042329626L, 0L),
				new GeometryHandle(-27273042329606L, -27273042329622L, -27273042329627L),
				new GeometryHandle(-27273042329623L, -27273042329625L, -27273042329628L),
				new GeometryHandle(-27273042329623L, -27273042329626L, -27273042329628L),
				new GeometryHandle(-27273042329606L, -27273042329621L, -27273042329629L)
			},
			new GeometryPathRect[]{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 36745L, -27273042329608L, -27273042329621L),
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, -27273042329614L, -27273042329610L, -27273042329619L)
			},
			new GeometryPath2[]{
				new GeometryPath2(
					new byte[]{0x01, 0x02, 0x02, 0x02, 0x00, 0x01, 0x02, 0x02, 0x02, 0x00},
					new long[]{
						-27273042329623L, -27273042329621L,
						-27273042329624L, -27273042329621L,
						-27273042329624L, -27273042329619L,
						-27273042329623L, -27273042329619L,
						-27273042329623L, -27273042329620L,
						-27273042329624L, -27273042329620L,
						-27273042329624L, -27273042329622L,
						-27273042329623L, -27273042329622L},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329623L, -27273042329621L),
			new LongPair2(-27273042329624L, -27273042329622L)
		);
	}
}
