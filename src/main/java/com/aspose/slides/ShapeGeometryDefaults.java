/*
 * Builds a fixed preset of shape geometry from literals. The preset has one adjustment value named
 * adj set to 50000, eight guide formulas, six handles, one path rectangle, one path and two long
 * pairs, all passed to a Geometry2DPPTXUnsupportedProps constructor.
 */
package com.aspose.slides;

class ShapeGeometryDefaults {
	public static Geometry2DPPTXUnsupportedProps createGeometryProps() {
		// Each call creates new arrays. The same large negative long constants recur across the
		// guides, handles, path coordinates and the two pairs, and the path's four command bytes
		// come with six coordinates.
		return new Geometry2DPPTXUnsupportedProps(
				new AdjustmentValue[]{new AdjustmentValue("adj", 50000)},
				new GuideFormula[]{
						new GuideFormula("a", (byte)11, 0, 27273042316901L, 100000, false),
						new GuideFormula("x1", (byte)0, -27273042329602L, -27273042329612L, 200000, false),
						new GuideFormula("x2", (byte)0, -27273042329602L, -27273042329612L, 100000, false),
						new GuideFormula("x3", (byte)1, -27273042329613L, -27273042329616L, 0, false),
						new GuideFormula("wd2", (byte)0, -27273042329602L, 1, 2, true),
						new GuideFormula("3cd4", (byte)0, -27273042329601L, 3, 4, true),
						new GuideFormula("cd2", (byte)0, -27273042329601L, 1, 2, true),
						new GuideFormula("cd4", (byte)0, -27273042329601L, 1, 4, true)
				},
				new GeometryHandle[]{
						new GeometryHandle(-27273042329614L, -27273042329609L, -27273042329617L),
						new GeometryHandle(-27273042329613L, -27273042329607L, -27273042329618L),
						new GeometryHandle(-27273042329608L, -27273042329611L, -27273042329619L),
						new GeometryHandle(-27273042329614L, -27273042329611L, -27273042329619L),
						new GeometryHandle(-27273042329610L, -27273042329611L, -27273042329619L),
						new GeometryHandle(-27273042329615L, -27273042329607L, 0)
				},
				new GeometryPathRect[]{
						new GeometryPathRect(false, 27273042316901L, 0, 100000,
								Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
								-27273042329614L, -27273042329609L)
				},
				new GeometryPath2[]{
						new GeometryPath2(new byte[]{1, 2, 2, 0},
								new long[]{
										-27273042329608L, -27273042329611L,
										-27273042329614L, -27273042329609L,
										-27273042329610L, -27273042329611L
								},
								0, 0, (byte)1, true, true)
				},
				new LongPair2(-27273042329613L, -27273042329607L),
				new LongPair2(-27273042329615L, -27273042329611L));
	}
}
