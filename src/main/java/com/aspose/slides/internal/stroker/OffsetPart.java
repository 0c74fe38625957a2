package com.aspose.slides.internal.stroker;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.path3.PathSink;

/**
 * An offset end: the outline is cut back to the square's inner corners.
 */
public abstract class OffsetPart extends TrimmingPart {
    protected OffsetPart(float lineWidth, PathSink path, PointD origStart, PointD origEnd, PointD leftOuter,
                 PointD rightOuter) {
        super(lineWidth, path, origStart, origEnd, leftOuter, rightOuter);
    }
}
