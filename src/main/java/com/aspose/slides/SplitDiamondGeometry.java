/*
 * Creates a new Geometry2DPPTXUnsupportedProps on each call with no adjustment values, seven guide
 * formulas, four handles, null as the fourth argument, three paths and two LongPair2 values.
 */
package com.aspose.slides;

class SplitDiamondGeometry
{
    /**
     * The first and third paths are built from equal but separate command and value arrays. They
     * differ only in their trailing arguments, (1, false, false) against (0, true, true). The
     * middle path has two command bytes over four values.
     */
    public static Geometry2DPPTXUnsupportedProps createUnsupportedProps() {
        // "ir" and "ib" share the 3L, 4L pair and pass false as the last flag, while the other
        // five pass true. "3cd4", "cd2" and "cd4" match the formulas of the same names in the
        // other geometry classes.
        return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[0], new GuideFormula[] {
            new GuideFormula("ir", (byte)0, -27273042329602L, 3L, 4L, false), 
            new GuideFormula("ib", (byte)0, -27273042329603L, 3L, 4L, false), 
            new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true), 
            new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true), 
            new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true), 
            new GuideFormula("wd4", (byte)0, -27273042329602L, 1L, 4L, true), 
            new GuideFormula("hd4", (byte)0, -27273042329603L, 1L, 4L, true)
        }, new GeometryHandle[] {
            new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329614L), 
            new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329615L), 
            new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329616L), 
            new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
        }, null, new GeometryPath2[] { new GeometryPath2(new byte[] { 1, 2, 2, 2, 0 }, new long[] { 0L, 1L, 1L, 0L, 2L, 1L, 1L, 2L }, 2L, 2L, (byte)1, false, false), new GeometryPath2(new byte[] { 1, 2 }, new long[] { 0L, 1L, 2L, 1L }, 2L, 2L, (byte)0, true, false), new GeometryPath2(new byte[] { 1, 2, 2, 2, 0 }, new long[] { 0L, 1L, 1L, 0L, 2L, 1L, 1L, 2L }, 2L, 2L, (byte)0, true, true) }, new LongPair2(-27273042329617L, -27273042329618L), new LongPair2(-27273042329612L, -27273042329613L));
    }
}
