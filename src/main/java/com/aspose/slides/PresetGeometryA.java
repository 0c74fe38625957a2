/*
 * Builds a geometry description from fixed tables on each call. The tables hold three adjustment
 * defaults, twenty-five guide formulas, four handles, three path rectangles and one path, plus two
 * long pairs. The returned object is new every time and shares no state between calls.
 */
package com.aspose.slides;

class PresetGeometryA
{
	/**
	 * The values are passed positionally, so the order of array entries and constructor arguments
	 * must be kept exactly as written.
	 */
	public static Geometry2DPPTXUnsupportedProps create()
	{
		// The adjustments are adj1 23520, adj2 5880 and adj3 11760. Of the guide formulas, only
		// the last three (cd4, cd2 and 3cd4) pass true as the flag. The first two path rectangles
		// have Long.MAX_VALUE in their first three long slots, and the third has it in the next
		// three. The path has eleven command bytes and twenty longs, read as ten pairs.
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]{
				new AdjustmentValue("adj1", 23520L),
				new AdjustmentValue("adj2", 5880L),
				new AdjustmentValue("adj3", 11760L)
			},
			new GuideFormula[]{
				new GuideFormula("a1", (byte)11, 1000L, 27273042316901L, 36745L, false),
				new GuideFormula("ma1", (byte)1, 0L, 0L, -27273042329612L, false),
				new GuideFormula("ma3h", (byte)2, 73490L, -27273042329613L, 4L, false),
				new GuideFormula("ma3w", (byte)0, 36745L, -27273042329602L, -27273042329603L, false),
				new GuideFormula("maxAdj3", (byte)9, -27273042329614L, -27273042329615L, 0L, false),
				new GuideFormula("a3", (byte)11, 1000L, 27273042316903L, -27273042329616L, false),
				new GuideFormula("m4a3", (byte)0, -4L, -27273042329617L, 1L, false),
				new GuideFormula("maxAdj2", (byte)1, 73490L, -27273042329618L, -27273042329612L, false),
				new GuideFormula("a2", (byte)11, 0L, 27273042316902L, -27273042329619L, false),
				new GuideFormula("dy1", (byte)0, -27273042329603L, -27273042329612L, 200000L, false),
				new GuideFormula("yg", (byte)0, -27273042329603L, -27273042329620L, 100000L, false),
				new GuideFormula("rad", (byte)0, -27273042329603L, -27273042329617L, 100000L, false),
				new GuideFormula("dx1", (byte)0, -27273042329602L, 73490L, 200000L, false),
				new GuideFormula("y3", (byte)1, -27273042329607L, 0L, -27273042329621L, false),
				new GuideFormula("y4", (byte)1, -27273042329607L, -27273042329621L, 0L, false),
				new GuideFormula("a", (byte)1, -27273042329622L, -27273042329623L, 0L, false),
				new GuideFormula("y2", (byte)1, -27273042329625L, 0L, -27273042329627L, false),
				new GuideFormula("y1", (byte)1, -27273042329628L, 0L, -27273042329623L, false),
				new GuideFormula("y5", (byte)1, -27273042329611L, 0L, -27273042329629L, false),
				new GuideFormula("x1", (byte)1, -27273042329606L, 0L, -27273042329624L, false),
				new GuideFormula("x3", (byte)1, -27273042329606L, -27273042329624L, 0L, false),
				new GuideFormula("x2", (byte)1, -27273042329606L, 0L, -27273042329623L, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]{
				new GeometryHandle(-27273042329632L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329606L, -27273042329630L, -27273042329634L),
				new GeometryHandle(-27273042329631L, -27273042329607L, -27273042329635L),
				new GeometryHandle(-27273042329606L, -27273042329629L, -27273042329636L)
			},
			new GeometryPathRect[]{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 1000L, 36745L, -27273042329608L, -27273042329625L),
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, -27273042329619L, -27273042329610L, -27273042329628L),
				new GeometryPathRect(false, 27273042316903L, 1000L, -27273042329616L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329633L, -27273042329609L)
			},
			new GeometryPath2[]{
				new GeometryPath2(
					new byte[]{0x01, 0x03, 0x00, 0x01, 0x03, 0x00, 0x01, 0x02, 0x02, 0x02, 0x00},
					new long[]{
						-27273042329606L, -27273042329629L,
						-27273042329623L, -27273042329623L,
						-27273042329636L, 21600000L,
						-27273042329606L, -27273042329630L,
						-27273042329623L, -27273042329623L,
						-27273042329634L, 21600000L,
						-27273042329631L, -27273042329625L,
						-27273042329632L, -27273042329625L,
						-27273042329632L, -27273042329626L,
						-27273042329631L, -27273042329626L},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329631L, -27273042329625L),
			new LongPair2(-27273042329632L, -27273042329626L)
		);
	}
}
