/*
 * Builds a line segment part on the first contour: updateStart computes offsets from startNeighbor
 * to startPoint, passes forward iterators over startContour's lists to trimItems, and merges the
 * results with mergeForward into the sink's first contour.
 */
package com.aspose.slides.internal.stroker;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.path3.PathSink;

/**
 * Class to make a line segment in a border.
 */
public class LineSegment extends SegmentPart {
    public LineSegment(float lineWidth, PathSink path, PointD origStart, PointD origEnd, PointD leftOuter,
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
        // moveTo and lineTo insert at the front of the first contour's start and end lists; a null
        // trim point inserts nothing.
        if (startTrim.getPoint() != null)
            sink.moveTo(startTrim.getPoint().getX(), startTrim.getPoint().getY());

        if (endTrim.getPoint() != null)
            sink.lineTo(endTrim.getPoint().getX(), endTrim.getPoint().getY());
    }


    @Override
    public void render() {
        // flush closes this outline back to endOuter.
        sink.addMoveTo(endOuter.getX(), endOuter.getY());
        sink.addLineTo(endInner.getX(), endInner.getY());
        sink.addLineTo(startInner.getX(), startInner.getY());
        sink.addLineTo(startOuter.getX(), startOuter.getY());
    }
}
