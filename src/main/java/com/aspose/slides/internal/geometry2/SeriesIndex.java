package com.aspose.slides.internal.geometry2;

/**
 * A list number or list level.
 */
public final class SeriesIndex {
    private final int value;

    public SeriesIndex(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
