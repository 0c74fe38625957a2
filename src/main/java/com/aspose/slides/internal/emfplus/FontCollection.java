/*
 * Holds an EMF+ rectangle of four 32-bit floats, built from the four values or copied out of a
 * FloatRectangle. getRect makes a new FloatRectangle from the stored values on each call. Equality
 * and hashing both rest on the float bit patterns, so they agree with each other.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

/**
 * An EMF+ rectangle with x, y, width and height as 32-bit floats, 16 bytes.
 */
public final class FontCollection extends RectData {
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public FontCollection(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Reads the four values once, so later changes to rect do not reach this object.
     */
    public FontCollection(FloatRectangle rect) {
        this(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public FloatRectangle getRect() {
        return new FloatRectangle(x, y, width, height);
    }

    public int getSize() {
        return 16;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (!(obj instanceof FontCollection)) {
            return false;
        }
        FontCollection other = (FontCollection) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Float.compare(x, other.x) == 0 && Float.compare(y, other.y) == 0
                && Float.compare(width, other.width) == 0 && Float.compare(height, other.height) == 0;
    }

    @Override
    public int hashCode() {
        // Float.hashCode matches the Float.compare equality above, so equal rectangles hash alike.
        int hashCode = Float.hashCode(x);
        hashCode = (hashCode * 397) ^ Float.hashCode(y);
        hashCode = (hashCode * 397) ^ Float.hashCode(width);
        hashCode = (hashCode * 397) ^ Float.hashCode(height);
        return hashCode;
    }

    @Override
    public String toString() {
        return StringHelper.format("X: {0}, Y: {1}, Width: {2}, Height: {3}", x, y, width, height);
    }
}
