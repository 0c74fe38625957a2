/*
 * Builds one fixed preset geometry description. It has no adjustment values, a list of named guide
 * formulas, four handles, no path rectangles and one path of coordinate pairs in a 21600 by 21600
 * box. Two long pairs follow the path. Each call creates new objects, so callers do not share the
 * result.
 */
package com.aspose.slides;

class PresetGeometryA2
{
	/**
	 * The coordinate guides hold a value over 21600 that matches a path point: x5 is 4627 as in
	 * point (4627, 7617), x24 is 14522 as in (14522, 0), and y18 is 13290 as in (21600, 13290).
	 * The last three guides use 3 over 4, 1 over 2 and 1 over 4, with their final flag true
	 * instead of false.
	 */
	public static Geometry2DPPTXUnsupportedProps createGeometry()
	{
		// The path lists 24 coordinate pairs, and its byte array starts with 1, continues with 2s
		// and ends with 0. Its width and height equal the 21600 denominator of the coordinate
		// guides, so guide values and path points share one scale.
		return new Geometry2DPPTXUnsupportedProps
		(
			new AdjustmentValue[] { },
			new GuideFormula[] {
				new GuideFormula("x5",
						/*x5*/(byte)0,
						/*x5*/-27273042329602L,
						/*x5*/4627,
						/*x5*/21600,
						false),
				new GuideFormula("x12",
						/*x12*/(byte)0,
						/*x12*/-27273042329602L,
						/*x12*/8485,
						/*x12*/21600,
						false),
				new GuideFormula("x21",
						/*x21*/(byte)0,
						/*x21*/-27273042329602L,
						/*x21*/16702,
						/*x21*/21600,
						false),
				new GuideFormula("x24",
						/*x24*/(byte)0,
						/*x24*/-27273042329602L,
						/*x24*/14522,
						/*x24*/21600,
						false),
				new GuideFormula("y3",
						/*y3*/(byte)0,
						/*y3*/-27273042329603L,
						/*y3*/6320,
						/*y3*/21600,
						false),
				new GuideFormula("y6",
						/*y6*/(byte)0,
						/*y6*/-27273042329603L,
						/*y6*/8615,
						/*y6*/21600,
						false),
				new GuideFormula("y9",
						/*y9*/(byte)0,
						/*y9*/-27273042329603L,
						/*y9*/13937,
						/*y9*/21600,
						false),
				new GuideFormula("y18",
						/*y18*/(byte)0,
						/*y18*/-27273042329603L,
						/*y18*/13290,
						/*y18*/21600,
						false),
				new GuideFormula("3cd4",
						/*3cd4*/(byte)0,
						/*3cd4*/-27273042329601L,
						/*3cd4*/3,
						/*3cd4*/4,
						true),
				new GuideFormula("cd2",
						/*cd2*/(byte)0,
						/*cd2*/-27273042329601L,
						/*cd2*/1,
						/*cd2*/2,
						true),
				new GuideFormula("cd4",
						/*cd4*/(byte)0,
						/*cd4*/-27273042329601L,
						/*cd4*/1,
						/*cd4*/4,
						true)
			},
			new GeometryHandle[] {
				new GeometryHandle(-27273042329615L, -27273042329609L, -27273042329620L),
				new GeometryHandle(-27273042329608L, -27273042329617L, -27273042329621L),
				new GeometryHandle(-27273042329613L, -27273042329611L, -27273042329622L),
				new GeometryHandle(-27273042329610L, -27273042329619L, 0L)
			},
			(GeometryPathRect[])null,
            new GeometryPath2[] {
                new GeometryPath2(
                        new byte [] {
                                (byte)1,
                                (byte)0x2,
                                (byte)0x2,
                                (byte)0x2,
                                (byte)0x2,
                                (byte)0x2,
                                (byte)0x2,
                                (byte)0x2,
                                (byte)0x2,
                                (byte)0x2,
                                (byte)0x2,
                                (byte)0x2,
                                (byte)0x2,
                                (byte)0x2,
                                (byte)0x2,
                                (byte)0x2,
                                (byte)0x2,
                                (byte)0x2,
                                (byte)0x2,
                                (byte)0x2,
                                (byte)0x2,
                                (byte)0x2,
                                (byte)0x2,
                                (byte)0x2,
                                (byte)0x0,
                        },
                        new long[] {
                                10800, 5800,
								14522, 0,
								14155, 5325,
								18380, 4457,
								16702, 7315,
								21097, 8137,
								17607, 10475,
								21600, 13290,
								16837, 12942,
								18145, 18095,
								14020, 14457,
								13247, 19737,
								10532, 14935,
								8485, 21600,
								7715, 15627,
								4762, 17617,
								5667, 13937,
								135, 14587,
								3722, 11775,
								0, 8615,
								4627, 7617,
								370, 2295,
								7312, 6320,
								8352, 2295,
                        },
                        21600,
						21600,
						(byte)1,
						true,
						true
                )
            },
			new LongPair2(-27273042329612L, -27273042329616L),
			new LongPair2(-27273042329614L, -27273042329618L)

		);
	}
}
