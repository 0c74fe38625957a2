/*
 * Holds one tab stop's position and alignment code, both fixed at construction; copy returns a new
 * stop with the same two values.
 */
package com.aspose.slides.internal.geometry2;

/**
 * One tab stop: its position and alignment code.
 */
final class TabStop {
    private final double position;
    private final int alignment;

    public TabStop(double position, int alignment) {
        this.position = position;
        this.alignment = alignment;
    }

    public double getPosition() {
        return position;
    }

    public int getAlignment() {
        return alignment;
    }

    public TabStop copy() {
        return new TabStop(position, alignment);
    }
}
