package com.aspose.slides.internal.steps;

import com.aspose.slides.internal.stroking.GradientPath;

/**
 * State at the start of a figure. A move sets the figure start; a drawing call without a move
 * begins the figure at the current point.
 */
public class LineStep extends OffsetStep {
    public LineStep(GradientPath path) {
        super(path);
    }

    @Override
    public void lineTo(float x, float y) {
        set(start(), current().getX(), current().getY());
        addLine(x, y, true);
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        set(start(), current().getX(), current().getY());
        addQuad(x1, y1, x2, y2, true);
    }

    @Override
    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        set(start(), current().getX(), current().getY());
        addCubic(x1, y1, x2, y2, x3, y3, true);
    }

    @Override
    public void closeFigure() {
        resetToStart();
    }

    @Override
    public void endFigure() {
        resetToStart();
    }
}
