package com.aspose.slides;

class FlowChartGeometryProps {
    /**
     * Builds a new geometry description on every call, with no adjustment values. It has five
     * named guide formulas and four handles. Its single path holds five command bytes and twelve
     * literal values.
     */
    public static Geometry2DPPTXUnsupportedProps createGeometry() {
        return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[]{},
                new GuideFormula[]{new GuideFormula("y1", (byte) 0, (long) -27273042329603L, (long) 17322L, (long) 21600L, (boolean) false), new GuideFormula("y2", (byte) 0, (long) -27273042329603L, (long) 20172L, (long) 21600L, (boolean) false), new GuideFormula("3cd4", (byte) 0, (long) -27273042329601L, (long) 3L, (long) 4L, (boolean) true), new GuideFormula("cd2", (byte) 0, (long) -27273042329601L, (long) 1L, (long) 2L, (boolean) true), new GuideFormula("cd4", (byte) 0, (long) -27273042329601L, (long) 1L, (long) 4L, (boolean) true)},
                new GeometryHandle[]{new GeometryHandle((long) -27273042329606L, (long) -27273042329609L, (long) -27273042329614L), new GeometryHandle((long) -27273042329608L, (long) -27273042329607L, (long) -27273042329615L), new GeometryHandle((long) -27273042329606L, (long) -27273042329613L, (long) -27273042329616L), new GeometryHandle((long) -27273042329610L, (long) -27273042329607L, (long) 0L)}, null,
                new GeometryPath2[]{new GeometryPath2(new byte[]{1, 2, 2, 5, 0},
                        new long[]{0L, 0L, 21600L, 0L, 21600L, 17322L, 10800L, 17322L, 10800L, 23922L, 0L, 20172L},
                        (long) 21600L, (long) 21600L, (byte) 1, (boolean) true, (boolean) true)},
                new LongPair2((long) -27273042329608L, (long) -27273042329609L), new LongPair2((long) -27273042329610L, (long) -27273042329612L));
    }
}
