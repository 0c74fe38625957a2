/*
 * Collects stroke geometry as contours and writes them into a Path2D. Append calls add items to
 * the last contour, creating one when none exists, while moveTo and lineTo insert at the front of
 * the first contour. stroke builds a start and an end part, runs their update steps, then flushes,
 * renders and flushes each part in turn; every flush drains and clears all contours.
 */
package com.aspose.slides.internal.path3;

import com.aspose.slides.internal.drawing2.PointD;
import java.awt.geom.Path2D;
import com.aspose.slides.internal.stroker.StrokePart;
import com.aspose.slides.internal.stroker.StrokePartFactory;

import java.awt.geom.IllegalPathStateException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class PathBuilder implements PathSink {
    private final float lineWidth;

    protected final Path2D output;

    protected final int startCap;
    protected final int endCap;
    protected final int joinType;

    protected final List<Contour> contours = new ArrayList<Contour>();

    protected PathBuilder(float lineWidth, Path2D output, int startCap, int endCap, int joinType) {
        this.lineWidth = lineWidth;
        this.output = output;
        this.startCap = startCap;
        this.endCap = endCap;
        this.joinType = joinType;
    }

    @Override
    public void moveTo(float x, float y) {
        // firstContour throws IndexOutOfBoundsException when no contour exists; the item goes to
        // the front, so it is drawn before anything appended later.
        firstContour().addStartFirst(StrokeItem.ofPoint(x, y));
    }

    @Override
    public void lineTo(float x, float y) {
        firstContour().addEndFirst(StrokeItem.ofMove(x, y));
    }

    @Override
    public void addMoveTo(float x, float y) {
        currentContour().addStartLast(StrokeItem.ofPoint(x, y));
    }

    @Override
    public void addLineTo(float x, float y) {
        currentContour().addStartLast(StrokeItem.ofMove(x, y));
    }

    @Override
    public void quadTo(float x0, float y0, float x1, float y1, float x2, float y2) {
        // x0 and y0 are dropped: the curve starts from the path's current point when drawn.
        currentContour().addStartLast(StrokeItem.ofQuad(x1, y1, x2, y2));
    }

    @Override
    public void cubicTo(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        currentContour().addStartLast(StrokeItem.ofCubic(x1, y1, x2, y2, x3, y3));
    }

    @Override
    public void addPoint(float x, float y) {
        currentContour().addEndLast(StrokeItem.ofMove(x, y));
    }

    @Override
    public void quadToPrev(float x0, float y0, float x1, float y1, float x2, float y2) {
        // Stores (x0, y0) as the destination, and cubicToPrev also swaps the controls, so drawing
        // the reversed end list runs the curve back toward its first point.
        currentContour().addEndLast(StrokeItem.ofQuad(x1, y1, x0, y0));
    }

    @Override
    public void cubicToPrev(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        currentContour().addEndLast(StrokeItem.ofCubic(x2, y2, x1, y1, x0, y0));
    }

    @Override
    public void beginNewContour() {
        addContour();
    }

    @Override
    public void stroke(PointD firstPoint, PointD secondPoint, PointD thirdPoint, PointD fourthPoint,
                       PointD fifthPoint, PointD sixthPoint) {
        // With no contour nothing has been collected, so no part is built and nothing is written.
        if (contours.isEmpty())
            return;

        StrokePart start = StrokePartFactory.create(lineWidth, true, startCap, joinType, this, firstPoint,
                secondPoint, thirdPoint, fourthPoint, fifthPoint, sixthPoint);
        StrokePart end = StrokePartFactory.create(lineWidth, false, endCap, joinType, this, firstPoint, secondPoint,
                thirdPoint, fourthPoint, fifthPoint, sixthPoint);

        // Both parts finish updateStart before either runs updateEnd, so all trimming and merging
        // happens before any trim point is added.
        start.updateStart();
        end.updateStart();

        start.updateEnd();
        end.updateEnd();

        // Writes the trimmed contours first and empties the list, so each part's render output
        // starts a fresh contour via currentContour.
        flush();

        start.render();
        flush();

        end.render();
        flush();
    }

    @Override
    public Contour firstContour() {
        return contours.get(0);
    }

    @Override
    public Contour lastContour() {
        return contours.get(contours.size() - 1);
    }

    protected Contour currentContour() {
        if (contours.isEmpty())
            addContour();

        return contours.get(contours.size() - 1);
    }

    protected void addContour() {
        contours.add(new Contour());
    }

    protected void flush() {
        for (Contour contour : contours) {
            // Measured before emitting, since emitting removes every item; an empty contour adds
            // no closePath.
            boolean hasValue = contour.getStart().size() > 0 || contour.getEnd().size() > 0;

            emitStart(contour);
            emitEnd(contour);

            if (hasValue)
                output.closePath();
        }

        contours.clear();
    }

    protected void emitStart(Contour contour) {
        Iterator<StrokeItem> iterator = contour.getStart().forwardIterator();
        while (iterator.hasNext()) {
            iterator.next().drawTo(output);
            // IllegalPathStateException is not caught here, so the first item drawn into an empty
            // path must be a move (type 2).
            iterator.remove();
        }
    }

    protected void emitEnd(Contour contour) {
        Iterator<StrokeItem> iterator = contour.getEnd().reverseIterator();
        while (iterator.hasNext()) {
            StrokeItem item = iterator.next();
            try {
                item.drawTo(output);
            } catch (IllegalPathStateException ex) {
                // the path has no current point yet: start it with a move, then draw the item itself
                int type = item.getType();
                // Type 2 draws as moveTo(values[0], values[1]): a line item (4, [3, 5]) on an
                // empty path gives moveTo(3, 5), then lineTo(3, 5); a quad or cubic moves to its
                // first control point.
                item.setType(2);
                item.drawTo(output);
                item.setType(type);
                item.drawTo(output);
            }
            iterator.remove();
        }
    }
}
