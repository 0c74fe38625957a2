/*
 * Collects a path as points with a parallel list of per-point type codes, plus a closed flag.
 * addPoint appends to both lists together, so entry i of getPoints matches entry i of getIndices.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class GeometryPathData {
    GeometryPathData() {
        points = new List<com.aspose.slides.internal.drawing2.PointD>();
        indices = new List<Integer>();
    }

    boolean isClosed() {
        return closed;
    }

    void setClosed(boolean value) {
        closed = value;
    }

    int[] getIndices() {
        // Both getters build a fresh array from the list on each call.
        int[] indices = new int[this.indices.size()];
        for (int i = 0; i < this.indices.size(); i++) {
            indices[i] = this.indices.get_Item(i).intValue();
        }
        return indices;
    }

    com.aspose.slides.internal.drawing2.PointD[] getPoints() {
        com.aspose.slides.internal.drawing2.PointD[] points = new com.aspose.slides.internal.drawing2.PointD[this.points.size()];
        for (int i = 0; i < points.length; i++) {
            points[i] = this.points.get_Item(i);
        }
        return points;
    }

    void addPoint(com.aspose.slides.internal.drawing2.PointD point, int type) {
        // The point is stored as a copy, so later changes to the caller's point do not alter the
        // path.
        points.addItem(point.copy());
        indices.addItem(type);
    }

    private final List<com.aspose.slides.internal.drawing2.PointD> points;
    private final List<Integer> indices;
    private boolean closed = false;
}
