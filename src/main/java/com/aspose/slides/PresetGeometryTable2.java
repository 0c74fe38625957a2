/*
 * Builds the fixed description of one preset shape geometry. It has a single adjustment value
 * named "adj", named guide formulas, six handles, one text rectangle, one path and two long pairs.
 * Each call returns a newly constructed object, and no state is kept between calls.
 */
package com.aspose.slides;

class PresetGeometryTable2
{
	/**
	 * Returns a new Geometry2DPPTXUnsupportedProps built entirely from literal values; nothing
	 * depends on arguments or other state.
	 */
	public static Geometry2DPPTXUnsupportedProps CreatePresetGeometry()
	{
		// Each GuideFormula takes a name, an operation code byte, three long operands and a
		// boolean. Only the last four guides, "wd2", "3cd4", "cd4" and "cd2", pass true; all the
		// others pass false. Each GeometryHandle takes three longs. The single path has five
		// command bytes and eight long values, and the two LongPair2 values close the argument
		// list.
		return new Geometry2DPPTXUnsupportedProps(
				new AdjustmentValue[] { 
				new AdjustmentValue("adj", 0x61a8), },
                    // Guide Formula
                    new GuideFormula[] {
					new GuideFormula("maxAdj", (byte)0, 0x186a0, -27273042329602L, -27273042329604L, false),
                        new GuideFormula("a", (byte)11, 0x0, 27273042316901L, -27273042329612L, false),
                        new GuideFormula("x1", (byte)0, -27273042329604L, -27273042329613L, 0x30d40, false),
                        new GuideFormula("x2", (byte)0, -27273042329604L, -27273042329613L, 0x186a0, false),
                        new GuideFormula("x6", (byte)1, -27273042329610L, 0x0, -27273042329614L, false),
                        new GuideFormula("x5", (byte)1, -27273042329610L, 0x0, -27273042329615L, false),
                        new GuideFormula("x3", (byte)0, -27273042329617L, 0x1, 0x2, false),
                        new GuideFormula("x4", (byte)1, -27273042329610L, 0x0, -27273042329618L, false),
                        new GuideFormula("il", (byte)0, -27273042329630L, -27273042329613L, -27273042329612L, false),
                        new GuideFormula("q1", (byte)0, 0x5, -27273042329613L, -27273042329612L, false),
                        new GuideFormula("q2", (byte)2, 0x1, -27273042329621L, 0xc, false),
                        new GuideFormula("ildup0", (byte)0, -27273042329622L, -27273042329602L, 0x1, false),
                        new GuideFormula("it", (byte)0, -27273042329622L, -27273042329603L, 0x1, false),
                        new GuideFormula("ir", (byte)1, -27273042329610L, 0x0, -27273042329623L, false),
                        new GuideFormula("ib", (byte)1, -27273042329611L, 0x0, -27273042329624L, false),
                        new GuideFormula("q3", (byte)0, -27273042329603L, -27273042329606L, -27273042329615L, false),
                        new GuideFormula("y1", (byte)11, 0x0, -27273042329627L, -27273042329603L, false),
                        new GuideFormula("y2", (byte)1, -27273042329611L, 0x0, -27273042329628L, false),
                        new GuideFormula("wd2", (byte)0, -27273042329602L, 0x1, 0x2, true),
                        new GuideFormula("3cd4", (byte)0, -27273042329601L, 0x3, 0x4, true),
                        new GuideFormula("cd4", (byte)0, -27273042329601L, 0x1, 0x4, true),
                        new GuideFormula("cd2", (byte)0, -27273042329601L, 0x1, 0x2, true) },
                    new GeometryHandle[] {
                        new GeometryHandle(-27273042329606L, -27273042329629L, -27273042329631L),
                        new GeometryHandle(-27273042329619L, -27273042329609L, -27273042329631L),
                        new GeometryHandle(-27273042329616L, -27273042329607L, 0x0),
                        new GeometryHandle(-27273042329618L, -27273042329611L, -27273042329632L),
                        new GeometryHandle(-27273042329606L, -27273042329628L, -27273042329632L),
                        new GeometryHandle(-27273042329614L, -27273042329607L, -27273042329633L) },
                    new GeometryPathRect[] {
                        new GeometryPathRect(false, 27273042316901L, 0x0, -27273042329612L, 0x7fffffffffffffffL, 0x7fffffffffffffffL, 0x7fffffffffffffffL, -27273042329615L, -27273042329609L) }, 
                    // Geometry Paths
                    new GeometryPath2[] {
						new GeometryPath2(
							new byte[] { 0x1, 0x2, 0x2, 0x2, 0x0 }, 
							new long[] {  -27273042329608L, -27273042329611L, -27273042329615L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329617L, -27273042329611L }, 
                        	0x0, 0x0,  (byte)1, true, true) },
			new LongPair2(-27273042329623L, -27273042329624L), new LongPair2(-27273042329625L, -27273042329626L));
    }
}
