/*
 * Builds a variant of the two-adjustment preset description with the same argument layout as
 * TwoAdjustmentPresetGeometryA. Both adjustments again default to 50000. It has a different guide
 * list, eight handles instead of four and a longer path. Long constants recur across guides,
 * handles, rectangles and path points, so changing one entry usually means changing the entries
 * that share its constant.
 */
package com.aspose.slides;

/**
 * Holds no state; its only member is the static factory below.
 */
class TwoAdjustmentPresetGeometryB
{
    /**
     * Returns a fresh object graph on every call; nothing is stored between calls.
     */
    public static Geometry2DPPTXUnsupportedProps createGeometry()
    {
        // Compared with TwoAdjustmentPresetGeometryA, this version has these changes. maxAdj2
        // starts from 50000 instead of 100000. The guides number 15, with y2, y3 and y4 in place
        // of dy2 and y2, and only wd2, 3cd4, cd2 and cd4 pass true. There are eight handles. Three
        // of them share the same third value, and three others have 0 there. The two path
        // rectangles keep the same split of Long.MAX_VALUE slots as in A. The path has 10 non-zero
        // command bytes with 20 values, two per command, then the closing 0. The second LongPair2
        // uses other values.
        return new Geometry2DPPTXUnsupportedProps(
                new AdjustmentValue[]
                {
                        new AdjustmentValue("adj1",50000),
                        new AdjustmentValue("adj2",50000),
                },
                new GuideFormula[]
                {
                        new GuideFormula("maxAdj2",(byte)0,50000,-27273042329603L,-27273042329604L,false),
                        new GuideFormula("a1",(byte)11,0,27273042316901L,100000,false),
                        new GuideFormula("a2",(byte)11,0,27273042316902L,-27273042329612L,false),
                        new GuideFormula("y2",(byte)0,-27273042329604L,-27273042329614L,100000,false),
                        new GuideFormula("y3",(byte)1,-27273042329611L,0,-27273042329615L,false),
                        new GuideFormula("dx1",(byte)0,-27273042329602L,-27273042329613L,200000,false),
                        new GuideFormula("x1",(byte)1,-27273042329606L,0,-27273042329617L,false),
                        new GuideFormula("x2",(byte)1,-27273042329606L,-27273042329617L,0,false),
                        new GuideFormula("dy1",(byte)0,-27273042329618L,-27273042329615L,-27273042329623L,false),
                        new GuideFormula("y1",(byte)1,-27273042329615L,0,-27273042329620L,false),
                        new GuideFormula("y4",(byte)1,-27273042329616L,-27273042329620L,0,false),
                        new GuideFormula("wd2",(byte)0,-27273042329602L,1,2,true),
                        new GuideFormula("3cd4",(byte)0,-27273042329601L,3,4,true),
                        new GuideFormula("cd2",(byte)0,-27273042329601L,1,2,true),
                        new GuideFormula("cd4",(byte)0,-27273042329601L,1,4,true),

                },
                new GeometryHandle[]
                {
                        new GeometryHandle(-27273042329606L,-27273042329609L,-27273042329624L),
                        new GeometryHandle(-27273042329608L,-27273042329615L,-27273042329625L),
                        new GeometryHandle(-27273042329618L,-27273042329607L,-27273042329625L),
                        new GeometryHandle(-27273042329608L,-27273042329616L,-27273042329625L),
                        new GeometryHandle(-27273042329606L,-27273042329611L,-27273042329626L),
                        new GeometryHandle(-27273042329610L,-27273042329616L,0),
                        new GeometryHandle(-27273042329619L,-27273042329607L,0),
                        new GeometryHandle(-27273042329610L,-27273042329615L,0),
                },
                new GeometryPathRect[]
                {
                        new GeometryPathRect(false,27273042316901L,0,100000, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329618L, -27273042329616L),
                        new GeometryPathRect(false,Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0, -27273042329612L, -27273042329608L, -27273042329615L)
                },
                new GeometryPath2[]
                {
                        new GeometryPath2(
                                new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0, },
                                new long[] { -27273042329608L, -27273042329615L, -27273042329606L, -27273042329609L,
                                        -27273042329610L, -27273042329615L, -27273042329619L, -27273042329615L,
                                        -27273042329619L, -27273042329616L, -27273042329610L, -27273042329616L,
                                        -27273042329606L, -27273042329611L, -27273042329608L, -27273042329616L,
                                        -27273042329618L, -27273042329616L, -27273042329618L, -27273042329615L, },0,0, (byte)1,true,true),
                },
                new LongPair2(-27273042329618L,-27273042329621L),
                new LongPair2(-27273042329619L,-27273042329622L));
    }
}
