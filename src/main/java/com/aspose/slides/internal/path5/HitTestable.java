package com.aspose.slides.internal.path5;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.PathData2;
import com.aspose.slides.internal.shading.Segment;

/**
 * Splits a gradient path into segments around an origin and finds the segment under a point.
 */
interface HitTestable {
    /**
     * Builds the segments from the path points, one colour per point.
     */
    void configure(PathData2 pathData, PointD origin, PointD center, boolean closed, boolean mirrored,
                   ArgbColor[] colors);

    /**
     * The segment that contains the point, or null when none does.
     */
    Segment hitTest(float x, float y);
}
