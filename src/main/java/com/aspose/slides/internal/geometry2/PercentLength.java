package com.aspose.slides.internal.geometry2;

/**
 * Length kind given as a percentage of the base, in thousandths of a percent (100000 is 100%).
 */
final class PercentLength extends LengthKind {
    private final int value;

    public PercentLength(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public PercentLength copy() {
        return new PercentLength(value);
    }
}
