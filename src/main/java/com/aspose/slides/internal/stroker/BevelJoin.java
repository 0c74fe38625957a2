/*
 * Builds a join part that works on the last contour: updateStart passes reverse iterators over
 * endContour's lists to trimItems and merges the results with mergeBackward into the sink's last
 * contour, updateEnd appends the trim points, and render emits a four-point outline that flush
 * later closes.
 */
package com.aspose.slides.internal.stroker;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.path3.PathSink;

/**
 * Class to make a bevel join in border circuit.
 */
public class BevelJoin extends CornerPart {
    public BevelJoin(float lineWidth, PathSink path, PointD origStart, PointD origEnd, PointD leftOuter,
                     PointD rightOuter) {
        super(lineWidth, path, origStart, origEnd, leftOuter, rightOuter);
    }

    @Override
    public void updateStart() {
        computeOffsets(endNeighbor, endPoint);

        swapPoints(startOuter, startInner);
        swapPoints(endOuter, endInner);

        startTrim = trimItems(endContour.getStart().reverseIterator());
        endTrim = trimItems(endContour.getEnd().reverseIterator());

        mergeBackward(sink.lastContour().getStart(), startTrim.getItems());
        mergeBackward(sink.lastContour().getEnd(), endTrim.getItems());
    }

    @Override
    public void updateEnd() {
        // A null trim point adds nothing; addLineTo appends to the current contour's start list,
        // addPoint to its end list.
        if (startTrim.getPoint() != null)
            sink.addLineTo(startTrim.getPoint().getX(), startTrim.getPoint().getY());

        if (endTrim.getPoint() != null)
            sink.addPoint(endTrim.getPoint().getX(), endTrim.getPoint().getY());
    }

    @Override
    public void render() {
        sink.addMoveTo(startOuter.getX(), startOuter.getY());
        sink.addLineTo(endOuter.getX(), endOuter.getY());
        sink.addLineTo(endInner.getX(), endInner.getY());
        sink.addLineTo(startInner.getX(), startInner.getY());
    }
}
