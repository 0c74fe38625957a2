/*
 * Builds a new default geometry on each call, with no adjustments or guides and two paths on a 10
 * by 10 grid: the first has six commands and twelve coordinates, the second five commands and
 * eight, and their two boolean flags are set the opposite way.
 */
package com.aspose.slides;

class UnsupportedGeometryFactory2 {
    public static Geometry2DPPTXUnsupportedProps createDefaultGeometry() {
        return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[0], new GuideFormula[0], null, null,
                new GeometryPath2[] {
                        new GeometryPath2(new byte[] { 1, 2, 1, 2, 1, 2 },
                                new long[] { 0, 0, 10, 10, 0, 10, 10, 0, 5, 0, 5, 10 }, 10, 10,
                                (byte)0, true, false),
                        new GeometryPath2(new byte[] { 1, 2, 2, 2, 0 },
                                new long[] { 0, 0, 0, 10, 10, 10, 10, 0 }, 10, 10, (byte)1, false,
                                true) }, null, null);
    }
}
