package com.aspose.slides.internal.stroker;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.path3.PathSink;

/**
 * A corner between the outline's sides: the outline is cut back to where it crosses the square's back edge.
 */
public abstract class CornerPart extends TrimmingPart {
    protected CornerPart(float lineWidth, PathSink path, PointD origStart, PointD origEnd, PointD leftOuter,
                 PointD rightOuter) {
        super(lineWidth, path, origStart, origEnd, leftOuter, rightOuter);
    }
}
