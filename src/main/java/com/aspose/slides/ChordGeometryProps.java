/*
 * Builds a Geometry2DPPTXUnsupportedProps for a chord outline from fixed tables with six
 * GuideFormula entries, three handles and one path.
 */
package com.aspose.slides;

class ChordGeometryProps {
    /**
     * Each call returns a new object, so nothing is shared between callers.
     */
    public static Geometry2DPPTXUnsupportedProps createGeometry() {
        // Only ir and ib are flagged false; both scale by 3 over 4. The path's twelve long values
        // are small literals from 0 to 2, the same bound as the 2L, 2L pair passed right after the
        // array, and its seven command bytes end in 0.
        return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[]{},
                new GuideFormula[]{new GuideFormula("ir", (byte) 0, -27273042329602L, 3L, 4L, false), new GuideFormula("ib", (byte) 0, -27273042329603L, 3L, 4L, false), new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true), new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true), new GuideFormula("wd4", (byte) 0, -27273042329602L, 1L, 4L, true), new GuideFormula("hd4", (byte) 0, -27273042329603L, 1L, 4L, true)},
                new GeometryHandle[]{new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329614L), new GeometryHandle(-27273042329606L, -27273042329607L, -27273042329614L), new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329615L)}, null,
                new GeometryPath2[]{new GeometryPath2(new byte[]{1, 2, 2, 2, 2, 2, 0},
                        new long[]{0L, 0L, 2L, 0L, 1L, 1L, 2L, 2L, 0L, 2L, 1L, 1L},
                        2L, 2L, (byte) 1, true, true)},
                new LongPair2(-27273042329616L, -27273042329617L), new LongPair2(-27273042329612L, -27273042329613L));
    }
}
