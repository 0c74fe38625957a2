package com.aspose.slides.internal.geometry2;

/**
 * A shape's bevel length; line layouts use -342900 when none is set.
 */
final class Bevel {
    private final double value;

    public Bevel(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    public Bevel copy() {
        return new Bevel(value);
    }
}
