/*
 * Builds one fixed preset geometry from constant tables: no adjustment values, eleven guide
 * formulas, twelve handles, one path and two closing coordinate pairs, all passed to a single
 * Geometry2DPPTXUnsupportedProps constructor. The long constants act as references shared between
 * these tables, and each call only creates new objects from them, computing nothing else.
 */
package com.aspose.slides;

class GeometryPresetFactory2
{
	public static Geometry2DPPTXUnsupportedProps createGeometry()
        {
		// The x guides and the y guides use the same values 2894, 7906, 13694 and 18706 against
		// 21600 (2894/21600 is about 0.134) but different reference constants, and cd4, cd2 and
		// 3cd4 share a third reference with 1/4, 1/2 and 3/4. The path's 24 coordinate values form
		// twelve pairs, each equal to the first two values of one handle, and both closing pairs
		// repeat handle positions too, so changing a reference in one table means changing it in
		// the others.
		return
                new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[0],
                new GuideFormula[] {
				new GuideFormula("x1", (byte)0, -27273042329602L,   2894, 21600, false),
				new GuideFormula("x2", (byte)0, -27273042329602L,   7906, 21600, false),
				new GuideFormula("x3", (byte)0, -27273042329602L,  13694, 21600, false),
				new GuideFormula("x4", (byte)0, -27273042329602L,  18706, 21600, false),
				new GuideFormula("y1", (byte)0, -27273042329603L,   2894, 21600, false),
				new GuideFormula("y2", (byte)0, -27273042329603L,   7906, 21600, false),
				new GuideFormula("y3", (byte)0, -27273042329603L,  13694, 21600, false),
				new GuideFormula("y4", (byte)0, -27273042329603L,  18706, 21600, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L,      1,     4, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L,      1,     2, true),
				new GuideFormula("3cd4", (byte)0,-27273042329601L,      3,     4, true)
			},
                new GeometryHandle[] {
				new GeometryHandle(-27273042329615L, -27273042329616L, 0L),
				new GeometryHandle(-27273042329610L, -27273042329617L, 0L), 
				new GeometryHandle(-27273042329610L, -27273042329618L, 0L), 
				new GeometryHandle(-27273042329615L, -27273042329619L, 0L), 
				new GeometryHandle(-27273042329614L, -27273042329611L, -27273042329620L),
				new GeometryHandle(-27273042329613L, -27273042329611L, -27273042329620L),
				new GeometryHandle(-27273042329612L, -27273042329619L, -27273042329621L),
				new GeometryHandle(-27273042329608L, -27273042329618L, -27273042329621L),
				new GeometryHandle(-27273042329608L, -27273042329617L, -27273042329621L),
				new GeometryHandle(-27273042329612L, -27273042329616L, -27273042329621L),
				new GeometryHandle(-27273042329613L, -27273042329609L, -27273042329622L),
				new GeometryHandle(-27273042329614L, -27273042329609L, -27273042329622L)

			},null,
                new GeometryPath2[] {
					new GeometryPath2(
						new byte[]{1,2,2,2,2,2,2,2,2,2,2,2,0},
						new long[]{-27273042329608L, -27273042329617L, -27273042329612L, -27273042329616L, -27273042329613L, -27273042329609L,
							-27273042329614L, -27273042329609L, -27273042329615L, -27273042329616L, -27273042329610L, -27273042329617L,
							-27273042329610L, -27273042329618L, -27273042329615L, -27273042329619L, -27273042329614L, -27273042329611L,
							-27273042329613L, -27273042329611L, -27273042329612L, -27273042329619L, -27273042329608L, -27273042329618L },
						0, 0, (byte)1, true, true
					),
            },
            new LongPair2(-27273042329612L, -27273042329616L),
                new LongPair2(-27273042329615L, -27273042329619L)
			);
		
	}

}
