/*
 * Builds one fixed set of geometry defaults: two adjustment values, sixteen guide formulas, four
 * handles, two path rects, one path and two LongPair2 values, passed to the
 * Geometry2DPPTXUnsupportedProps constructor in that order. Each call builds new arrays and a new
 * object.
 */
package com.aspose.slides;

class Geometry2DPPTXDefaults {
    public static Geometry2DPPTXUnsupportedProps createDefaults() {
        // adj1 defaults to 16667 and adj2 to 0.
        AdjustmentValue[] adjustments = new AdjustmentValue[] { new AdjustmentValue("adj1", 16667L),
                new AdjustmentValue("adj2", 0L) };
        // Each guide takes a name, an operation byte, three long arguments and a boolean. The
        // boolean is true only for cd4, cd2 and 3cd4. The positive constants ending in 01 and 02
        // appear in a1 and a2 and again in the two path rects.
        GuideFormula[] guides = new GuideFormula[] { new GuideFormula("a1", (byte) 11, 0L, 27273042316901l, 50000L, false),
                new GuideFormula("a2", (byte) 11, 0L, 27273042316902l, 50000L, false),
                new GuideFormula("tx1", (byte) 0, -27273042329604l, -27273042329612l, 100000L, false),
                new GuideFormula("tx2", (byte) 1, -27273042329610l, 0L, -27273042329614l, false),
                new GuideFormula("bx1", (byte) 0, -27273042329604l, -27273042329613l, 100000L, false),
                new GuideFormula("bx2", (byte) 1, -27273042329610l, 0L, -27273042329616l, false),
                new GuideFormula("by1", (byte) 1, -27273042329611l, 0L, -27273042329616l, false),
                new GuideFormula("d", (byte) 1, -27273042329614l, 0L, -27273042329616l, false),
                new GuideFormula("dx", (byte) 3, -27273042329619l, -27273042329614l, -27273042329616l, false),
                new GuideFormula("il", (byte) 0, -27273042329620l, 1L, 2L, false),
                new GuideFormula("ir", (byte) 1, -27273042329610l, 0L, -27273042329621l, false),
                new GuideFormula("it", (byte) 0, -27273042329614l, 1L, 2L, false),
                new GuideFormula("ib", (byte) 2, -27273042329618l, -27273042329611l, 2L, false),
                new GuideFormula("cd4", (byte) 0, -27273042329601l, 1L, 4L, true),
                new GuideFormula("cd2", (byte) 0, -27273042329601l, 1L, 2L, true),
                new GuideFormula("3cd4", (byte) 0, -27273042329601l, 3L, 4L, true) };

        // Four handles of three longs each; only the first has 0 as its third value. The negative
        // constants here also appear among the guide arguments.
        GeometryHandle[] handles =
                new GeometryHandle[] { new GeometryHandle(-27273042329610l, -27273042329607l, 0L),
                        new GeometryHandle(-27273042329606l, -27273042329611l, -27273042329625l),
                        new GeometryHandle(-27273042329608l, -27273042329607l, -27273042329626l),
                        new GeometryHandle(-27273042329606l, -27273042329609l, -27273042329627l) };

        // Both rects pass false first, then 0 and 50000, then Long.MAX_VALUE in the same three
        // slots.
        GeometryPathRect[] rects = new GeometryPathRect[] {
                new GeometryPathRect(false, 27273042316901l, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                        -27273042329615l, -27273042329609l),
                new GeometryPathRect(false, 27273042316902l, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                        -27273042329616l, -27273042329611l) };

        // A single path with nine command bytes (1, then seven 2s, then 0) and sixteen long
        // values.
        GeometryPath2[] paths = new GeometryPath2[] {
                new GeometryPath2(
                        new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 0 },
                        new long[] { -27273042329614l, -27273042329609l, -27273042329615l, -27273042329609l,
                                -27273042329610l, -27273042329614l, -27273042329610l, -27273042329618l, -27273042329617l,
                                -27273042329611l, -27273042329616l, -27273042329611l, -27273042329608l, -27273042329618l,
                                -27273042329608l, -27273042329614l },
                        0L, 0L, (byte) 1, true, true) };

        // The last two arguments are LongPair2 values built from four more of the shared negative
        // constants.
        return new Geometry2DPPTXUnsupportedProps(adjustments, guides, handles, rects, paths,
                new LongPair2(-27273042329621l, -27273042329623l), new LongPair2(-27273042329622l, -27273042329624l));
    }
}
