/*
 * Builds one preset geometry description from constant tables. Each call creates new arrays and
 * new element objects, so results of separate calls share no arrays. The description holds one
 * adjustment value, ten guide formulas, four handles, one path rectangle, a single path and two
 * LongPair2 values, passed positionally to the Geometry2DPPTXUnsupportedProps constructor.
 */
package com.aspose.slides;

class PresetGeometryFactoryA {
    /**
     * Takes no input and keeps no state, so every call yields an equal, independent object.
     */
    public static Geometry2DPPTXUnsupportedProps create() {
        // The constructor arguments are, in order: adjustment values (here only "adj" with default
        // 16667), guide formulas, handles, path rectangles, paths, then two LongPair2 values. The
        // formulas 3cd4, cd2 and cd4 share one first operand with ratios 3/4, 1/2 and 1/4 and are
        // the only ones whose final flag is true. The path pairs nine command codes with
        // twenty-four long arguments. The same large negative constants recur across formulas,
        // handles, the rectangle and the path, so editing one reference means checking every place
        // it appears.
        return (new Geometry2DPPTXUnsupportedProps(
                new AdjustmentValue[] { new AdjustmentValue("adj", 16667L) }, new GuideFormula[] {
                        new GuideFormula("a", (byte) 11, 0L, 27273042316901L, 50000L, false),
                        new GuideFormula("x1", (byte) 0, -27273042329604L, -27273042329612L, 100000L, false),
                        new GuideFormula("x2", (byte) 1, -27273042329610L, 0L, -27273042329613L, false),
                        new GuideFormula("y2", (byte) 1, -27273042329611L, 0L, -27273042329613L, false),
                        new GuideFormula("il", (byte) 0, -27273042329613L, 70711L, 100000L, false),
                        new GuideFormula("ir", (byte) 1, -27273042329610L, 0L, -27273042329616L, false),
                        new GuideFormula("ib", (byte) 1, -27273042329611L, 0L, -27273042329616L, false),
                        new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                        new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true) },
                new GeometryHandle[] {
                        new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329619L),
                        new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329620L),
                        new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329621L),
                        new GeometryHandle(-27273042329610L, -27273042329607L, 0L) }, new GeometryPathRect[] {
                        new GeometryPathRect(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE,
                                Long.MAX_VALUE, -27273042329613L, -27273042329609L) },
                new GeometryPath2[] {
                        new GeometryPath2(
                                new byte[] {
                                        (byte) 1, (byte) 3, (byte) 2, (byte) 3, (byte) 2, (byte) 3, (byte) 2,
                                        (byte) 3, (byte) 0 },
                                new long[] { -27273042329608L, -27273042329613L, -27273042329613L, -27273042329613L,
                                        -27273042329621L, -5400000L, -27273042329614L, -27273042329609L,
                                        -27273042329613L, -27273042329613L, -27273042329620L, -5400000L,
                                        -27273042329610L, -27273042329615L, -27273042329613L, -27273042329613L,
                                        -27273042329619L, -5400000L, -27273042329613L, -27273042329611L,
                                        -27273042329613L, -27273042329613L, 0L, -5400000L },
                                0L, 0L, (byte) 1, true, true) },
                new LongPair2(-27273042329616L, -27273042329616L),
                new LongPair2(-27273042329617L, -27273042329618L)));
    }
}
