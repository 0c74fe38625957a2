/*
 * Supplies one fixed preset shape description, a Geometry2DPPTXUnsupportedProps built entirely
 * from literal tables.
 */
package com.aspose.slides;

/**
 * Holds no state; its only member is a static builder.
 */
class PresetGeometryFactory6 {
    /**
     * Builds a new object from the literals below on every call, so callers never share an
     * instance returned by this method.
     */
    public static Geometry2DPPTXUnsupportedProps getPresetData() {
        // The arguments, in order, are: one adjustment value named adj with default 12500;
        // fourteen guide formulas, each with a name, a byte, three numeric operands and a flag
        // that is true only for cd4, cd2 and 3cd4; four handles of three longs each; one path
        // rectangle; three paths, each pairing a byte sequence (17, 8 and 23 entries) with a long
        // array, then two zeros, a byte and two flags, the third path alone having its first flag
        // true; and two LongPair2 values. The index comments mark array positions and must stay
        // aligned if entries are added or removed.
        return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[] { /*  0 */new AdjustmentValue("adj", 12500) },
                new GuideFormula[] { /*  0 */new GuideFormula("a", (byte) 11, 0, 27273042316901L, 25000, false),
                        /*  1 */new GuideFormula("ch", (byte) 0, -27273042329604L, -27273042329612L, 100000, false),
                        /*  2 */new GuideFormula("ch2", (byte) 0, -27273042329613L, 1, 2, false),
                        /*  3 */new GuideFormula("ch4", (byte) 0, -27273042329613L, 1, 4, false),
                        /*  4 */new GuideFormula("y3", (byte) 1, -27273042329613L, -27273042329614L, 0, false),
                        /*  5 */new GuideFormula("y4", (byte) 1, -27273042329613L, -27273042329613L, 0, false),
                        /*  6 */new GuideFormula("y6", (byte) 1, -27273042329611L, 0, -27273042329613L, false),
                        /*  7 */new GuideFormula("y7", (byte) 1, -27273042329611L, 0, -27273042329614L, false),
                        /*  8 */new GuideFormula("y5", (byte) 1, -27273042329618L, 0, -27273042329614L, false),
                        /*  9 */new GuideFormula("x3", (byte) 1, -27273042329610L, 0, -27273042329613L, false),
                        /* 10 */new GuideFormula("x4", (byte) 1, -27273042329610L, 0, -27273042329614L, false),
                        /* 11 */new GuideFormula("cd4", (byte) 0, -27273042329601L, 1, 4, true),
                        /* 12 */new GuideFormula("cd2", (byte) 0, -27273042329601L, 1, 2, true),
                        /* 13 */new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3, 4, true) },
                new GeometryHandle[] { /*  0 */new GeometryHandle(-27273042329606L, -27273042329613L, -27273042329625L),
                        /*  1 */new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329624L),
                        /*  2 */new GeometryHandle(-27273042329606L, -27273042329618L, -27273042329623L),
                        /*  3 */new GeometryHandle(-27273042329610L, -27273042329607L, 0) },
                new GeometryPathRect[] {/*  0 */new GeometryPathRect(false, 27273042316901L, 0, 25000L, Long.MAX_VALUE,
                        Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329609L) },
                new GeometryPath2[] {
                        /*  0 */
                        new GeometryPath2(
                                new byte[] { 1, 3, 2, 3, 2, 2, 3, 2, 3, 2, 2, 3, 0, 1, 3, 3, 0 },
                                new long[] { -27273042329610L, -27273042329614L, -27273042329614L, -27273042329614L, 0,
                                        -27273042329623L, -27273042329622L, -27273042329614L, -27273042329615L,
                                        -27273042329615L, 0, -27273042329624L, -27273042329621L, -27273042329613L,
                                        -27273042329614L, -27273042329613L, -27273042329614L, -27273042329614L,
                                        -27273042329625L, -5400000, -27273042329608L, -27273042329619L,
                                        -27273042329614L, -27273042329614L, -27273042329624L, -10800000,
                                        -27273042329613L, -27273042329618L, -27273042329622L, -27273042329618L,
                                        -27273042329614L, -27273042329614L, -27273042329623L, -5400000,
                                        -27273042329614L, -27273042329617L, -27273042329614L, -27273042329614L,
                                        -27273042329623L,
                                        -5400000, -27273042329615L, -27273042329615L,
                                        0, -10800000 },
                                0, 0, (byte) 1, false, false),
                        /*  1 */
                        new GeometryPath2(
                                new byte[] { 1, 3, 3, 0, 1, 3, 3, 0 },
                                new long[] { -27273042329614L, -27273042329617L, -27273042329614L, -27273042329614L,
                                        -27273042329623L,
                                        -5400000, -27273042329615L, -27273042329615L, 0, -10800000,
                                        -27273042329622L, -27273042329613L, -27273042329614L, -27273042329614L,
                                        -27273042329623L, -16200000, -27273042329615L, -27273042329615L,
                                        -27273042329624L,
                                        -10800000 },
                                0, 0, (byte) 5, false, false),
                        /*  2 */
                        new GeometryPath2(new byte[] { 1, 3, 2, 2, 3, 2, 3, 2, 2, 3, 0, 1, 2, 3, 1, 2, 3, 1, 2, 3, 3, 1,
                                2 },
                                new long[] { -27273042329608L, -27273042329616L, -27273042329614L, -27273042329614L,
                                        -27273042329624L,
                                        -27273042329623L, -27273042329621L, -27273042329613L,
                                        -27273042329621L,
                                        -27273042329614L, -27273042329614L, -27273042329614L,
                                        -27273042329624L,
                                        -27273042329624L, -27273042329610L, -27273042329620L,
                                        -27273042329614L,
                                        -27273042329614L, 0, -27273042329623L, -27273042329613L,
                                        -27273042329618L,
                                        -27273042329613L, -27273042329619L, -27273042329614L,
                                        -27273042329614L,
                                        0, -27273042329624L, -27273042329621L, -27273042329613L,
                                        -27273042329622L,
                                        -27273042329613L, -27273042329614L, -27273042329614L,
                                        -27273042329623L,
                                        -5400000, -27273042329622L, -27273042329613L,
                                        -27273042329622L,
                                        -27273042329614L, -27273042329615L, -27273042329615L,
                                        0,
                                        -27273042329624L, -27273042329614L, -27273042329617L,
                                        -27273042329614L,
                                        -27273042329616L, -27273042329615L, -27273042329615L,
                                        -27273042329624L,
                                        -27273042329624L, -27273042329614L, -27273042329614L,
                                        0,
                                        -27273042329624L, -27273042329613L, -27273042329616L,
                                        -27273042329613L,
                                        -27273042329618L },
                                0, 0, (byte) 0, true, false) },
                new LongPair2(-27273042329613L, -27273042329613L), new LongPair2(-27273042329622L, -27273042329618L));
    }
}
