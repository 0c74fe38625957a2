/*
 * Builds a Geometry2DPPTXUnsupportedProps for a folded-corner outline from fixed tables with five
 * GuideFormula entries, four handles and one path.
 */
package com.aspose.slides;

class FoldedCornerGeometryProps {
    /**
     * Each call returns a new object with new arrays.
     */
    public static Geometry2DPPTXUnsupportedProps createGeometry() {
        // The formula x2 scales by 5 over 6 and is the only one flagged false. The path's twelve
        // long values mix literals from 0 to 6 with two large negative constants that are also the
        // third arguments of the first two handles, and they are followed by the 6L, 6L pair.
        return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[]{},
                new GuideFormula[]{new GuideFormula("x2", (byte) 0, -27273042329602L, 5L, 6L, false), new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true), new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true), new GuideFormula("wd6", (byte) 0, -27273042329602L, 1L, 6L, true)},
                new GeometryHandle[]{new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329613L), new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329614L), new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329615L), new GeometryHandle(-27273042329610L, -27273042329607L, 0L)}, null,
                new GeometryPath2[]{new GeometryPath2(new byte[]{1, 2, 2, 3, 2, 0},
                        new long[]{0L, 3L, 1L, 0L, 5L, 0L, 1L, 3L, -27273042329613L, -27273042329614L, 1L, 6L},
                        6L, 6L, (byte) 1, true, true)},
                new LongPair2(-27273042329616L, -27273042329609L), new LongPair2(-27273042329612L, -27273042329611L));
    }
}
