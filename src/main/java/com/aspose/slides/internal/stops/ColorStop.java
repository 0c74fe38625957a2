package com.aspose.slides.internal.stops;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * A colour at a position along a gradient, the position a fraction in [0, 1].
 */
public final class ColorStop {
    private final float position;
    private final ArgbColor color;

    public ColorStop(float position, ArgbColor color) {
        this.position = position;
        this.color = color.copy();
    }

    public float getPosition() {
        return position;
    }

    public ArgbColor getColor() {
        return color.copy();
    }

    @Override
    public String toString() {
        return position + ": " + color;
    }
}
