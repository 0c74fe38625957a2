/*
 * Builds a new Geometry2DPPTXUnsupportedProps from literal data on every call: an empty adjustment
 * array, seven named guide formulas, four handles, null as the fourth argument, one path and two
 * LongPair2 values.
 */
package com.aspose.slides;

class ArcEdgeBandGeometry
{
    public static Geometry2DPPTXUnsupportedProps createUnsupportedProps() {
        // The last four guide formulas repeat CutCornerRectGeometry's argument for argument, and
        // only "y2" and "ib" pass false as the final flag. The path's 20 values contain the second
        // handle's third argument four times.
        return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[0], new GuideFormula[] {
            new GuideFormula("y2", (byte)0, -27273042329603L, 9L, 10L, false), 
            new GuideFormula("ib", (byte)0, -27273042329603L, 4L, 5L, false), 
            new GuideFormula("hd10", (byte)0, -27273042329603L, 1L, 10L, true), 
            new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true), 
            new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true), 
            new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true), 
            new GuideFormula("hd5", (byte)0, -27273042329603L, 1L, 5L, true)
        }, new GeometryHandle[] {
            new GeometryHandle(-27273042329606L, -27273042329614L, -27273042329615L), 
            new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329616L), 
            new GeometryHandle(-27273042329606L, -27273042329612L, -27273042329617L), 
            new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
        }, null, new GeometryPath2[] { new GeometryPath2(new byte[] { 1, 3, 3, 2, 3, 3, 0 }, new long[] { 0L, 2L, 5L, 2L, -27273042329616L, -10800000L, 5L, 2L, -27273042329616L, -27273042329616L, 20L, 18L, 5L, 2L, 0L, -10800000L, 5L, 2L, 0L, -27273042329616L }, 20L, 20L, (byte)1, true, true) }, new LongPair2(-27273042329608L, -27273042329618L), new LongPair2(-27273042329610L, -27273042329613L));
    }
}
