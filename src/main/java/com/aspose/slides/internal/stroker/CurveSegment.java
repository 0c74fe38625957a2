/*
 * Builds a curve segment part on the last contour: updateStart computes offsets from endNeighbor
 * to endPoint, passes startInner, endInner and reverse iterators over endContour's lists to
 * trimItems, and merges the results with mergeBackward into the sink's last contour.
 */
package com.aspose.slides.internal.stroker;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.path3.PathSink;

/**
 * Class to make a curve segment in a border.
 */
public class CurveSegment extends OffsetPart {

    public CurveSegment(float lineWidth, PathSink path, PointD origStart, PointD origEnd, PointD leftOuter,
                        PointD rightOuter) {
        super(lineWidth, path, origStart, origEnd, leftOuter, rightOuter);
    }

    @Override
    public void updateStart() {
        computeOffsets(endNeighbor, endPoint);

        swapPoints(startInner, endInner);

        startTrim = trimItems(startInner, endContour.getStart().reverseIterator());
        endTrim = trimItems(endInner, endContour.getEnd().reverseIterator());

        mergeBackward(sink.lastContour().getStart(), startTrim.getItems());
        mergeBackward(sink.lastContour().getEnd(), endTrim.getItems());
    }

    @Override
    public void updateEnd() {
        // Trim points are appended only when present: the start one through addLineTo, the end one
        // through addPoint.
        if (startTrim.getPoint() != null)
            sink.addLineTo(startTrim.getPoint().getX(), startTrim.getPoint().getY());

        if (endTrim.getPoint() != null)
            sink.addPoint(endTrim.getPoint().getX(), endTrim.getPoint().getY());
    }

    @Override
    public void render() {
        // flush closes this outline back to startInner.
        sink.addMoveTo(startInner.getX(), startInner.getY());
        sink.addLineTo(startOuter.getX(), startOuter.getY());
        sink.addLineTo(endInner.getX(), endInner.getY());
        sink.addLineTo(endOuter.getX(), endOuter.getY());
    }
}
