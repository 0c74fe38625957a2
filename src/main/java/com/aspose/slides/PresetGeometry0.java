/*
 * Builds a fixed set of preset shape properties from literal tables: one path, five named guide
 * formulas, four handles, and minimum and maximum handle bounds, with no adjustment values. Each
 * call creates new arrays and a new props object, so callers do not share them.
 */
package com.aspose.slides;

class PresetGeometry0 {
    public static Geometry2DPPTXUnsupportedProps createProps() {
        // The long array has two values for each of the six non-zero entries of the byte array,
        // and every value lies between 0 and the 10L pair that follows.
        GeometryPath2[] paths = new GeometryPath2[]
        {
            new GeometryPath2(
                new byte[]{ 1, 2, 2, 2, 2, 2, 0 },
                new long[]{ 0L, 5L, 2L, 0L, 8L, 0L, 10L, 5L, 8L, 10L, 2L, 10L },
                10L, 10L, (byte)1, true, true)
        };
        GuideFormula[] formulas = new GuideFormula[]
        {
            new GuideFormula("x2", (byte)0, -27273042329602L, 4L, 5L, false),
            new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
            new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
            new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
            new GuideFormula("wd5", (byte)0, -27273042329602L, 1L, 5L, true)
        };
        AdjustmentValue[] adjustments = new AdjustmentValue[]
        {

        };
        // Only the last handle has 0L as its third value; the other three use distinct negative
        // constants.
        GeometryHandle[] handles = new GeometryHandle[]
        {
            new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329613L),
            new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329614L),
            new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329615L),
            new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
        };
        LongPair2 handleMinValue = new LongPair2(-27273042329616L, -27273042329609L);
        LongPair2 handleMaxValue = new LongPair2(-27273042329612L, -27273042329611L);
        Geometry2DPPTXUnsupportedProps props = new Geometry2DPPTXUnsupportedProps(
            adjustments,
            formulas,
            handles,
            null,
            paths,
            handleMinValue,
            handleMaxValue);

        return props;
    }
}
