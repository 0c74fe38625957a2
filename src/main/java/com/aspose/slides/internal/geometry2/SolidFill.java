package com.aspose.slides.internal.geometry2;

/**
 * A fill with one ARGB color.
 */
final class SolidFill extends Fill {
    private final int color;

    public SolidFill(int color) {
        this.color = color;
    }

    @Override
    public SolidFill copy() {
        return new SolidFill(color);
    }
}
