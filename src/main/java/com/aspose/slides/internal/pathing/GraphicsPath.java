package com.aspose.slides.internal.pathing;

/**
 * Receives a path segment by segment; finish is called once after the last segment.
 */
public interface GraphicsPath {
    void moveTo(float x, float y);

    void lineTo4(float x, float y);

    void quadTo2(float x1, float y1, float x2, float y2);

    void curveTo2(float x1, float y1, float x2, float y2, float x3, float y3);

    /**
     * Closes the current subpath.
     */
    void closePath2();

    void finish();
}
