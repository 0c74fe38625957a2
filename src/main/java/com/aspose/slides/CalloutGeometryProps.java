/*
 * Builds a Geometry2DPPTXUnsupportedProps for a callout outline from fixed tables. The tables are
 * an empty AdjustmentValue array, eleven GuideFormula entries, eight GeometryHandle entries, a
 * null fourth argument, one GeometryPath2 and two LongPair2 values.
 */
package com.aspose.slides;

class CalloutGeometryProps {
    /**
     * Nothing is cached; each call returns a newly built object with its own arrays.
     */
    public static Geometry2DPPTXUnsupportedProps createGeometry() {
        // The idx and idy formulas share the middle operand 2700000 and a zero last operand, but
        // differ in their type byte, 7 and 13. The il, ir, it and ib formulas are flagged false,
        // while wd2, hd2, 3cd4, cd2 and cd4 are flagged true. The path has six command bytes and
        // eighteen long values. Unlike the wedge callout, this table includes an il formula.
        return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[]{},
                new GuideFormula[]{new GuideFormula("idx", (byte) 7, -27273042329618L, 2700000L, 0L, false), new GuideFormula("idy", (byte) 13, -27273042329619L, 2700000L, 0L, false), new GuideFormula("il", (byte) 1, -27273042329606L, 0L, -27273042329612L, false), new GuideFormula("ir", (byte) 1, -27273042329606L, -27273042329612L, 0L, false), new GuideFormula("it", (byte) 1, -27273042329607L, 0L, -27273042329613L, false), new GuideFormula("ib", (byte) 1, -27273042329607L, -27273042329613L, 0L, false), new GuideFormula("wd2", (byte) 0, -27273042329602L, 1L, 2L, true), new GuideFormula("hd2", (byte) 0, -27273042329603L, 1L, 2L, true), new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true), new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)},
                new GeometryHandle[]{new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329620L), new GeometryHandle(-27273042329614L, -27273042329616L, -27273042329620L), new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329621L), new GeometryHandle(-27273042329614L, -27273042329617L, -27273042329622L), new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329622L), new GeometryHandle(-27273042329615L, -27273042329617L, -27273042329622L), new GeometryHandle(-27273042329610L, -27273042329607L, 0L), new GeometryHandle(-27273042329615L, -27273042329616L, -27273042329620L)}, null,
                new GeometryPath2[]{new GeometryPath2(new byte[]{1, 3, 3, 3, 3, 0},
                        new long[]{-27273042329608L, -27273042329607L, -27273042329618L, -27273042329619L, -27273042329621L, -27273042329622L, -27273042329618L, -27273042329619L, -27273042329620L, -27273042329622L, -27273042329618L, -27273042329619L, 0L, -27273042329622L, -27273042329618L, -27273042329619L, -27273042329622L, -27273042329622L},
                        0L, 0L, (byte) 1, true, true)},
                new LongPair2(-27273042329614L, -27273042329616L), new LongPair2(-27273042329615L, -27273042329617L));
    }
}
