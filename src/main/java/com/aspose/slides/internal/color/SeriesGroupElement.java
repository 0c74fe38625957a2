package com.aspose.slides.internal.color;

/**
 * A physical resolution: pixels per unit along X and along Y.
 */
public class SeriesGroupElement {
    private final double pixelsPerUnitX;
    private final double pixelsPerUnitY;

    public SeriesGroupElement(double pixelsPerUnitX, double pixelsPerUnitY) {
        this.pixelsPerUnitX = pixelsPerUnitX;
        this.pixelsPerUnitY = pixelsPerUnitY;
    }

    public double pixelsPerUnitX() {
        return pixelsPerUnitX;
    }

    public double pixelsPerUnitY() {
        return pixelsPerUnitY;
    }
}
