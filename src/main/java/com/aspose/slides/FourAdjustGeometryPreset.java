/*
 * Creates a new Geometry2DPPTXUnsupportedProps on each call from fixed tables: four adjustment
 * values, twenty-six guide formulas, four handles, four path rects and one path. Several constants
 * appear in more than one table, so editing one occurrence without the others breaks the match
 * between guides and rects. Nothing is cached between calls.
 */
package com.aspose.slides;

class FourAdjustGeometryPreset
{
	public static Geometry2DPPTXUnsupportedProps create()
	{
		// Guides a1 to a4 each take 0, one value of the series 27273042316901 to 27273042316904,
		// and a bound. a2 and a3 are bounded by the literal 50000, while a1 and a4 are bounded by
		// references. Only the last three guides, the cd ones, pass true as their final argument.
		GuideFormula[] guideFormulas = new GuideFormula[] {
			new GuideFormula("a2", (byte)11, 0L, 27273042316902L, 50000L, false),
			new GuideFormula("maxAdj1", (byte)0, -27273042329612L, 2L, 1L, false),
			new GuideFormula("a1", (byte)11, 0L, 27273042316901L, -27273042329613L, false),
			new GuideFormula("a3", (byte)11, 0L, 27273042316903L, 50000L, false),
			new GuideFormula("th", (byte)0, -27273042329604L, -27273042329614L, 100000L, false),
			new GuideFormula("aw2", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
			new GuideFormula("th2", (byte)0, -27273042329616L, 1L, 2L, false),
			new GuideFormula("dh2", (byte)1, -27273042329617L, 0L, -27273042329618L, false),
			new GuideFormula("ah", (byte)0, -27273042329604L, -27273042329615L, 100000L, false),
			new GuideFormula("bw", (byte)1, -27273042329610L, 0L, -27273042329620L, false),
			new GuideFormula("bh", (byte)1, -27273042329611L, 0L, -27273042329619L, false),
			new GuideFormula("bs", (byte)9, -27273042329621L, -27273042329622L, 0L, false),
			new GuideFormula("maxAdj4", (byte)0, 100000L, -27273042329623L, -27273042329604L, false),
			new GuideFormula("a4", (byte)11, 0L, 27273042316904L, -27273042329624L, false),
			new GuideFormula("bd", (byte)0, -27273042329604L, -27273042329625L, 100000L, false),
			new GuideFormula("bd3", (byte)1, -27273042329626L, 0L, -27273042329616L, false),
			new GuideFormula("bd2", (byte)8, -27273042329627L, 0L, 0L, false),
			new GuideFormula("x3", (byte)1, -27273042329616L, -27273042329628L, 0L, false),
			new GuideFormula("x4", (byte)1, -27273042329610L, 0L, -27273042329620L, false),
			new GuideFormula("y3", (byte)1, -27273042329619L, -27273042329616L, 0L, false),
			new GuideFormula("y4", (byte)1, -27273042329631L, -27273042329619L, 0L, false),
			new GuideFormula("y5", (byte)1, -27273042329619L, -27273042329626L, 0L, false),
			new GuideFormula("y6", (byte)1, -27273042329631L, -27273042329628L, 0L, false),
			new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
			new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
			new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true)
		};

		// Only the last handle has 0 as its third value, and the second and third handles share
		// …636 there.
		GeometryHandle[] preparedHandles = new GeometryHandle[] {
			new GeometryHandle(-27273042329630L, -27273042329609L, -27273042329635L),
			new GeometryHandle(-27273042329630L, -27273042329632L, -27273042329636L),
			new GeometryHandle(-27273042329618L, -27273042329611L, -27273042329636L),
			new GeometryHandle(-27273042329610L, -27273042329617L, 0L)
		};

		// The rect at position i copies guide ai's three operands in the order series value, 0,
		// bound. For example, the first rect holds …6901, 0 and …613, just as guide a1 does. Each
		// rect fills its other three-value group with Long.MAX_VALUE, and only the second rect
		// uses its second group. The single path mixes references with the literal -5400000 in its
		// operand list, and its two LongPair2 arguments match those of the other presets.
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 25000L), new AdjustmentValue("adj2", 25000L),
				new AdjustmentValue("adj3", 25000L), new AdjustmentValue("adj4", 43750L)
			},
			guideFormulas, preparedHandles,
			new GeometryPathRect[]
			{
				new GeometryPathRect(
					false,
					27273042316901L, 0L, -27273042329613L,
					Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
					-27273042329616L, -27273042329611L
				),
				new GeometryPathRect(
					false,
					Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
					27273042316902L, 0L, 50000L,
					-27273042329610L, -27273042329632L
				),
				new GeometryPathRect(
					false,
					27273042316903L, 0L, 50000L,
					Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
					-27273042329630L, -27273042329609L
				),
				new GeometryPathRect(
					false,
					27273042316904L, 0L, -27273042329624L,
					Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
					-27273042329626L, -27273042329609L
				)
			},
			new GeometryPath2[]
			{
				new GeometryPath2
				(
					new byte[] { 1, 2, 3, 2, 2, 2, 2, 2, 2, 3, 2, 0 },
					new long[] {
						-27273042329608L, -27273042329611L, -27273042329608L, -27273042329633L, -27273042329626L,
						-27273042329626L, -27273042329637L, -27273042329636L, -27273042329630L, -27273042329619L,
						-27273042329630L, -27273042329609L, -27273042329610L, -27273042329617L, -27273042329630L,
						-27273042329632L, -27273042329630L, -27273042329631L, -27273042329629L, -27273042329631L,
						-27273042329628L, -27273042329628L, -27273042329635L, -5400000L, -27273042329616L, -27273042329611L
					},
					0L, 0L,
					(byte)1, true, true
				)
			},
			new LongPair2(-27273042329608L, -27273042329609L), new LongPair2(-27273042329610L, -27273042329611L));
	}
}
