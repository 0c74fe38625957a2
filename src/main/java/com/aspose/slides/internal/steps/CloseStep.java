package com.aspose.slides.internal.steps;

import com.aspose.slides.internal.stroking.GradientPath;
import com.aspose.slides.internal.stroking.StrokeSegment;

/**
 * State after a figure's first drawing call: further calls join on to the outline, and closing or
 * ending the figure writes the segments out.
 */
public class CloseStep extends OffsetStep {
    public CloseStep(GradientPath path) {
        super(path);
    }

    // A move without closing ends the open figure before the next one starts.
    @Override
    public void moveTo(float x, float y) {
        path.renderSegments(false);
        super.moveTo(x, y);
    }

    @Override
    public void lineTo(float x, float y) {
        addLine(x, y, false);
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        addQuad(x1, y1, x2, y2, false);
    }

    @Override
    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        addCubic(x1, y1, x2, y2, x3, y3, false);
    }

    /**
     * Draws the closing line back to the figure start; a closed path also closes each segment's
     * forward side. The segments are then rendered as a contour.
     */
    @Override
    public void closeFigure() {
        addLine(start().getX(), start().getY(), false);
        if (path.isClosed()) {
            for (StrokeSegment segment : path.getSegments())
                path.closeSegment(segment);
        }
        path.renderSegments(true);
        resetToStart();
    }

    @Override
    public void endFigure() {
        path.renderSegments(false);
        resetToStart();
    }
}
