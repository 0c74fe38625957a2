/*
 * Receives path commands as a GraphicsPath and Canvas, mirrors each one to the out path, and hands
 * it to the current step object. The step changes with each command: moveTo switches to the curve
 * step, drawing commands switch to the close step, and closeFigure or endFigure switch back to the
 * line step. Stroke geometry is gathered per StrokeSegment, each pairing one alignment with one
 * color stop; its forward list is appended at the end, and its backward list is filled at either
 * end. renderSegments lets the outline renderer run, then writes each segment's lists into
 * graphics and clears them.
 */
package com.aspose.slides.internal.stroking;

import com.aspose.slides.internal.curves.PathAlignment;
import com.aspose.slides.internal.curves.PathAlignmentFactory;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.graphics.GraphicsPath;
import com.aspose.slides.internal.graphics.PathIterator2;
import com.aspose.slides.internal.style.PathStyle;
import com.aspose.slides.internal.path2.PathItem;
import com.aspose.slides.internal.path2.PathItemList;
import com.aspose.slides.internal.steps.CloseStep;
import com.aspose.slides.internal.steps.CurveStep;
import com.aspose.slides.internal.steps.LineStep;
import com.aspose.slides.internal.steps.PathStep;
import com.aspose.slides.internal.stops.ColorStop;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GradientPath implements Canvas, GraphicsPath {
    private final Pen outline;
    private final float strokeWidth;
    private final boolean closed;
    private final GraphicsPath graphics;
    /**
     * Receives an unchanged copy of every incoming path command.
     */
    private final GraphicsPath out;
    private final OutlineRenderer effect;
    private final GradientPathState state;
    private final List<StrokeSegment> segments;
    /**
     * True when exactly one alignment was given; that alignment then becomes the current segment
     * instead of a neutral one.
     */
    private final boolean singleSegment;
    /**
     * Starts at lineStep and is replaced after every command. The step objects are built with this
     * path, so they can call back into it.
     */
    private PathStep currentStep;
    private final LineStep lineStep;
    private final CurveStep curveStep;
    private final CloseStep closeStep;

    public GradientPath(PathStyle pathStyle, boolean close, GraphicsPath gr, GraphicsPath out, OutlineRenderer outlineRenderer, List<PathAlignment> segments, List<ColorStop> stops) {
        this.outline = pathStyle.getPen();
        this.strokeWidth = pathStyle.getPen().getWidth();
        this.closed = close;
        this.graphics = gr;
        this.out = out;
        this.effect = outlineRenderer;
        this.state = new GradientPathState();

        // Alignments and stops are paired by index. The assert runs only with assertions enabled;
        // without it, a shorter stops list throws IndexOutOfBoundsException, and extra stops are
        // ignored.
        this.segments = new ArrayList<>(segments.size());
        assert segments.size() == stops.size();
        for (int i = 0; i < segments.size(); i++) {
            PathAlignment segment = segments.get(i);
            ColorStop stop = stops.get(i);
            this.segments.add(new StrokeSegment(segment, stop));
        }
        this.singleSegment = segments.size() == 1;

        if (singleSegment)
            this.state.currentSegment = segments.get(0);
        else
            this.state.currentSegment = PathAlignmentFactory.createNeutralAlignment(pathStyle);

        lineStep = new LineStep(this);
        curveStep = new CurveStep(this);
        closeStep = new CloseStep(this);
        currentStep = lineStep;
    }

    @Override
    public void moveTo(float x, float y) {
        currentStep.moveTo(x, y);
        currentStep = curveStep;

        out.moveTo(x, y);
    }

    @Override
    public void lineTo(float x, float y) {
        currentStep.lineTo(x, y);
        currentStep = closeStep;

        out.lineTo(x, y);
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        currentStep.quadTo(x1, y1, x2, y2);
        currentStep = closeStep;

        out.quadTo(x1, y1, x2, y2);
    }

    @Override
    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        currentStep.cubicTo(x1, y1, x2, y2, x3, y3);
        currentStep = closeStep;

        out.cubicTo(x1, y1, x2, y2, x3, y3);
    }

    @Override
    public void closeFigure() {
        currentStep.closeFigure();
        currentStep = lineStep;

        out.closeFigure();
    }

    @Override
    public void endFigure() {
        currentStep.endFigure();
        currentStep = lineStep;

        out.endFigure();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public boolean isSingleSegment() {
        return singleSegment;
    }

    public boolean isClosed() {
        return closed;
    }

    public GradientPathState getState() {
        return state;
    }

    public List<StrokeSegment> getSegments() {
        return segments;
    }

    /**
     * Replaces the point of the first forward item; an empty list is left unchanged.
     */
    public void strokeSegment(StrokeSegment segment, PointD point) {
        applyStroke(segment.forward, point);
    }

    public void strokeSegmentAlt(StrokeSegment segment, PointD point) {
        applyStroke(segment.backward, point);
    }

    /**
     * The outer variants instead set the end point of the last item, which they reach through a
     * descending iterator.
     */
    public void strokeSegmentOuter(StrokeSegment segment, PointD point) {
        applyStrokeAlt(segment.forward, point);
    }

    public void strokeSegmentOuterAlt(StrokeSegment segment, PointD point) {
        applyStrokeAlt(segment.backward, point);
    }

    private void applyStroke(PathItemList pathItems, PointD currentPoint) {
        Iterator<PathItem> items = pathItems.iterator();
        if (items.hasNext()) {
            PathItem first = items.next();
            first.setPoint(currentPoint);
        }
    }

    private void applyStrokeAlt(PathItemList pathItems, PointD currentPoint) {
        Iterator<PathItem> items = pathItems.descendingIterator();
        if (items.hasNext()) {
            PathItem last = items.next();
            last.setEndPoint(currentPoint);
        }
    }

    @Override
    public boolean hasColorStops() {
        // Looks only at the first segment, and throws IndexOutOfBoundsException when there are no
        // segments.
        return segmentHasColorStops(segments.get(0));
    }

    public boolean segmentHasColorStops(StrokeSegment segment) {
        // True when the forward list is non-empty and starts with an item of type 2.
        return segment.forward.size() > 0 && segment.forward.first().getType() == 2;
    }

    public void setPointF(StrokeSegment segment, float x, float y) {
        segment.forward.addLast(PathItem.moveTo(x, y));
    }

    @Override
    public void lineToFirst(float x, float y) {
        lineToPoint(segments.get(0), x, y);
    }

    public void lineToPoint(StrokeSegment segment, float x, float y) {
        segment.forward.addLast(PathItem.lineTo(x, y));
    }

    public void moveToPoint(StrokeSegment segment, float x, float y) {
        // Despite its name, this appends a line item to the backward list; addPoint routes outer
        // points here and inner points to the forward list.
        segment.backward.addLast(PathItem.lineTo(x, y));
    }

    @Override
    public void moveToFirst(float x, float y) {
        moveToOutline(segments.get(0), x, y);
    }

    public void moveToOutline(StrokeSegment segment, float x, float y) {
        // Prepends to the backward list, so points added this way come out in reverse call order
        // when the list is read front to back.
        segment.backward.addFirst(PathItem.lineTo(x, y));
    }

    public void addPoint(StrokeSegment segment, float x, float y, boolean outer) {
        if (outer)
            moveToPoint(segment, x, y);
        else
            lineToPoint(segment, x, y);
    }

    public void setQuadPoints(StrokeSegment segment, float x1, float y1, float x2, float y2) {
        segment.forward.addLast(PathItem.quadTo(x1, y1, x2, y2));
    }

    public void addQuadPoints(StrokeSegment segment, float x1, float y1, float x2, float y2, boolean outer) {
        if (outer)
            addQuadOutline(segment, x1, y1, x2, y2);
        else
            setQuadPoints(segment, x1, y1, x2, y2);
    }

    public void addQuadOutline(StrokeSegment segment, float x1, float y1, float x2, float y2) {
        segment.backward.addLast(PathItem.quadTo(x1, y1, x2, y2));
    }

    @Override
    public void cubicToFirst(float x1, float y1, float x2, float y2, float x3, float y3) {
        setCurvePoints(segments.get(0), x1, y1, x2, y2, x3, y3);
    }

    public void setCurvePoints(StrokeSegment segment, float x1, float y1, float x2, float y2, float x3, float y3) {
        segment.forward.addLast(PathItem.cubicTo(x1, y1, x2, y2, x3, y3));
    }

    public void addCurveOutline(StrokeSegment segment, float x1, float y1, float x2, float y2, float x3, float y3) {
        segment.backward.addLast(PathItem.cubicTo(x1, y1, x2, y2, x3, y3));
    }

    @Override
    public void cubicToFirstOutline(float x1, float y1, float x2, float y2, float x3, float y3) {
        addCurveToOutline(segments.get(0), x1, y1, x2, y2, x3, y3);
    }

    public void addCurveToOutline(StrokeSegment segment, float x1, float y1, float x2, float y2, float x3, float y3) {
        // Prepends, unlike addCurveOutline, which appends, so this curve goes ahead of the earlier
        // backward items.
        segment.backward.addFirst(PathItem.cubicTo(x1, y1, x2, y2, x3, y3));
    }

    public void addCurvePoints(StrokeSegment segment, float x1, float y1, float x2, float y2, float x3, float y3, boolean outer) {
        if (outer)
            addCurveOutline(segment, x1, y1, x2, y2, x3, y3);
        else
            setCurvePoints(segment, x1, y1, x2, y2, x3, y3);
    }

    public void closeSegment(StrokeSegment segment) {
        // Appends a close item to the forward list only.
        segment.forward.addLast(PathItem.close());
    }

    /**
     * The outline renderer runs with this path before any segment is emitted. Each segment is then
     * written forward list first, then backward list, and both lists are cleared, so a second call
     * emits only what was added since.
     */
    public void renderSegments(boolean isCountour) {
        effect.render(this, isCountour);

        for (StrokeSegment segment : segments) {
            renderStroke(segment);
            renderOutline(segment);

            flushOutline();
        }
    }

    private void renderStroke(StrokeSegment segment) {
        PathIterator2.emitForward(segment.forward, graphics);
        segment.forward.clear();
    }

    private void renderOutline(StrokeSegment segment) {
        // A closed path skips the backward list but still clears it.
        if (!closed)
            PathIterator2.emitBackward(segment.backward, graphics);
        segment.backward.clear();
    }

    private void flushOutline() {
        // Open paths close the figure after each segment; closed paths leave it open for endPath.
        if (!closed)
            graphics.closeFigure();
    }

    public void endPath() {
        // Ends the current figure on graphics, not on out.
        graphics.endFigure();
    }

}
