/*
 * Builds a miter join part on the first contour: updateStart computes offsets from startNeighbor
 * to startPoint, passes startInner, endInner and forward iterators over startContour's lists to
 * trimItems, and merges the results with mergeForward into the sink's first contour.
 */
package com.aspose.slides.internal.stroker;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.path3.PathSink;

/**
 * Class to make a miter join in border circuit.
 */
public class MiterJoin extends OffsetPart {
    public MiterJoin(float lineWidth, PathSink path, PointD origStart, PointD origEnd, PointD leftOuter,
                     PointD rightOuter) {
        super(lineWidth, path, origStart, origEnd, leftOuter, rightOuter);
    }

    @Override
    public void updateStart() {
        computeOffsets(startNeighbor, startPoint);

        startTrim = trimItems(startInner, startContour.getStart().forwardIterator());
        endTrim = trimItems(endInner, startContour.getEnd().forwardIterator());
        mergeForward(sink.firstContour().getStart(), startTrim.getItems());
        mergeForward(sink.firstContour().getEnd(), endTrim.getItems());
    }

    @Override
    public void updateEnd() {
        // Trim points are inserted at the front of the first contour through moveTo and lineTo,
        // and only when present.
        if (startTrim.getPoint() != null)
            sink.moveTo(startTrim.getPoint().getX(), startTrim.getPoint().getY());

        if (endTrim.getPoint() != null)
            sink.lineTo(endTrim.getPoint().getX(), endTrim.getPoint().getY());
    }

    @Override
    public void render() {
        // flush closes the outline from endOuter back to endInner.
        sink.addMoveTo(endInner.getX(), endInner.getY());
        sink.addLineTo(startOuter.getX(), startOuter.getY());
        sink.addLineTo(startInner.getX(), startInner.getY());
        sink.addLineTo(endOuter.getX(), endOuter.getY());
    }
}
