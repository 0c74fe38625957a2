/*
 * Builds one fixed multi-path geometry description as a Geometry2DPPTXUnsupportedProps value,
 * entirely from literal arrays, with no input and no shared state. Arguments follow the same order
 * as the other presets: adjustments, guide formulas, handles, path rectangles, drawing paths, then
 * two LongPair2 values. Several paths are given, each with its own command bytes and flat operand
 * array, and all of them are passed through exactly as written.
 */
package com.aspose.slides;

/**
 * Has no fields and no instance state; create is static and is its only declared member.
 */
class MultiPathShapeGeometryPreset {
    /**
     * Each call allocates new arrays and a new result, so returned objects never share these
     * arrays.
     */
    public static Geometry2DPPTXUnsupportedProps create() {
        // A single adjustment, adj, starts at 12500. Among the guides, only cd4, cd2 and 3cd4 pass
        // true as the final flag. Eight handles follow; the first two pass 0 as the third value.
        // The single path rectangle starts with false and fills its second triple with
        // Long.MAX_VALUE. The first five paths each use commands 1, 2, 2, 2, 0 with eight longs,
        // and they differ in the fifth argument: 1, 3, 5, 2 and 4. The last path joins eighteen
        // command bytes with thirty-two longs and passes 0, true, false.
        return new Geometry2DPPTXUnsupportedProps(
                new AdjustmentValue[]{new AdjustmentValue("adj", 12500)},
                new GuideFormula[]{new GuideFormula("a", (byte) 11, 0, 27273042316901L, 50000, false),
                        new GuideFormula("x1", (byte) 0, -27273042329604L, -27273042329612L, 100000, false),
                        new GuideFormula("x2", (byte) 1, -27273042329610L, 0, -27273042329613L, false),
                        new GuideFormula("y2", (byte) 1, -27273042329611L, 0, -27273042329613L, false),
                        new GuideFormula("cd4", (byte) 0, -27273042329601L, 1, 4L, true),
                        new GuideFormula("cd2", (byte) 0, -27273042329601L, 1, 2L, true),
                        new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3, 4L, true)},
                new GeometryHandle[]{
                        new GeometryHandle(-27273042329610L, -27273042329607L, 0),
                        new GeometryHandle(-27273042329614L, -27273042329607L, 0),
                        new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329616L),
                        new GeometryHandle(-27273042329606L, -27273042329615L, -27273042329616L),
                        new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329617L),
                        new GeometryHandle(-27273042329613L, -27273042329607L, -27273042329617L),
                        new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329618L),
                        new GeometryHandle(-27273042329606L, -27273042329613L, -27273042329618L)},
                new GeometryPathRect[]{
                        new GeometryPathRect(false, 27273042316901L, 0, 50000, Long.MAX_VALUE, Long.MAX_VALUE,
                                Long.MAX_VALUE, -27273042329613L, -27273042329609L)
                },
                new GeometryPath2[]{
                        new GeometryPath2(
                                new byte[]{1, 2, 2, 2, 0},
                                new long[]{-27273042329613L, -27273042329613L, -27273042329614L, -27273042329613L,
                                        -27273042329614L, -27273042329615L, -27273042329613L, -27273042329615L},
                                0, 0, (byte) 1, false, false),
                        new GeometryPath2(
                                new byte[]{1, 2, 2, 2, 0},
                                new long[]{-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L,
                                        -27273042329614L, -27273042329613L, -27273042329613L, -27273042329613L},
                                0, 0, (byte) 3, false, false),
                        new GeometryPath2(
                                new byte[]{1, 2, 2, 2, 0},
                                new long[]{-27273042329608L, -27273042329611L, -27273042329613L, -27273042329615L,
                                        -27273042329614L, -27273042329615L, -27273042329610L, -27273042329611L},
                                0, 0, (byte) 5, false, false),
                        new GeometryPath2(
                                new byte[]{1, 2, 2, 2, 0},
                                new long[]{-27273042329608L, -27273042329609L, -27273042329613L, -27273042329613L,
                                        -27273042329613L, -27273042329615L, -27273042329608L, -27273042329611L},
                                0, 0, (byte) 2, false, false),
                        new GeometryPath2(
                                new byte[]{1, 2, 2, 2, 0},
                                new long[]{-27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L,
                                        -27273042329614L, -27273042329615L, -27273042329614L, -27273042329613L},
                                0, 0, (byte) 4, false, false),
                        new GeometryPath2(
                                new byte[]{1, 2, 2, 2, 0, 1, 2, 2, 2, 0, 1, 2, 1, 2, 1, 2, 1, 2},
                                new long[]{-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L,
                                        -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L,
                                        -27273042329613L, -27273042329613L, -27273042329614L, -27273042329613L,
                                        -27273042329614L, -27273042329615L, -27273042329613L, -27273042329615L,
                                        -27273042329608L, -27273042329609L, -27273042329613L, -27273042329613L,
                                        -27273042329608L, -27273042329611L, -27273042329613L, -27273042329615L,
                                        -27273042329610L, -27273042329609L, -27273042329614L, -27273042329613L,
                                        -27273042329610L, -27273042329611L, -27273042329614L, -27273042329615L},
                                0, 0, (byte) 0, true, false)
                },
                new LongPair2(-27273042329613L, -27273042329613L),
                new LongPair2(-27273042329614L, -27273042329615L));
    }
}
