package com.aspose.slides.internal.style;

import com.aspose.slides.internal.drawing2.Pen;

/**
 * The pen of a stroke outline job and the minimum width of a stroke (the length of one device
 * unit in source units): a stroke thinner than that is widened to it, so that it stays visible.
 * Custom caps are sized by the pen width.
 */
public final class PathStyle {
    private final Pen pen;
    private final float minimumWidth;

    public PathStyle(Pen pen, float minimumWidth) {
        this.pen = pen;
        this.minimumWidth = minimumWidth;
    }

    public Pen getPen() {
        return pen;
    }

    /**
     * The thinnest width a stroke is drawn with.
     */
    public float getMinimumWidth() {
        return minimumWidth;
    }

    /**
     * The width below which a cap or curve is too small to draw: the minimum width.
     */
    public float getTolerance() {
        return minimumWidth;
    }

    /**
     * The pen width, by which custom caps are scaled.
     */
    public float getScale() {
        return pen.getWidth();
    }

    /**
     * The pen width, as the unit length of custom caps.
     */
    public float getLength() {
        return pen.getWidth();
    }

    /**
     * The pen width, against which the flattening of curved caps is judged.
     */
    public float getCurvature() {
        return pen.getWidth();
    }

    /**
     * The width the stroke is drawn with: the pen width, but at least the minimum width.
     */
    public float getExtent() {
        return Math.max(pen.getWidth(), minimumWidth);
    }

    /**
     * Same as getExtent.
     */
    public float getWidth() {
        return getExtent();
    }
}
