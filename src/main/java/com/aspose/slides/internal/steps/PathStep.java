package com.aspose.slides.internal.steps;

/**
 * One state of a gradient path's figure: before the first move, after the move and after the
 * first drawing call. Each call adds the offset outline of the figure to the path's segments.
 */
public interface PathStep {
    void moveTo(float x, float y);

    void lineTo(float x, float y);

    void quadTo(float x1, float y1, float x2, float y2);

    void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3);

    void closeFigure();

    void endFigure();
}
