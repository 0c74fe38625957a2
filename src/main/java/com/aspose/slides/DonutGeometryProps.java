package com.aspose.slides;

class DonutGeometryProps {
    /**
     * Builds a new geometry description on every call, with no adjustment values. It has seven
     * named guide formulas and four handles. Its single path holds five command bytes and eight
     * literal values.
     */
    public static Geometry2DPPTXUnsupportedProps createGeometry() {
        return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[]{},
                new GuideFormula[]{new GuideFormula("ir", (byte) 0, (long) -27273042329602L, (long) 3L, (long) 4L, (boolean) false), new GuideFormula("ib", (byte) 0, (long) -27273042329603L, (long) 3L, (long) 4L, (boolean) false), new GuideFormula("3cd4", (byte) 0, (long) -27273042329601L, (long) 3L, (long) 4L, (boolean) true), new GuideFormula("cd2", (byte) 0, (long) -27273042329601L, (long) 1L, (long) 2L, (boolean) true), new GuideFormula("cd4", (byte) 0, (long) -27273042329601L, (long) 1L, (long) 4L, (boolean) true), new GuideFormula("wd4", (byte) 0, (long) -27273042329602L, (long) 1L, (long) 4L, (boolean) true), new GuideFormula("hd4", (byte) 0, (long) -27273042329603L, (long) 1L, (long) 4L, (boolean) true)},
                new GeometryHandle[]{new GeometryHandle((long) -27273042329606L, (long) -27273042329609L, (long) -27273042329614L), new GeometryHandle((long) -27273042329608L, (long) -27273042329607L, (long) -27273042329615L), new GeometryHandle((long) -27273042329606L, (long) -27273042329611L, (long) -27273042329616L), new GeometryHandle((long) -27273042329610L, (long) -27273042329607L, (long) 0L)}, null,
                new GeometryPath2[]{new GeometryPath2(new byte[]{1, 2, 2, 2, 0},
                        new long[]{0L, 1L, 1L, 0L, 2L, 1L, 1L, 2L},
                        (long) 2L, (long) 2L, (byte) 1, (boolean) true, (boolean) true)},
                new LongPair2((long) -27273042329617L, (long) -27273042329618L), new LongPair2((long) -27273042329612L, (long) -27273042329613L));
    }
}
