package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;

/**
 * The figures of one path item, in drawing order. Each figure is a point list.
 */
public final class PathData extends List<PointList> {
    public PathData() {
        super();
    }

    public int getCount() {
        return size();
    }

    public void addFigure(PointList figure) {
        addItem(figure);
    }

    public PointList[] getFigures() {
        return toArray(new PointList[0]);
    }
}
