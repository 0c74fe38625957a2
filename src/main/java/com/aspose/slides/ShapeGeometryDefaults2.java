/*
 * Supplies one predefined shape geometry as a Geometry2DPPTXUnsupportedProps assembled from
 * literal tables: one adjust value named adj1 with value 12500, seven guide formulas, four
 * handles, one path rectangle, one path and two coordinate pairs. No state is kept, and each call
 * builds the whole definition anew.
 */
package com.aspose.slides;

/**
 * Builds a predefined shape geometry definition.
 */
class ShapeGeometryDefaults2 {
    /**
     * The large negative long values are passed as they stand to the guide, handle, rectangle,
     * path and pair constructors, which decide how they are read; only the guides and the adjust
     * value carry names.
     */
    public static Geometry2DPPTXUnsupportedProps createShapeGeometry() {
        // Arguments follow the constructor's order: adjust values, guides, handles, path
        // rectangles, paths, then two LongPair2. The path's ten command bytes come with sixteen
        // long values, eight pairs, as many as its non-zero bytes; the guides cd2, cd4 and 3cd4
        // share one first operand, pass 1,2 and 1,4 and 3,4 as the other two, and alone set the
        // final flag.
        return new Geometry2DPPTXUnsupportedProps(
            new AdjustmentValue[] {
                new AdjustmentValue(
                    "adj1",
                    12500)
            },

            new GuideFormula[] {
                new GuideFormula(
                    "a1",
                    (byte)11,
                    0,
                    27273042316901L,
                    50000,
                    false),

                new GuideFormula(
                    "x1",
                    (byte)0,
                    -27273042329604L,
                    -27273042329612L,
                    100000,
                    false),

                new GuideFormula(
                    "x4",
                    (byte)1,
                    -27273042329610L,
                    0,
                    -27273042329613L,
                    false),

                new GuideFormula(
                    "y4",
                    (byte)1,
                    -27273042329611L,
                    0,
                    -27273042329613L,
                    false),

                new GuideFormula(
                    "3cd4",
                    (byte)0,
                    -27273042329601L,
                    3,
                    4,
                    true),

                new GuideFormula(
                    "cd2",
                    (byte)0,
                    -27273042329601L,
                    1,
                    2,
                    true),

                new GuideFormula(
                    "cd4",
                    (byte)0,
                    -27273042329601L,
                    1,
                    4,
                    true)
            },

            new GeometryHandle[] {
                new GeometryHandle(
                    -27273042329606L,
                    -27273042329609L,
                    -27273042329616L),

                new GeometryHandle(
                    -27273042329608L,
                    -27273042329607L,
                    -27273042329617L),

                new GeometryHandle(
                    -27273042329606L,
                    -27273042329611L,
                    -27273042329618L),

                new GeometryHandle(
                    -27273042329610L,
                    -27273042329607L,
                    0)
            },

            new GeometryPathRect[] {
                new GeometryPathRect(
                    false,
                    27273042316901L,
                    0,
                    50000,
                    Long.MAX_VALUE,
                    Long.MAX_VALUE,
                    Long.MAX_VALUE,
                    -27273042329613L,
                    -27273042329609L
                )
            },

            new GeometryPath2[] {
                new GeometryPath2(
                    new byte[] {
                        1,
                        2,
                        2,
                        2,
                        0,
                        1,
                        2,
                        2,
                        2,
                        0
                    },
                    new long[] {
                        -27273042329608L, -27273042329609L,
                        -27273042329610L, -27273042329609L,
                        -27273042329610L, -27273042329611L,
                        -27273042329608L, -27273042329611L,
                        -27273042329613L, -27273042329613L,
                        -27273042329613L, -27273042329615L,
                        -27273042329614L, -27273042329615L,
                        -27273042329614L, -27273042329613L
                    },
                    (long)0, (long)0,
                    (byte)1,
                    true,
                    true
                )
            },
            new LongPair2(-27273042329613L, -27273042329613L), new LongPair2(-27273042329614L, -27273042329615L)
        );
    }
}
