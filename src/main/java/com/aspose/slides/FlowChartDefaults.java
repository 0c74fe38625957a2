/*
 * Builds a default Geometry2DPPTXUnsupportedProps from literal tables, in the same argument order
 * as the other geometry default classes: adjustments, guides, handles, path rectangles, paths and
 * two LongPair2 values. No state is kept, so every call returns a newly constructed object graph.
 */
package com.aspose.slides;

class FlowChartDefaults {
	/**
	 * Starts from two adjustments, hf at 102572 and vf at 105210, followed by twenty-four guides.
	 * Of those, wd2, hd2, cd4, cd2 and 3cd4 are the five whose final flag is true. The guides dx1
	 * to dx3 scale one shared operand by 97493, 78183 and 43388 over 100000, while dy1 to dy3
	 * scale another by 62349, 22252 and 90097 over 100000. Guides x1 to x3 put 0 in the middle
	 * operand, and x4 to x6 put it last.
	 */
	public static Geometry2DPPTXUnsupportedProps createDefaultGeometry() {
		// Seven handles follow, then null in place of the path-rectangle array, unlike
		// CustomGeometryDefaults, which supplies two rectangles. The single path carries eight
		// command bytes (a 1, six 2s and a trailing 0) against fourteen values.
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]{ 		    		
					new AdjustmentValue("hf", 102572L),
					new AdjustmentValue("vf", 105210L)
			}, 
			new GuideFormula[]{ 		    		
					new GuideFormula("swd2", (byte)0, -27273042329631L, 27273042316901L, 100000L, false),
					new GuideFormula("shd2", (byte)0, -27273042329632L, 27273042316902L, 100000L, false),
					new GuideFormula("svc", (byte)0, -27273042329607L, 27273042316902L, 100000L, false),
					new GuideFormula("dx1", (byte)0, -27273042329612L, 97493L, 100000L, false),
					new GuideFormula("dx2", (byte)0, -27273042329612L, 78183L, 100000L, false),
					new GuideFormula("dx3", (byte)0, -27273042329612L, 43388L, 100000L, false),
					new GuideFormula("dy1", (byte)0, -27273042329613L, 62349L, 100000L, false),
					new GuideFormula("dy2", (byte)0, -27273042329613L, 22252L, 100000L, false),
					new GuideFormula("dy3", (byte)0, -27273042329613L, 90097L, 100000L, false),
					new GuideFormula("x1", (byte)1, -27273042329606L, 0L, -27273042329615L, false),
					new GuideFormula("x2", (byte)1, -27273042329606L, 0L, -27273042329616L, false),
					new GuideFormula("x3", (byte)1, -27273042329606L, 0L, -27273042329617L, false),
					new GuideFormula("x4", (byte)1, -27273042329606L, -27273042329617L, 0L, false),
					new GuideFormula("x5", (byte)1, -27273042329606L, -27273042329616L, 0L, false),
					new GuideFormula("x6", (byte)1, -27273042329606L, -27273042329615L, 0L, false),
					new GuideFormula("y1", (byte)1, -27273042329614L, 0L, -27273042329618L, false),
					new GuideFormula("y2", (byte)1, -27273042329614L, -27273042329619L, 0L, false),
					new GuideFormula("y3", (byte)1, -27273042329614L, -27273042329620L, 0L, false),
					new GuideFormula("ib", (byte)1, -27273042329611L, 0L, -27273042329627L, false),
					new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
					new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
					new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
					new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
					new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			}, 
			new GeometryHandle[]{ 		    		
					new GeometryHandle(-27273042329625L, -27273042329627L, 0L),
					new GeometryHandle(-27273042329626L, -27273042329628L, 0L),
					new GeometryHandle(-27273042329624L, -27273042329629L, -27273042329633L),
					new GeometryHandle(-27273042329623L, -27273042329629L, -27273042329633L),
					new GeometryHandle(-27273042329621L, -27273042329628L, -27273042329634L),
					new GeometryHandle(-27273042329622L, -27273042329627L, -27273042329634L),
					new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329635L)

			}, 
			null,
			new GeometryPath2[]{ 	
					new GeometryPath2(new byte[]{
							(byte)1, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)0

					},
					new long[] {
						-27273042329621L, -27273042329628L, -27273042329622L, -27273042329627L, -27273042329606L,
						-27273042329609L, -27273042329625L, -27273042329627L, -27273042329626L, -27273042329628L,
						-27273042329624L, -27273042329629L, -27273042329623L, -27273042329629L
					},
					0L,
					0L,
					(byte)1,
					true,
					true)
				}, 
			new LongPair2(-27273042329622L, -27273042329627L),
			new LongPair2(-27273042329625L, -27273042329630L)	
		);
	}
}
