/*
 * Builds one fixed polyline geometry description as a Geometry2DPPTXUnsupportedProps value,
 * entirely from literal arrays, with no input and no shared state. Arguments follow the shared
 * preset order: adjustments, guide formulas, handles, path rectangles, one drawing path, then two
 * LongPair2 values. All codes and operands are passed through exactly as written.
 */
package com.aspose.slides;

/**
 * Has no fields and no instance state; create is static and is its only declared member.
 */
class PolylineShapeGeometryPreset {
    /**
     * Each call allocates new arrays and a new result, so returned objects never share these
     * arrays.
     */
    public static Geometry2DPPTXUnsupportedProps create() {
        // Adjustments adj1, adj2 and adj3 all start at 25000. The guides a1, a2 and a3 carry the
        // positive longs ending 01, 02 and 03 with bound 50000, and the three path rectangles
        // reuse these values. The first and third rectangles put Long.MAX_VALUE in their first
        // triple; the second puts it in its second triple. Only the closing 3cd4, cd2 and cd4
        // guides pass true. Of six handles, the last two pass 0 as the third value. The path has
        // nine coordinate pairs under commands 1, eight 2s, then 0, and the first LongPair2
        // repeats its starting pair.
        return new Geometry2DPPTXUnsupportedProps(
                new AdjustmentValue[]{new AdjustmentValue("adj1", 25000), new AdjustmentValue("adj2", 25000),
                        new AdjustmentValue("adj3", 25000)},
                new GuideFormula[]{new GuideFormula("a1", (byte) 11, 0, 27273042316901L, 50000, false),
                        new GuideFormula("a2", (byte) 11, 0, 27273042316902L, 50000, false),
                        new GuideFormula("a3", (byte) 11, 0, 27273042316903L, 50000, false),
                        new GuideFormula("y1", (byte) 0, -27273042329604L, -27273042329614L, 100000, false),
                        new GuideFormula("dx1", (byte) 0, -27273042329604L, -27273042329613L, 50000, false),
                        new GuideFormula("x1", (byte) 1, -27273042329610L, 0, -27273042329616L, false),
                        new GuideFormula("dx3", (byte) 0, -27273042329604L, -27273042329613L, 100000, false),
                        new GuideFormula("x3", (byte) 1, -27273042329610L, 0, -27273042329618L, false),
                        new GuideFormula("dx2", (byte) 0, -27273042329604L, -27273042329612L, 200000, false),
                        new GuideFormula("x2", (byte) 1, -27273042329619L, 0, -27273042329620L, false),
                        new GuideFormula("x4", (byte) 1, -27273042329619L, -27273042329620L, 0, false),
                        new GuideFormula("dy2", (byte) 0, -27273042329604L, -27273042329612L, 100000, false),
                        new GuideFormula("y2", (byte) 1, -27273042329611L, 0, -27273042329623L, false),
                        new GuideFormula("x0", (byte) 0, -27273042329622L, 1, 2L, false),
                        new GuideFormula("y3", (byte) 2, -27273042329624L, -27273042329611L, 2L, false),
                        new GuideFormula("y15", (byte) 2, -27273042329615L, -27273042329611L, 2L, false),
                        new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                        new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)},
                new GeometryHandle[]{
                        new GeometryHandle(-27273042329619L, -27273042329609L, -27273042329628L),
                        new GeometryHandle(-27273042329617L, -27273042329615L, -27273042329629L),
                        new GeometryHandle(-27273042329608L, -27273042329626L, -27273042329629L),
                        new GeometryHandle(-27273042329625L, -27273042329611L, -27273042329630L),
                        new GeometryHandle(-27273042329622L, -27273042329627L, 0),
                        new GeometryHandle(-27273042329610L, -27273042329615L, 0)},
                new GeometryPathRect[]{
                        new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                27273042316901L, 0, 50000, -27273042329608L, -27273042329624L),
                        new GeometryPathRect(false, 27273042316902L, 0, 50000, Long.MAX_VALUE, Long.MAX_VALUE,
                                Long.MAX_VALUE, -27273042329617L, -27273042329609L),
                        new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                27273042316903L, 0, 50000, -27273042329621L, -27273042329615L)
                },
                new GeometryPath2[]{
                        new GeometryPath2(
                                new byte[]{1, 2, 2, 2, 2, 2, 2, 2, 2, 0},
                                new long[]{
                                        -27273042329608L,
                                        -27273042329624L,
                                        -27273042329621L,
                                        -27273042329624L,
                                        -27273042329621L,
                                        -27273042329615L,
                                        -27273042329617L,
                                        -27273042329615L,
                                        -27273042329619L,
                                        -27273042329609L,
                                        -27273042329610L,
                                        -27273042329615L,
                                        -27273042329622L,
                                        -27273042329615L,
                                        -27273042329622L,
                                        -27273042329611L,
                                        -27273042329608L,
                                        -27273042329611L},
                                0, 0, (byte) 1, true, true)
                },
                new LongPair2(-27273042329608L, -27273042329624L),
                new LongPair2(-27273042329622L, -27273042329611L));
    }
}
