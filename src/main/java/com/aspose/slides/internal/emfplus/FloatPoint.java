/*
 * Keeps a point's two floats and also passes them to PointData, so equality comes from PointData's
 * isEqualTo on those floats, while hashCode and toString read the copies kept here.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;

/**
 * An EMF+ point of two 32-bit floats, 8 bytes.
 */
public final class FloatPoint extends PointData {
    private final float x;
    private final float y;

    public FloatPoint(float x, float y) {
        super(x, y);
        this.x = x;
        this.y = y;
    }

    @Override
    public int getSize() {
        return 8;
    }

    @Override
    public int hashCode() {
        return (FloatHelper.hashCode2(x) * 397) ^ FloatHelper.hashCode2(y);
    }

    @Override
    public String toString() {
        return StringHelper.format("X: {0}, Y: {1}", x, y);
    }
}
