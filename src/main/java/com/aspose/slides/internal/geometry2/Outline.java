/*
 * Immutable outline level; copy returns a new Outline holding the same value.
 */
package com.aspose.slides.internal.geometry2;

/**
 * A shape's outline level, counted from 0.
 */
final class Outline {
    private final int value;

    public Outline(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public Outline copy() {
        return new Outline(value);
    }
}
