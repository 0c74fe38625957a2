/*
 * Supplies the shape geometry data for one preset through a single static factory. The factory
 * builds it from literal adjustment values, guide formulas, handles, a text rectangle, one path
 * and two coordinate pairs.
 */
package com.aspose.slides;

class PresetGeometryData2 {
	/**
	 * Each call allocates new arrays and objects, so no two callers share an instance, and the
	 * class keeps no state.
	 */
	public static Geometry2DPPTXUnsupportedProps createUnsupportedPropsPreset() {
		// The single adjustment, adj, starts at 25000. Of the fourteen guide formulas the first
		// nine pass false as their last argument and the last five, wd3 to cd4, pass true. The
		// large negative literals and Long.MAX_VALUE entries are handed on as operands unchanged.
		// The one path has five command codes, eight values, and both of its trailing flags set to
		// true.
		return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[]{new AdjustmentValue("adj", 25000L)},
			new GuideFormula[]{new GuideFormula("maxAdj", (byte)0, 50000L, -27273042329602L, -27273042329604L, false), new GuideFormula("a",(byte) 11, 0L, 27273042316901L, -27273042329612L, false), new GuideFormula("x1", (byte)0, -27273042329604L, -27273042329613L, 200000L, false), new GuideFormula("x2", (byte)0, -27273042329604L, -27273042329613L, 100000L, false), new GuideFormula("x3",(byte) 1, -27273042329610L, 0L, -27273042329615L, false), new GuideFormula("x4",(byte) 1, -27273042329610L, 0L, -27273042329614L, false), new GuideFormula("il",(byte) 0, -27273042329621L, -27273042329613L, -27273042329612L, false), new GuideFormula("it",(byte) 0, -27273042329622L, -27273042329613L, -27273042329612L, false), new GuideFormula("ir",(byte) 1, -27273042329610L, 0L, -27273042329618L, false), new GuideFormula("wd3",(byte) 0, -27273042329602L, 1L, 3L, true), new GuideFormula("hd3", (byte)0, -27273042329603L, 1L, 3L, true), new GuideFormula("3cd4",(byte) 0, -27273042329601L, 3L, 4L, true), new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true), new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)},
			new GeometryHandle[]{new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329623L), new GeometryHandle(-27273042329614L, -27273042329607L, -27273042329624L), new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329625L), new GeometryHandle(-27273042329617L, -27273042329607L, 0L)},
			new GeometryPathRect[]{new GeometryPathRect(false, 27273042316901L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329615L, -27273042329609L)}, new GeometryPath2[] {
			new GeometryPath2(
				new byte[] {(byte)1, (byte)2, (byte)2, (byte)2, (byte)0},
				new long[] {
					-27273042329608L,
					-27273042329611L,
					-27273042329615L,
					-27273042329609L,
					-27273042329616L,
					-27273042329609L,
					-27273042329610L,
					-27273042329611L
				},
				0L,
				0L,
				(byte)1,
				true,
				true)},
				new LongPair2(-27273042329618L, -27273042329619L),
				new LongPair2(-27273042329620L, -27273042329611L));
	}
}
