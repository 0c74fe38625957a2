/*
 * Keeps a point's two signed 16-bit coordinates and hands them to PointData as floats, which
 * PointData's equality compares. hashCode and toString read the shorts.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.ms.System.StringHelper;

/**
 * A compressed EMF+ point: two signed 16-bit coordinates, 4 bytes.
 */
public final class ShortPoint extends PointData {
    private final short x;
    private final short y;

    public ShortPoint(short x, short y) {
        super(x, y);
        this.x = x;
        this.y = y;
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public int hashCode() {
        // For example, x=1 and y=2 give 397 ^ 2 = 399.
        return (x * 397) ^ y;
    }

    @Override
    public String toString() {
        return StringHelper.format("X: {0}, Y: {1}", x, y);
    }
}
