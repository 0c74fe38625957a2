/*
 * Builds a Geometry2DPPTXUnsupportedProps from fixed tables. The tables are an empty
 * AdjustmentValue array, nine named GuideFormula entries, four GeometryHandle entries, a null
 * fourth argument, one GeometryPath2 and two LongPair2 values.
 */
package com.aspose.slides;

class ArcGeometryProps {
    /**
     * Every call constructs new arrays and new objects, so no two callers ever receive the same
     * instance.
     */
    public static Geometry2DPPTXUnsupportedProps createGeometry() {
        // The last flag is false for x2, y2, il, ir and ib, and true for ssd6, 3cd4, cd2 and cd4.
        // Among the false-flagged formulas, only il has two small positive literals, 29289 and
        // 100000, as its last operands. The path pairs nine command bytes with twenty-four long
        // values, many of which repeat the large negative constants used as operands above.
        return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[]{},
                new GuideFormula[]{new GuideFormula("x2", (byte) 1, -27273042329610L, 0L, -27273042329617L, false), new GuideFormula("y2", (byte) 1, -27273042329611L, 0L, -27273042329617L, false), new GuideFormula("il", (byte) 0, -27273042329617L, 29289L, 100000L, false), new GuideFormula("ir", (byte) 1, -27273042329610L, 0L, -27273042329614L, false), new GuideFormula("ib", (byte) 1, -27273042329611L, 0L, -27273042329614L, false), new GuideFormula("ssd6", (byte) 0, -27273042329604L, 1L, 6L, true), new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true), new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)},
                new GeometryHandle[]{new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329618L), new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329619L), new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329620L), new GeometryHandle(-27273042329610L, -27273042329607L, 0L)}, null,
                new GeometryPath2[]{new GeometryPath2(new byte[]{1, 3, 2, 3, 2, 3, 2, 3, 0},
                        new long[]{-27273042329608L, -27273042329617L, -27273042329617L, -27273042329617L, -27273042329619L, -27273042329620L, -27273042329612L, -27273042329609L, -27273042329617L, -27273042329617L, -27273042329618L, -27273042329620L, -27273042329610L, -27273042329613L, -27273042329617L, -27273042329617L, 0L, -27273042329620L, -27273042329617L, -27273042329611L, -27273042329617L, -27273042329617L, -27273042329620L, -27273042329620L},
                        0L, 0L, (byte) 1, true, true)},
                new LongPair2(-27273042329614L, -27273042329614L), new LongPair2(-27273042329615L, -27273042329616L));
    }
}
