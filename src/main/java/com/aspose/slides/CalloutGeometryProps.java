package com.aspose.slides;

class CalloutGeometryProps {
    /**
     * Builds a new geometry description on every call, with no adjustment values. It has eleven
     * named guide formulas, including the idx and idy entries with their own type codes, and eight
     * handles. Its single path holds six command bytes and eighteen values.
     */
    public static Geometry2DPPTXUnsupportedProps createGeometry() {
        return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[]{},
                new GuideFormula[]{new GuideFormula("idx", (byte) 7, (long) -27273042329618L, (long) 2700000L, (long) 0L, (boolean) false), new GuideFormula("idy", (byte) 13, (long) -27273042329619L, (long) 2700000L, (long) 0L, (boolean) false), new GuideFormula("il", (byte) 1, (long) -27273042329606L, (long) 0L, (long) -27273042329612L, (boolean) false), new GuideFormula("ir", (byte) 1, (long) -27273042329606L, (long) -27273042329612L, (long) 0L, (boolean) false), new GuideFormula("it", (byte) 1, (long) -27273042329607L, (long) 0L, (long) -27273042329613L, (boolean) false), new GuideFormula("ib", (byte) 1, (long) -27273042329607L, (long) -27273042329613L, (long) 0L, (boolean) false), new GuideFormula("wd2", (byte) 0, (long) -27273042329602L, (long) 1L, (long) 2L, (boolean) true), new GuideFormula("hd2", (byte) 0, (long) -27273042329603L, (long) 1L, (long) 2L, (boolean) true), new GuideFormula("3cd4", (byte) 0, (long) -27273042329601L, (long) 3L, (long) 4L, (boolean) true), new GuideFormula("cd2", (byte) 0, (long) -27273042329601L, (long) 1L, (long) 2L, (boolean) true), new GuideFormula("cd4", (byte) 0, (long) -27273042329601L, (long) 1L, (long) 4L, (boolean) true)},
                new GeometryHandle[]{new GeometryHandle((long) -27273042329606L, (long) -27273042329609L, (long) -27273042329620L), new GeometryHandle((long) -27273042329614L, (long) -27273042329616L, (long) -27273042329620L), new GeometryHandle((long) -27273042329608L, (long) -27273042329607L, (long) -27273042329621L), new GeometryHandle((long) -27273042329614L, (long) -27273042329617L, (long) -27273042329622L), new GeometryHandle((long) -27273042329606L, (long) -27273042329611L, (long) -27273042329622L), new GeometryHandle((long) -27273042329615L, (long) -27273042329617L, (long) -27273042329622L), new GeometryHandle((long) -27273042329610L, (long) -27273042329607L, (long) 0L), new GeometryHandle((long) -27273042329615L, (long) -27273042329616L, (long) -27273042329620L)}, null,
                new GeometryPath2[]{new GeometryPath2(new byte[]{1, 3, 3, 3, 3, 0},
                        new long[]{-27273042329608L, -27273042329607L, -27273042329618L, -27273042329619L, -27273042329621L, -27273042329622L, -27273042329618L, -27273042329619L, -27273042329620L, -27273042329622L, -27273042329618L, -27273042329619L, 0L, -27273042329622L, -27273042329618L, -27273042329619L, -27273042329622L, -27273042329622L},
                        (long) 0L, (long) 0L, (byte) 1, (boolean) true, (boolean) true)},
                new LongPair2((long) -27273042329614L, (long) -27273042329616L), new LongPair2((long) -27273042329615L, (long) -27273042329617L));
    }
}
