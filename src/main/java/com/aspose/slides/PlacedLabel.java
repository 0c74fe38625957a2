package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;

/**
 * Where the data label of one point of a 3-D bar chart goes: the series and point it labels and
 * the centre of the label.
 */
class PlacedLabel {
    private final int seriesIndex;
    private final int pointIndex;
    private final PointD center;

    PlacedLabel(int seriesIndex, int pointIndex, PointD center) {
        this.seriesIndex = seriesIndex;
        this.pointIndex = pointIndex;
        this.center = center;
    }

    final int getSeriesIndex() {
        return seriesIndex;
    }

    final int getPointIndex() {
        return pointIndex;
    }

    final PointD getCenter() {
        return center;
    }
}
