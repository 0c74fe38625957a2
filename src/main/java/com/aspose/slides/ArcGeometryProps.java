package com.aspose.slides;

class ArcGeometryProps {
    /**
     * Builds a new geometry description on every call, with fresh arrays each time. It has no
     * adjustment values, nine named guide formulas, four handles and null for the fourth argument.
     * Its single path holds nine command bytes and twenty-four coordinate values.
     */
    public static Geometry2DPPTXUnsupportedProps createGeometry() {
        return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[]{},
                new GuideFormula[]{new GuideFormula("x2", (byte) 1, (long) -27273042329610L, (long) 0L, (long) -27273042329617L, (boolean) false), new GuideFormula("y2", (byte) 1, (long) -27273042329611L, (long) 0L, (long) -27273042329617L, (boolean) false), new GuideFormula("il", (byte) 0, (long) -27273042329617L, (long) 29289L, (long) 100000L, (boolean) false), new GuideFormula("ir", (byte) 1, (long) -27273042329610L, (long) 0L, (long) -27273042329614L, (boolean) false), new GuideFormula("ib", (byte) 1, (long) -27273042329611L, (long) 0L, (long) -27273042329614L, (boolean) false), new GuideFormula("ssd6", (byte) 0, (long) -27273042329604L, (long) 1L, (long) 6L, (boolean) true), new GuideFormula("3cd4", (byte) 0, (long) -27273042329601L, (long) 3L, (long) 4L, (boolean) true), new GuideFormula("cd2", (byte) 0, (long) -27273042329601L, (long) 1L, (long) 2L, (boolean) true), new GuideFormula("cd4", (byte) 0, (long) -27273042329601L, (long) 1L, (long) 4L, (boolean) true)},
                new GeometryHandle[]{new GeometryHandle((long) -27273042329606L, (long) -27273042329609L, (long) -27273042329618L), new GeometryHandle((long) -27273042329608L, (long) -27273042329607L, (long) -27273042329619L), new GeometryHandle((long) -27273042329606L, (long) -27273042329611L, (long) -27273042329620L), new GeometryHandle((long) -27273042329610L, (long) -27273042329607L, (long) 0L)}, null,
                new GeometryPath2[]{new GeometryPath2(new byte[]{1, 3, 2, 3, 2, 3, 2, 3, 0},
                        new long[]{-27273042329608L, -27273042329617L, -27273042329617L, -27273042329617L, -27273042329619L, -27273042329620L, -27273042329612L, -27273042329609L, -27273042329617L, -27273042329617L, -27273042329618L, -27273042329620L, -27273042329610L, -27273042329613L, -27273042329617L, -27273042329617L, 0L, -27273042329620L, -27273042329617L, -27273042329611L, -27273042329617L, -27273042329617L, -27273042329620L, -27273042329620L},
                        (long) 0L, (long) 0L, (byte) 1, (boolean) true, (boolean) true)},
                new LongPair2((long) -27273042329614L, (long) -27273042329614L), new LongPair2((long) -27273042329615L, (long) -27273042329616L));
    }
}
