package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.drawing2.PointD;

/**
 * One entry of an EMF+ point array. Each kind keeps the encoding it was stored in (16-bit
 * compressed, 7/15-bit relative or 32-bit float) and reports how many bytes that encoding takes;
 * all of them resolve to the absolute location that getPoint returns. The path point type entries
 * of a path share this base but carry no location, so theirs stays at the origin.
 */
public abstract class PointData {
    private final float x;
    private final float y;

    protected PointData() {
        this(0f, 0f);
    }

    protected PointData(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * The absolute location; a new object on each call, so callers may change it.
     */
    public final PointD getPoint() {
        return new PointD(x, y);
    }

    public final PointD toPointF() {
        return getPoint();
    }

    /**
     * Number of bytes the entry takes in the record data.
     */
    public abstract int getSize();
}
