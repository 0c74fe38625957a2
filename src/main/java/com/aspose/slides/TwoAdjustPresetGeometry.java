/*
 * Builds a fixed geometry description from literals: two adjustment values, fourteen named guide
 * formulas, four handles, two path rectangles, one path and two LongPair2 values. These are
 * wrapped in a new Geometry2DPPTXUnsupportedProps on every call, so no instance is shared.
 */
package com.aspose.slides;

/**
 * Has no fields; create is its only member.
 */
class TwoAdjustPresetGeometry {
    /**
     * The arguments are positional: adjustments, guides, handles, rectangles, paths, then the two
     * LongPair2 values. Both adjustments, adj1 and adj2, default to 50000. Each guide takes a
     * name, a byte argument, three longs and a boolean. a1 and a2 use byte 11, and the last four
     * guides, wd2, 3cd4, cd2 and cd4, are the only ones with the boolean set to true.
     */
    public static Geometry2DPPTXUnsupportedProps create() {
        // a1 has the literal 100000 as its last operand, and the first rectangle carries the same
        // 100000. The first rectangle sets the three values after its leading false and leaves the
        // next three at Long.MAX_VALUE, and the second does the reverse. Only the last handle has
        // a zero third argument. The path's long array holds 14 values, one pair per nonzero entry
        // of its eight-entry byte array, and the first LongPair2 repeats that path's third pair.
        return new Geometry2DPPTXUnsupportedProps(
                new AdjustmentValue[]{
                        new AdjustmentValue("adj1", 50000L),
                        new AdjustmentValue("adj2", 50000L)
                },
                new GuideFormula[]{
                        new GuideFormula("maxAdj2", (byte) 0, 100000L, -27273042329603L, -27273042329604L, false),
                        new GuideFormula("a1", (byte) 11, 0L, 27273042316901L, 100000L, false),
                        new GuideFormula("a2", (byte) 11, 0L, 27273042316902L, -27273042329612L, false),
                        new GuideFormula("dy1", (byte) 0, -27273042329604L, -27273042329614L, 100000L, false),
                        new GuideFormula("y1", (byte) 1, -27273042329611L, 0L, -27273042329615L, false),
                        new GuideFormula("dx1", (byte) 0, -27273042329602L, -27273042329613L, 200000L, false),
                        new GuideFormula("x1", (byte) 1, -27273042329606L, 0L, -27273042329617L, false),
                        new GuideFormula("x2", (byte) 1, -27273042329606L, -27273042329617L, 0L, false),
                        new GuideFormula("dy2", (byte) 0, -27273042329618L, -27273042329615L, -27273042329622L, false),
                        new GuideFormula("y2", (byte) 1, -27273042329616L, -27273042329620L, 0L, false),
                        new GuideFormula("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
                        new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                        new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)
                },
                new GeometryHandle[]{
                        new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329623L),
                        new GeometryHandle(-27273042329608L, -27273042329616L, -27273042329624L),
                        new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329625L),
                        new GeometryHandle(-27273042329610L, -27273042329616L, 0L)
                },
                new GeometryPathRect[]{
                        new GeometryPathRect(false,
                                27273042316901L, 0L, 100000L, Long.MAX_VALUE,
                                Long.MAX_VALUE, Long.MAX_VALUE,
                                -27273042329618L, -27273042329609L),
                        new GeometryPathRect(false,
                                Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                27273042316902L, 0L, -27273042329612L,
                                -27273042329608L, -27273042329616L)
                },
                new GeometryPath2[]{
                        new GeometryPath2(
                                new byte[]{1, 2, 2, 2, 2, 2, 2, 0},
                                new long[]{
                                        -27273042329608L, -27273042329616L,
                                        -27273042329618L, -27273042329616L,
                                        -27273042329618L, -27273042329609L,
                                        -27273042329619L, -27273042329609L,
                                        -27273042329619L, -27273042329616L,
                                        -27273042329610L, -27273042329616L,
                                        -27273042329606L, -27273042329611L
                                },
                                0L,
                                0L,
                                (byte) 1,
                                true,
                                true)
                },
                new LongPair2(-27273042329618L, -27273042329609L),
                new LongPair2(-27273042329619L, -27273042329621L)
        );
    }
}
