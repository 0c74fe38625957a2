/*
 * Builds a join part on the first contour: updateStart computes offsets from startNeighbor to
 * startPoint, passes forward iterators over startContour's lists to trimItems and merges the
 * results with mergeForward into the sink's first contour, and updateEnd inserts the trim points
 * at its front.
 */
package com.aspose.slides.internal.stroker;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.path3.PathSink;

/**
 * Class to make a round join in border circuit.
 */
public class RoundJoin extends CornerPart {
    public RoundJoin(float lineWidth, PathSink path, PointD origStart, PointD origEnd, PointD leftOuter,
                     PointD rightOuter) {
        super(lineWidth, path, origStart, origEnd, leftOuter, rightOuter);
    }

    @Override
    public void updateStart() {
        computeOffsets(startNeighbor, startPoint);

        startTrim = trimItems(startContour.getStart().forwardIterator());
        endTrim = trimItems(startContour.getEnd().forwardIterator());

        mergeForward(sink.firstContour().getStart(), startTrim.getItems());
        mergeForward(sink.firstContour().getEnd(), endTrim.getItems());
    }

    @Override
    public void updateEnd() {
        // A null trim point inserts nothing.
        if (startTrim.getPoint() != null)
            sink.moveTo(startTrim.getPoint().getX(), startTrim.getPoint().getY());

        if (endTrim.getPoint() != null)
            sink.lineTo(endTrim.getPoint().getX(), endTrim.getPoint().getY());
    }

    @Override
    public void render() {
        // The outline is made of straight lines only; flush closes it from startOuter back to
        // startInner.
        sink.addMoveTo(startInner.getX(), startInner.getY());
        sink.addLineTo(endInner.getX(), endInner.getY());
        sink.addLineTo(endOuter.getX(), endOuter.getY());
        sink.addLineTo(startOuter.getX(), startOuter.getY());
    }
}
