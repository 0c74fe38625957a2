package com.aspose.slides.internal.stroker;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.path3.StrokeItem;

import java.util.List;

/**
 * What trimming one side of a contour gave: the items cut off, in the order they were walked, and
 * the point where the shortened side now ends (null when nothing was cut).
 */
final class Trim {
    private final List<StrokeItem> items;
    private final PointD point;

    Trim(List<StrokeItem> items, PointD point) {
        this.items = items;
        this.point = point;
    }

    List<StrokeItem> getItems() {
        return items;
    }

    PointD getPoint() {
        return point;
    }
}
