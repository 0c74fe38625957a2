/*
 * Holds an EMF+ rectangle whose four coordinates are stored as signed 16-bit values. getRect
 * widens them to floats on demand. equals, hashCode and toString all read the same four stored
 * shorts, so two instances are equal exactly when all four values match.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

/**
 * A compressed EMF+ rectangle: x, y, width and height as signed 16-bit values, 8 bytes.
 */
public final class CompressedRectData extends RectData {
    private final short x;
    private final short y;
    private final short width;
    private final short height;

    public CompressedRectData(short x, short y, short width, short height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * The rectangle in float coordinates; a new object on each call.
     */
    public FloatRectangle getRect() {
        // Each short widens to float exactly, so negative values stay negative.
        return new FloatRectangle(x, y, width, height);
    }

    public int getSize() {
        return 8;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (!(obj instanceof CompressedRectData)) {
            return false;
        }
        CompressedRectData other = (CompressedRectData) obj;
        return x == other.x && y == other.y && width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        // Shorts widen to int with their sign. For example, x=1, y=2, width=3 and height=4 give 1,
        // then 397 ^ 2 = 399, then 158403 ^ 3 = 158400, then 62884800 ^ 4 = 62884804.
        int hashCode = x;
        hashCode = (hashCode * 397) ^ y;
        hashCode = (hashCode * 397) ^ width;
        hashCode = (hashCode * 397) ^ height;
        return hashCode;
    }

    @Override
    public String toString() {
        return StringHelper.format("X: {0}, Y: {1}, Width: {2}, Height: {3}", x, y, width, height);
    }
}
