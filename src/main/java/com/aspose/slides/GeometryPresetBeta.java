/*
 * Builds, from literals alone, a preset geometry with no adjustments, guides, handles, rectangles
 * or coordinate pairs, only two paths.
 */
package com.aspose.slides;

class GeometryPresetBeta
{
    public static Geometry2DPPTXUnsupportedProps create()
    {
        // Both paths give coordinates between 0 and 10 inside a 10 by 10 grid, two values for each
        // nonzero command code.
        return new Geometry2DPPTXUnsupportedProps
            (
                /*avList*/new AdjustmentValue[]
                {
                },

                /*gdList*/new GuideFormula[]
                {
                },

                null,

                null,

                /*geometryPath2List*/new GeometryPath2[]
                {
                    new GeometryPath2(/*commands*/new byte[]{1, 2, 1, 2}, /*command parameters*/new long[]{5L, 0L, 5L, 10L, 0L, 5L, 10L, 5L}, /*gridWidth*/10L, /*gridHeight*/10L, (byte)0, true, false),
                    new GeometryPath2(/*commands*/new byte[]{1, 2, 2, 2, 0}, /*command parameters*/new long[]{0L, 0L, 0L, 10L, 10L, 10L, 10L, 0L}, /*gridWidth*/10L, /*gridHeight*/10L, (byte)1, false, true),
                },

                null,
                null
            );
        }
}
