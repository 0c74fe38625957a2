/*
 * Builds one fixed geometry description and passes it to the Geometry2DPPTXUnsupportedProps
 * constructor. It supplies one adjustment named adj with a default of 25000, twelve named guide
 * formulas, four handles, one text rectangle, one path and two long pairs, in that order. Each
 * call creates new arrays and objects. Guides are listed in a fixed order, and the last three are
 * the only ones that pass true as their final flag. The path's byte table holds thirteen entries,
 * ending in 0, and its long table holds twenty-four values, read as twelve pairs.
 */
package com.aspose.slides;

class PresetGeometryFactory4 {

	public static Geometry2DPPTXUnsupportedProps createGeometry() {
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]{ new AdjustmentValue("adj", 25000L)},
			new GuideFormula[]{
				new GuideFormula("a", (byte) 11, 0L, 27273042316901L, 50000L, false),
				new GuideFormula("x1", (byte) 0, -27273042329604L, -27273042329612L, 100000L, false),
				new GuideFormula("x2", (byte) 1, -27273042329610L, 0L, -27273042329613L, false),
				new GuideFormula("y2", (byte) 1, -27273042329611L, 0L, -27273042329613L, false),
				new GuideFormula("d", (byte) 1, -27273042329602L, 0L, -27273042329603L, false),
				new GuideFormula("il", (byte) 3, -27273042329616L, -27273042329608L, -27273042329613L, false),
				new GuideFormula("ir", (byte) 3, -27273042329616L, -27273042329610L, -27273042329614L, false),
				new GuideFormula("it", (byte) 3, -27273042329616L, -27273042329613L, -27273042329609L, false),
				new GuideFormula("ib", (byte) 3, -27273042329616L, -27273042329615L, -27273042329611L, false),
				new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)
			}, 
			new GeometryHandle[]{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329621L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329622L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329623L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
			}, 
			new GeometryPathRect[]{
				new GeometryPathRect(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329609L)
			}, 
			new GeometryPath2[]{
				new GeometryPath2(
					new byte[]{ (byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 0 },
					new long[]{
						-27273042329608L, -27273042329613L,
						-27273042329613L, -27273042329613L,
						-27273042329613L, -27273042329609L,
						-27273042329614L, -27273042329609L,
						-27273042329614L, -27273042329613L,
						-27273042329610L, -27273042329613L,
						-27273042329610L, -27273042329615L,
						-27273042329614L, -27273042329615L,
						-27273042329614L, -27273042329611L,
						-27273042329613L, -27273042329611L,
						-27273042329613L, -27273042329615L,
						-27273042329608L, -27273042329615L
					}, 
					0L, 
					0L, 
					(byte) 1, 
					true, 
					true)
			}, 
			new LongPair2(-27273042329617L, -27273042329619L), 
			new LongPair2(-27273042329618L, -27273042329620L));
	}
}
