/*
 * Holds a path together with its end points, end tangents and stroke and fill bound paths, as
 * plain mutable state. The setters store values unchecked, and every field starts as null.
 * PathGeometryBuilder fills only the path for complex shapes and sets the end and end tangent to
 * null, so readers must accept null for any of them.
 */
package com.aspose.slides.internal.path2;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.StrokeFillPaths;

public class PathGeometry {
    public PathItemList getPath() {
        return path;
    }

    public void setPath(PathItemList path) {
        this.path = path;
    }

    public PointD getStart() {
        return start;
    }

    public void setStart(PointD start) {
        this.start = start;
    }

    public PointD getEnd() {
        return end;
    }

    public void setEnd(PointD end) {
        this.end = end;
    }

    public PointD getStartTangent() {
        return startTangent;
    }

    public void setStartTangent(PointD startTangent) {
        this.startTangent = startTangent;
    }

    public PointD getEndTangent() {
        return endTangent;
    }

    public void setEndTangent(PointD endTangent) {
        this.endTangent = endTangent;
    }

    public StrokeFillPaths getFillBounds() {
        return fillBounds;
    }

    public void setFillBounds(StrokeFillPaths fillBounds) {
        this.fillBounds = fillBounds;
    }

    public StrokeFillPaths getStrokeBounds() {
        return strokeBounds;
    }

    public void setStrokeBounds(StrokeFillPaths strokeBounds) {
        this.strokeBounds = strokeBounds;
    }

    /**
     * The setter stores the list it is given, not a copy, so later edits to that list show up
     * here.
     */
    private PathItemList path;
    private PointD start;
    private PointD end;
    private PointD startTangent;
    private PointD endTangent;
    private StrokeFillPaths fillBounds;
    private StrokeFillPaths strokeBounds;
}
