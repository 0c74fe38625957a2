/*
 * Builds a Geometry2DPPTXUnsupportedProps for a flowchart outline from fixed tables with five
 * GuideFormula entries, four handles and one path.
 */
package com.aspose.slides;

class FlowChartGeometryProps {
    /**
     * A new object is built on every call.
     */
    public static Geometry2DPPTXUnsupportedProps createGeometry() {
        // The formulas y1 and y2 scale by 17322 and 20172 over 21600. The same two literals appear
        // in the path's twelve long values, which are followed by the 21600L, 21600L pair. Only
        // the 3cd4, cd2 and cd4 entries are flagged true.
        return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[]{},
                new GuideFormula[]{new GuideFormula("y1", (byte) 0, -27273042329603L, 17322L, 21600L, false), new GuideFormula("y2", (byte) 0, -27273042329603L, 20172L, 21600L, false), new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true), new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)},
                new GeometryHandle[]{new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329614L), new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329615L), new GeometryHandle(-27273042329606L, -27273042329613L, -27273042329616L), new GeometryHandle(-27273042329610L, -27273042329607L, 0L)}, null,
                new GeometryPath2[]{new GeometryPath2(new byte[]{1, 2, 2, 5, 0},
                        new long[]{0L, 0L, 21600L, 0L, 21600L, 17322L, 10800L, 17322L, 10800L, 23922L, 0L, 20172L},
                        21600L, 21600L, (byte) 1, true, true)},
                new LongPair2(-27273042329608L, -27273042329609L), new LongPair2(-27273042329610L, -27273042329612L));
    }
}
