package com.aspose.slides.internal.emfplusdata;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.records3.Handle;

/**
 * The boundary of an EMF+ path gradient brush given as a list of points.
 */
public class PointsAnchor extends Handle {
    private PointD[] points;

    public final PointD[] getPoints() {
        return this.points;
    }

    public final void setPoints(PointD[] value) {
        this.points = value;
    }
}
