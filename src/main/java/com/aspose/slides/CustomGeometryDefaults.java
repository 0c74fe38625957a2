/*
 * Builds the default geometry description as a single Geometry2DPPTXUnsupportedProps, assembled
 * entirely from literal tables. The one static method takes no input and shares no state, so each
 * call constructs fresh arrays and objects, and a caller can change what it receives without
 * affecting other callers. The tables are passed in this order: adjustment values, guide formulas,
 * handles, path rectangles, paths, then two LongPair2 values.
 */
package com.aspose.slides;

class CustomGeometryDefaults {
    
    /**
     * Returns a geometry with two adjustments, adj1 and adj2, both starting at 33333, and nineteen
     * named guides. Of those guides, only the last three (cd4, cd2 and 3cd4) have their final flag
     * set to true.
     */
    public static Geometry2DPPTXUnsupportedProps createDefaultGeometry() {
        // The constructor matches its arguments by position, so the blocks must stay in this
        // order. Four handles come next, then two path rectangles that each fill three slots with
        // Long.MAX_VALUE: the first rectangle uses its first three slots, the second its fourth to
        // sixth. After that comes one path with seven command bytes (a 1, five 2s and a trailing
        // 0) and twelve values, and finally the two LongPair2 values.
        return new Geometry2DPPTXUnsupportedProps(
        	new AdjustmentValue[]{
	            new AdjustmentValue("adj1", 33333L),
	            new AdjustmentValue("adj2", 33333L)
            },
            new GuideFormula[]{
	            new GuideFormula("maxAdj2", (byte)0, 100000L, -27273042329602L, -27273042329604L, false),
	            new GuideFormula("a2", (byte)11, 0L, 27273042316902L, -27273042329612L, false),
	            new GuideFormula("x1", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
	            new GuideFormula("g1", (byte)0, -27273042329603L, -27273042329614L, -27273042329602L, false),
	            new GuideFormula("g2", (byte)1, -27273042329603L, 0L, -27273042329615L, false),
	            new GuideFormula("maxAdj1", (byte)0, 100000L, -27273042329616L, -27273042329604L, false),
	            new GuideFormula("a1", (byte)11, 0L, 27273042316901L, -27273042329617L, false),
	            new GuideFormula("y1", (byte)0, -27273042329604L, -27273042329618L, 100000L, false),
	            new GuideFormula("dx2", (byte)0, -27273042329619L, -27273042329602L, -27273042329603L, false),
	            new GuideFormula("x2", (byte)1, -27273042329610L, 0L, -27273042329620L, false),
	            new GuideFormula("dy2", (byte)0, -27273042329614L, -27273042329603L, -27273042329602L, false),
	            new GuideFormula("y2", (byte)1, -27273042329611L, 0L, -27273042329622L, false),
	            new GuideFormula("cx1", (byte)0, -27273042329614L, 1L, 2L, false),
	            new GuideFormula("cy1", (byte)2, -27273042329623L, -27273042329611L, 2L, false),
	            new GuideFormula("cx2", (byte)2, -27273042329621L, -27273042329610L, 2L, false),
	            new GuideFormula("cy2", (byte)0, -27273042329619L, 1L, 2L, false),
	            new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
	            new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
	            new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
            },
            new GeometryHandle[]{
	            new GeometryHandle(-27273042329626L, -27273042329627L, 0L),
	            new GeometryHandle(-27273042329624L, -27273042329625L, -27273042329628L),
	            new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329629L),
	            new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329630L)
            },
            new GeometryPathRect[]{
	           new GeometryPathRect(false, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, 27273042316901L, 0L, -27273042329617L, -27273042329608L, -27273042329619L),
               new GeometryPathRect(false, 27273042316902L, 0L, -27273042329612L, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, -27273042329614L, -27273042329609L)
            },
            new GeometryPath2[]{
               new GeometryPath2(new byte[]{(byte)1, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)0}, 
               		 new long[]{	-27273042329608L,	-27273042329609L,	-27273042329610L,	-27273042329609L,	-27273042329621L,	-27273042329619L,	-27273042329614L,	-27273042329619L,	-27273042329614L,	-27273042329623L,	-27273042329608L,	-27273042329611L}, 0L, 0L, (byte)1, true, true)
            },
            new LongPair2(-27273042329608L, -27273042329609L),
            new LongPair2(-27273042329610L, -27273042329611L));
    }

}
