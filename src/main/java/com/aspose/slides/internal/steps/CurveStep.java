/*
 * Handles a figure right after its move: drawing calls pass begin true, so the offset points of
 * the current point become the figure's first points instead of a join.
 */
package com.aspose.slides.internal.steps;

import com.aspose.slides.internal.stroking.GradientPath;

/**
 * State after a figure's move: the first drawing call puts the figure's first offset points.
 */
public class CurveStep extends OffsetStep {
    public CurveStep(GradientPath path) {
        super(path);
    }

    @Override
    public void lineTo(float x, float y) {
        // A zero-length line returns early in addLine and adds no points.
        addLine(x, y, true);
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        addQuad(x1, y1, x2, y2, true);
    }

    @Override
    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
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
