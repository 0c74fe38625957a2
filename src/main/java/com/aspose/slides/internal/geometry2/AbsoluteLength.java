/*
 * Holds one fixed length that is set once; copy returns a new instance with the same value.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Length kind given as an absolute length.
 */
final class AbsoluteLength extends LengthKind {
    private final double value;

    public AbsoluteLength(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    /**
     * The covariant return type lets callers keep the absolute value without a cast.
     */
    @Override
    public AbsoluteLength copy() {
        return new AbsoluteLength(value);
    }
}
