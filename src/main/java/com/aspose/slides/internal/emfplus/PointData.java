package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;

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

    /**
     * Equal to an entry of the very same class for which isEqualTo holds.
     */
    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtil.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return isEqualTo((PointData) obj);
    }

    /**
     * Compares with an entry of the same class: by default the locations, NaN equal to NaN.
     */
    protected boolean isEqualTo(PointData other) {
        return FloatHelper.equals(x, other.x) && FloatHelper.equals(y, other.y);
    }
}
