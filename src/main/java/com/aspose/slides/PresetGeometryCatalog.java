/*
 * Builds the fixed description of one preset shape in a single expression: one adjustment value
 * "adj", 15 named guide formulas, 8 handles, 1 path rect, one path and two LongPair2 values. Each
 * formula gives a name, a byte code, three long operands and a flag. The long constants are passed
 * through as they stand and are not computed here.
 */
package com.aspose.slides;

/**
 * Holds no state; its only member is the static factory below.
 */
class PresetGeometryCatalog
{
	/**
	 * Every call allocates new arrays and objects, so the results of separate calls never share
	 * arrays.
	 */
	public static Geometry2DPPTXUnsupportedProps CreateGeometry()
	{
		// Only the last five formulas, wd2, hd2, 3cd4, cd2 and cd4, carry true as their flag. The
		// path rect repeats the 27273042316901L, 0L and 0xc350L operands of formula a in its first
		// three numeric places. The path's 12 command bytes repeat one six-byte run twice and are
		// followed by 36 long values, listed two per row.
		return new Geometry2DPPTXUnsupportedProps(
					new AdjustmentValue[] { new AdjustmentValue("adj", 0x61a8L) },
					new GuideFormula[] { new GuideFormula("a", (byte)11, 0L, 27273042316901L, 0xc350L, false),
										 new GuideFormula("dr", (byte)0, -27273042329604L, -27273042329612L, 0x186a0L, false),
										 new GuideFormula("iwd2", (byte)1, -27273042329622L, 0L, -27273042329613L, false),
										 new GuideFormula("ihd2", (byte)1, -27273042329623L, 0L, -27273042329613L, false),
										 new GuideFormula("idx", (byte)7, -27273042329622L, 2700000L, 0L, false),
										 new GuideFormula("idy", (byte)13, -27273042329623L, 2700000L, 0L, false),
										 new GuideFormula("il", (byte)1, -27273042329606L, 0L, -27273042329616L, false),
										 new GuideFormula("ir", (byte)1, -27273042329606L, -27273042329616L, 0L, false),
										 new GuideFormula("it", (byte)1, -27273042329607L, 0L, -27273042329617L, false),
										 new GuideFormula("ib", (byte)1, -27273042329607L, -27273042329617L, 0L, false),
										 new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
										 new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
										 new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
										 new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
										 new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true) },
					new GeometryHandle[] { new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329624L),
										   new GeometryHandle(-27273042329618L, -27273042329620L, -27273042329624L),
										   new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329625L),
										   new GeometryHandle(-27273042329618L, -27273042329621L, -27273042329626L),
										   new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329626L),
										   new GeometryHandle(-27273042329619L, -27273042329621L, -27273042329626L),
										   new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
										   new GeometryHandle(-27273042329619L, -27273042329620L, -27273042329624L) },
					new GeometryPathRect[] { new GeometryPathRect(true, 27273042316901L, 0L, 0xc350L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329607L) },
					new GeometryPath2[] { new GeometryPath2(
						new byte[] { 1, 3, 3, 3, 3, 0, 1, 3, 3, 3, 3, 0 },
						new long[] { -27273042329608L, -27273042329607L,
									 -27273042329622L, -27273042329623L,
									 -27273042329625L, -27273042329626L,
									 -27273042329622L, -27273042329623L,
									 -27273042329624L, -27273042329626L,
									 -27273042329622L, -27273042329623L,
									 0L, -27273042329626L,
									 -27273042329622L, -27273042329623L,
									 -27273042329626L, -27273042329626L,
									 -27273042329613L, -27273042329607L,
									 -27273042329614L, -27273042329615L,
									 -27273042329625L, -5400000L,
									 -27273042329614L, -27273042329615L,
									 -27273042329626L, -5400000L,
									 -27273042329614L, -27273042329615L,
									 0L, -5400000L,
									 -27273042329614L, -27273042329615L,
									 -27273042329624L, -5400000L },
						0L, 0L, (byte)1, true, true) },
					new LongPair2(-27273042329618L, -27273042329620L),
					new LongPair2(-27273042329619L, -27273042329621L)
					);

	}
}
