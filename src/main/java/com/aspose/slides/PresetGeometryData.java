/*
 * Holds one preset shape definition as constant data. Each call to getPresetGeometry builds a new
 * Geometry2DPPTXUnsupportedProps from two named adjustment values, twenty-three named guide
 * formulas, six handles, one path rectangle and one path, plus two coordinate pairs. Nothing is
 * computed here: the long constants are passed through unchanged to the geometry types. Since
 * every array and object is created anew on each call, a caller that changes the result does not
 * affect later calls.
 */
package com.aspose.slides;

class PresetGeometryData
{
    public static Geometry2DPPTXUnsupportedProps getPresetGeometry() {
        // The first seventeen guide formulas pass false as their final argument and the last six
        // pass true. The path rectangle passes Long.MAX_VALUE for three arguments. The path's
        // command array holds a leading 1, eleven 2s and a closing 0, and its point array holds
        // twenty-four longs. That is twelve pairs, matching the twelve non-zero commands in
        // number, so a command added or removed needs its pair changed in the same place.
        return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[] { new AdjustmentValue("adj", 28868L), new AdjustmentValue("hf", 115470L) }, new GuideFormula[] { new GuideFormula("a", (byte)11, 0L, 27273042316901L, 50000L, false), new GuideFormula("swd2", (byte)0, -27273042329629L, 27273042316902L, 100000L, false), new GuideFormula("dx1", (byte)7, -27273042329613L, 1800000L, 0L, false), new GuideFormula("x1", (byte)1, -27273042329606L, 0L, -27273042329614L, false), new GuideFormula("x2", (byte)1, -27273042329606L, -27273042329614L, 0L, false), new GuideFormula("y2", (byte)1, -27273042329607L, -27273042329630L, 0L, false), new GuideFormula("iwd2", (byte)0, -27273042329613L, -27273042329612L, 50000L, false), new GuideFormula("ihd2", (byte)0, -27273042329631L, -27273042329612L, 50000L, false), new GuideFormula("sdx2", (byte)0, -27273042329618L, 1L, 2L, false), new GuideFormula("sx1", (byte)1, -27273042329606L, 0L, -27273042329618L, false), new GuideFormula("sx2", (byte)1, -27273042329606L, 0L, -27273042329620L, false), new GuideFormula("sx3", (byte)1, -27273042329606L, -27273042329620L, 0L, false), new GuideFormula("sx4", (byte)1, -27273042329606L, -27273042329618L, 0L, false), new GuideFormula("sdy1", (byte)13, -27273042329619L, 3600000L, 0L, false), new GuideFormula("sy1", (byte)1, -27273042329607L, 0L, -27273042329625L, false), new GuideFormula("sy2", (byte)1, -27273042329607L, -27273042329625L, 0L, false), new GuideFormula("yAdj", (byte)1, -27273042329607L, 0L, -27273042329619L, false), new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true), new GuideFormula("hd4", (byte)0, -27273042329603L, 1L, 4L, true), new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true), new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true), new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true), new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true) }, new GeometryHandle[] { new GeometryHandle(-27273042329616L, -27273042329630L, 0L), new GeometryHandle(-27273042329616L, -27273042329617L, 0L), new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329632L), new GeometryHandle(-27273042329615L, -27273042329617L, -27273042329633L), new GeometryHandle(-27273042329615L, -27273042329630L, -27273042329633L), new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329634L) }, new GeometryPathRect[] { new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 50000L, -27273042329606L, -27273042329628L) }, new GeometryPath2[] { new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 }, new long[] { -27273042329615L, -27273042329630L, -27273042329622L, -27273042329626L, -27273042329606L, -27273042329609L, -27273042329623L, -27273042329626L, -27273042329616L, -27273042329630L, -27273042329624L, -27273042329607L, -27273042329616L, -27273042329617L, -27273042329623L, -27273042329627L, -27273042329606L, -27273042329611L, -27273042329622L, -27273042329627L, -27273042329615L, -27273042329617L, -27273042329621L, -27273042329607L }, 0L, 0L, (byte)1, true, true) }, new LongPair2(-27273042329621L, -27273042329626L), new LongPair2(-27273042329624L, -27273042329627L));
    }
    
}
