/*
 * Builds the fixed description of another preset shape in one expression: two adjustment values
 * "adj1" and "adj2", 39 named guide formulas, 4 handles, 2 path rects, one path and two LongPair2
 * values. The structure matches PresetGeometryCatalog.CreateGeometry, but the contents differ.
 * Each formula gives a name, a byte code, three long operands and a flag. Only the last three
 * formulas, cd4, cd2 and 3cd4, have the flag set.
 */
package com.aspose.slides;

/**
 * Has no fields; callers use only the static factory.
 */
class PresetGeometryCatalogTwo
{
	/**
	 * Creates a fresh set of arrays and objects on each call, so results from separate calls never
	 * share arrays; "adj1" starts at 0x186aL and "adj2" at 0L.
	 */
	public static Geometry2DPPTXUnsupportedProps CreateGeometry()
	{

		// Formula names are not in sorted order (x15 comes before x10, and x16 after x14), and the
		// order is kept as written. The first path rect leaves its first three numeric places at
		// Long.MAX_VALUE and repeats formula a1's operands 27273042316901L, 0L and 0x30d4L in the
		// next three. The second rect does the reverse with formula a2's 27273042316902L, -10000L
		// and 0x2710L. The last handle has 0L as its third value. The path has 7 command bytes and
		// 28 long values, listed two per row.
		return new Geometry2DPPTXUnsupportedProps(
					new AdjustmentValue[] { new AdjustmentValue("adj1", 0x186aL), new AdjustmentValue("adj2", 0L) },
					new GuideFormula[] { new com.aspose.slides.GuideFormula("a1", (byte)11, 0L, 27273042316901L, 0x30d4L, false),
										 new com.aspose.slides.GuideFormula("a2", (byte)11, -10000L, 27273042316902L, 0x2710L, false),
										 new com.aspose.slides.GuideFormula("y1", (byte)0, -27273042329603L, -27273042329612L, 0x186a0L, false),
										 new com.aspose.slides.GuideFormula("dy2", (byte)0, -27273042329614L, 10L, 3L, false),
										 new com.aspose.slides.GuideFormula("y2", (byte)1, -27273042329614L, 0L, -27273042329615L, false),
										 new com.aspose.slides.GuideFormula("y3", (byte)1, -27273042329614L, -27273042329615L, 0L, false),
										 new com.aspose.slides.GuideFormula("y4", (byte)1, -27273042329611L, 0L, -27273042329614L, false),
										 new com.aspose.slides.GuideFormula("y5", (byte)1, -27273042329618L, 0L, -27273042329615L, false),
										 new com.aspose.slides.GuideFormula("y6", (byte)1, -27273042329618L, -27273042329615L, 0L, false),
										 new com.aspose.slides.GuideFormula("dx1", (byte)0, -27273042329602L, -27273042329613L, 0x186a0L, false),
										 new com.aspose.slides.GuideFormula("of2", (byte)0, -27273042329602L, -27273042329613L, 0xc350L, false),
										 new com.aspose.slides.GuideFormula("x1", (byte)4, -27273042329621L, 0L, 0L, false),
										 new com.aspose.slides.GuideFormula("dx2", (byte)3, -27273042329622L, 0L, -27273042329622L, false),
										 new com.aspose.slides.GuideFormula("x2", (byte)1, -27273042329608L, 0L, -27273042329624L, false),
										 new com.aspose.slides.GuideFormula("dx8", (byte)3, -27273042329622L, -27273042329622L, 0L, false),
										 new com.aspose.slides.GuideFormula("x8", (byte)1, -27273042329610L, 0L, -27273042329626L, false),
										 new com.aspose.slides.GuideFormula("dx3", (byte)2, -27273042329624L, -27273042329627L, 6L, false),
										 new com.aspose.slides.GuideFormula("x3", (byte)1, -27273042329625L, -27273042329628L, 0L, false),
										 new com.aspose.slides.GuideFormula("dx4", (byte)2, -27273042329624L, -27273042329627L, 3L, false),
										 new com.aspose.slides.GuideFormula("x4", (byte)1, -27273042329625L, -27273042329630L, 0L, false),
										 new com.aspose.slides.GuideFormula("x5", (byte)2, -27273042329625L, -27273042329627L, 2L, false),
										 new com.aspose.slides.GuideFormula("x6", (byte)1, -27273042329632L, -27273042329628L, 0L, false),
										 new com.aspose.slides.GuideFormula("x7", (byte)2, -27273042329633L, -27273042329627L, 2L, false),
										 new com.aspose.slides.GuideFormula("x9", (byte)1, -27273042329608L, -27273042329626L, 0L, false),
										 new com.aspose.slides.GuideFormula("x15", (byte)1, -27273042329610L, -27273042329624L, 0L, false),
										 new com.aspose.slides.GuideFormula("x10", (byte)1, -27273042329635L, -27273042329628L, 0L, false),
										 new com.aspose.slides.GuideFormula("x11", (byte)1, -27273042329635L, -27273042329630L, 0L, false),
										 new com.aspose.slides.GuideFormula("x12", (byte)2, -27273042329635L, -27273042329636L, 2L, false),
										 new com.aspose.slides.GuideFormula("x13", (byte)1, -27273042329639L, -27273042329628L, 0L, false),
										 new com.aspose.slides.GuideFormula("x14", (byte)2, -27273042329640L, -27273042329636L, 2L, false),
										 new com.aspose.slides.GuideFormula("x16", (byte)1, -27273042329610L, 0L, -27273042329623L, false),
										 new com.aspose.slides.GuideFormula("xAdj", (byte)1, -27273042329606L, -27273042329621L, 0L, false),
										 new com.aspose.slides.GuideFormula("il", (byte)8, -27273042329625L, -27273042329635L, 0L, false),
										 new com.aspose.slides.GuideFormula("ir", (byte)9, -27273042329627L, -27273042329636L, 0L, false),
										 new com.aspose.slides.GuideFormula("it", (byte)0, -27273042329603L, -27273042329612L, 0xc350L, false),
										 new com.aspose.slides.GuideFormula("ib", (byte)1, -27273042329611L, 0L, -27273042329646L, false),
										 new com.aspose.slides.GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
										 new com.aspose.slides.GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
										 new com.aspose.slides.GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true) },
					new GeometryHandle[] { new com.aspose.slides.GeometryHandle(-27273042329639L, -27273042329614L, -27273042329648L),
										   new com.aspose.slides.GeometryHandle(-27273042329623L, -27273042329607L, -27273042329649L),
										   new com.aspose.slides.GeometryHandle(-27273042329632L, -27273042329618L, -27273042329650L),
										   new com.aspose.slides.GeometryHandle(-27273042329642L, -27273042329607L, 0L) },
					new GeometryPathRect[] { new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 0x30d4L, -27273042329608L, -27273042329614L),
											 new GeometryPathRect(false, 27273042316902L, -10000L, 0x2710L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329643L, -27273042329611L) },
					new GeometryPath2[] { new GeometryPath2(
						new byte[] { 1, 5, 5, 2, 5, 5, 0 },
						new long[] { -27273042329625L, -27273042329614L,
									 -27273042329629L, -27273042329616L,
									 -27273042329631L, -27273042329617L,
									 -27273042329632L, -27273042329614L,
									 -27273042329633L, -27273042329616L,
									 -27273042329634L, -27273042329617L,
									 -27273042329627L, -27273042329614L,
									 -27273042329636L, -27273042329618L,
									 -27273042329641L, -27273042329620L,
									 -27273042329640L, -27273042329619L,
									 -27273042329639L, -27273042329618L,
									 -27273042329638L, -27273042329620L,
									 -27273042329637L, -27273042329619L,
									 -27273042329635L, -27273042329618L },
						0L, 0L, (byte)1, true, true) },
					new LongPair2(-27273042329644L, -27273042329646L),
					new LongPair2(-27273042329645L, -27273042329647L)
					);

	}
}
