/*
 * Builds a fixed geometry description in a single call. It packs two adjustment values, fifteen
 * named guide formulas, four handles, two path rectangles, one path and two long pairs into one
 * Geometry2DPPTXUnsupportedProps.
 */
package com.aspose.slides;

class UnsupportedGeometryProvider {
    /**
     * Builds a new object and new arrays from literals on every call, so no input is read and
     * nothing is cached between calls.
     */
    public static Geometry2DPPTXUnsupportedProps createGeometry() {
        return new Geometry2DPPTXUnsupportedProps(
                new AdjustmentValue[]{new AdjustmentValue("adj1", 50000L), new AdjustmentValue("adj2", 50000L)},
                new GuideFormula[]{
                        new GuideFormula("maxAdj1", (byte) 0, 100000L, -27273042329603L, -27273042329604L, false),
                        new GuideFormula("maxAdj2", (byte) 0, 100000L, -27273042329602L, -27273042329604L, false),
                        new GuideFormula("a1", (byte) 11, 0L, 27273042316901L, -27273042329612L, false),
                        new GuideFormula("a2", (byte) 11, 0L, 27273042316902L, -27273042329613L, false),
                        new GuideFormula("x1", (byte) 0, -27273042329604L, -27273042329615L, 100000L, false),
                        new GuideFormula("dy1", (byte) 0, -27273042329604L, -27273042329614L, 100000L, false),
                        new GuideFormula("y1", (byte) 1, -27273042329611L, 0L, -27273042329617L, false),
                        new GuideFormula("cx1", (byte) 0, -27273042329616L, 1L, 2L, false),
                        new GuideFormula("cy1", (byte) 2, -27273042329618L, -27273042329611L, 2L, false),
                        new GuideFormula("d", (byte) 1, -27273042329602L, 0L, -27273042329603L, false),
                        new GuideFormula("it", (byte) 3, -27273042329621L, -27273042329618L, -27273042329609L, false),
                        new GuideFormula("ir", (byte) 3, -27273042329621L, -27273042329610L, -27273042329616L, false),
                        new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                        new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
                },
                new GeometryHandle[]{
                        new GeometryHandle(-27273042329610L, -27273042329620L, 0L),
                        new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329624L),
                        new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329625L),
                        new GeometryHandle(-27273042329619L, -27273042329609L, -27273042329626L)
                },
                new GeometryPathRect[]{
                        new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, -27273042329612L, -27273042329608L, -27273042329618L),
                        new GeometryPathRect(false, 27273042316902L, 0L, -27273042329613L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329616L, -27273042329609L)
                },
                new GeometryPath2[]{
                        new GeometryPath2(
                                new byte[]{1, 2, 2, 2, 2, 2, 0},
                                new long[]{
                                        -27273042329608L, -27273042329609L,
                                        -27273042329616L, -27273042329609L,
                                        -27273042329616L, -27273042329618L,
                                        -27273042329610L, -27273042329618L,
                                        -27273042329610L, -27273042329611L,
                                        -27273042329608L, -27273042329611L
                                }, 0L, 0L, (byte) 1, true, true
                        )
                },
                new LongPair2(-27273042329608L, -27273042329622L),
                new LongPair2(-27273042329623L, -27273042329611L)
        );
    }
}
