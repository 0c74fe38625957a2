/*
 * Returns a newly built Geometry2DPPTXUnsupportedProps with no adjustment values, four guide
 * formulas, four handles, null as the fourth argument, one path of six command bytes over ten
 * values, and two LongPair2 values.
 */
package com.aspose.slides;

class CutCornerRectGeometry
{
    public static Geometry2DPPTXUnsupportedProps createUnsupportedProps() {
        // These four formulas equal the last four in ArcEdgeBandGeometry. The handles' first two
        // arguments match SplitDiamondGeometry's, and only the last handle passes 0 as its third.
        return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[0], new GuideFormula[] {
            new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true), 
            new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true), 
            new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true), 
            new GuideFormula("hd5", (byte)0, -27273042329603L, 1L, 5L, true)
        }, new GeometryHandle[] {
            new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329612L), 
            new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329613L), 
            new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329614L), 
            new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
        }, null, new GeometryPath2[] { new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 0 }, new long[] { 0L, 1L, 1L, 0L, 5L, 0L, 5L, 5L, 0L, 5L }, 5L, 5L, (byte)1, true, true) }, new LongPair2(-27273042329608L, -27273042329615L), new LongPair2(-27273042329610L, -27273042329611L));
    }
}
