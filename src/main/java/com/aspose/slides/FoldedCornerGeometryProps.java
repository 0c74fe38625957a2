package com.aspose.slides;

class FoldedCornerGeometryProps {
    /**
     * Builds a new geometry description on every call, with no adjustment values. It has five
     * named guide formulas and four handles. Its single path holds six command bytes and twelve
     * values, two of them guide references among literals.
     */
    public static Geometry2DPPTXUnsupportedProps createGeometry() {
        return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[]{},
                new GuideFormula[]{new GuideFormula("x2", (byte) 0, (long) -27273042329602L, (long) 5L, (long) 6L, (boolean) false), new GuideFormula("3cd4", (byte) 0, (long) -27273042329601L, (long) 3L, (long) 4L, (boolean) true), new GuideFormula("cd2", (byte) 0, (long) -27273042329601L, (long) 1L, (long) 2L, (boolean) true), new GuideFormula("cd4", (byte) 0, (long) -27273042329601L, (long) 1L, (long) 4L, (boolean) true), new GuideFormula("wd6", (byte) 0, (long) -27273042329602L, (long) 1L, (long) 6L, (boolean) true)},
                new GeometryHandle[]{new GeometryHandle((long) -27273042329606L, (long) -27273042329609L, (long) -27273042329613L), new GeometryHandle((long) -27273042329608L, (long) -27273042329607L, (long) -27273042329614L), new GeometryHandle((long) -27273042329606L, (long) -27273042329611L, (long) -27273042329615L), new GeometryHandle((long) -27273042329610L, (long) -27273042329607L, (long) 0L)}, null,
                new GeometryPath2[]{new GeometryPath2(new byte[]{1, 2, 2, 3, 2, 0},
                        new long[]{0L, 3L, 1L, 0L, 5L, 0L, 1L, 3L, -27273042329613L, -27273042329614L, 1L, 6L},
                        (long) 6L, (long) 6L, (byte) 1, (boolean) true, (boolean) true)},
                new LongPair2((long) -27273042329616L, (long) -27273042329609L), new LongPair2((long) -27273042329612L, (long) -27273042329611L));
    }
}
