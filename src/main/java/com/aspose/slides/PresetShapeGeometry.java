/*
 * Supplies one preset shape geometry as constant data: no adjustment values, seventeen named
 * guides, seven handles, a single path on a 21600 by 21600 grid, and two trailing coordinate
 * pairs. Nothing is computed here. The values go straight into the constructors of the geometry
 * types, which do all interpretation.
 */
package com.aspose.slides;

/**
 * Holds no state; its one static factory is the only entry point.
 */
class PresetShapeGeometry
{
    /**
     * Builds a new geometry object and new arrays on every call, so changes one caller makes to
     * its result do not reach another caller.
     */
    public static Geometry2DPPTXUnsupportedProps createGeometry()
    {
        // The guides form three groups that share their second argument: seven named x, seven
        // named y, and 3cd4, cd2 and cd4, whose last flag is true. Each x and y guide pairs a
        // constant with 21600, the path grid size. The path's 22 coordinates form eleven pairs,
        // one for each non-zero command code. Pairs such as (12860, 6080) reuse the x8 and y2
        // constants and (5022, 9705) reuses x1 and y6, while others such as (11050, 6797) match no
        // guide. The last two handles carry 0 as their third value.
        return new Geometry2DPPTXUnsupportedProps(
                new AdjustmentValue[] {   },
                new GuideFormula[] {
                                           new GuideFormula("x1", (byte)0, -27273042329602L, 5022L, 21600L, false),
                                           new GuideFormula("x3", (byte)0, -27273042329602L, 8472L, 21600L, false),
                                           new GuideFormula("x4", (byte)0, -27273042329602L, 8757L, 21600L, false),
                                           new GuideFormula("x5", (byte)0, -27273042329602L, 10012L, 21600L, false),
                                           new GuideFormula("x8", (byte)0, -27273042329602L, 12860L, 21600L, false),
                                           new GuideFormula("x9", (byte)0, -27273042329602L, 13917L, 21600L, false),
                                           new GuideFormula("x11", (byte)0, -27273042329602L, 16577L, 21600L, false),
                                           new GuideFormula("y1", (byte)0, -27273042329603L, 3890L, 21600L, false),
                                           new GuideFormula("y2", (byte)0, -27273042329603L, 6080L, 21600L, false),
                                           new GuideFormula("y4", (byte)0, -27273042329603L, 7437L, 21600L, false),
                                           new GuideFormula("y6", (byte)0, -27273042329603L, 9705L, 21600L, false),
                                           new GuideFormula("y7", (byte)0, -27273042329603L, 12007L, 21600L, false),
                                           new GuideFormula("y10", (byte)0, -27273042329603L, 14277L, 21600L, false),
                                           new GuideFormula("y11", (byte)0, -27273042329603L, 14915L, 21600L, false),
                                           new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                                           new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                                           new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                                    },
                new GeometryHandle[] {
                                             new GeometryHandle(-27273042329613L, -27273042329609L, -27273042329626L),
                                             new GeometryHandle(-27273042329608L, -27273042329619L, -27273042329626L),
                                             new GeometryHandle(-27273042329612L, -27273042329622L, -27273042329627L),
                                             new GeometryHandle(-27273042329615L, -27273042329625L, -27273042329627L),
                                             new GeometryHandle(-27273042329610L, -27273042329611L, -27273042329628L),
                                             new GeometryHandle(-27273042329618L, -27273042329623L, 0L),
                                             new GeometryHandle(-27273042329616L, -27273042329620L, 0L),
                                      },
                null,
                new GeometryPath2[] {
                                                new GeometryPath2(new byte[] { (byte)1, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)0 },
                                                                  new long[] { 8472L, 0L, 12860L, 6080L, 11050L, 6797L, 16577L, 12007L, 14767L, 12877L, 21600L, 21600L, 10012L, 14915L, 12222L, 13987L, 5022L, 9705L, 7602L, 8382L, 0L, 3890L },
                                                                  21600L,
                                                                  21600L,
                                                                  (byte)1,
                                                                  true,
                                                                  true),
                                         },
                new LongPair2(-27273042329614L, -27273042329621L),
                new LongPair2(-27273042329617L, -27273042329624L));
    }
}
