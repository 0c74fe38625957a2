package com.aspose.slides.internal.geometry2;

/**
 * A font length of a shape; line layouts scale a default by the outline level when none is set.
 */
final class FontRef {
    private final double value;

    public FontRef(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    public FontRef copy() {
        return new FontRef(value);
    }
}
