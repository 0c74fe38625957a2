/*
 * Builds one preset geometry description in a single static call: an adjustment named "adj" with
 * default 16667, eight guide formulas, four handles, one path rectangle, one drawing path and two
 * point pairs, all handed to one Geometry2DPPTXUnsupportedProps constructor.
 */
package com.aspose.slides;

class RoundRectGeometryFactory {
    public static Geometry2DPPTXUnsupportedProps create() {
        // A new object graph is built on every call, so a caller can change the result without
        // affecting later calls. The large negative longs and Long.MAX_VALUE entries are passed
        // exactly as written, and the same constants recur across guides, handles and path points,
        // so check every occurrence when changing one.
        return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[]{new AdjustmentValue("adj", 16667L)}, new GuideFormula[]{new GuideFormula("a", (byte) 11, 0L, 27273042316901L, 50000L, false), new GuideFormula("dx1", (byte) 0, -27273042329604L, -27273042329612L, 100000L, false), new GuideFormula("x1", (byte) 1, -27273042329610L, 0L, -27273042329613L, false), new GuideFormula("it", (byte) 0, -27273042329613L, 1L, 2L, false), new GuideFormula("ir", (byte) 2, -27273042329614L, -27273042329610L, 2L, false), new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true), new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)}, new GeometryHandle[]{new GeometryHandle(-27273042329610L, -27273042329607L, 0L), new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329617L), new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329618L), new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329619L)}, new GeometryPathRect[]{new GeometryPathRect(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329614L, -27273042329609L)}, new GeometryPath2[]{new GeometryPath2(new byte[]{1, 2, 2, 2, 2, 0}, new long[]{-27273042329608L, -27273042329609L, -27273042329614L, -27273042329609L, -27273042329610L, -27273042329613L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L}, 0L, 0L, (byte) 1, true, true)}, new LongPair2(-27273042329608L, -27273042329615L), new LongPair2(-27273042329616L, -27273042329611L));
    }
}
