package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;

/**
 * The points of a flattened outline in path order, before they become mesh vertices.
 */
final class Contour {
    private List<PointD> points;

    public Contour(int initialCapacity) {
        points = new List<PointD>(initialCapacity);
    }

    public final void addPoint(PointD point) {
        points.addItem(point);
    }

    public final PointD get(int index) {
        return points.get_Item(index);
    }

    public final int size() {
        return points.size();
    }
}
