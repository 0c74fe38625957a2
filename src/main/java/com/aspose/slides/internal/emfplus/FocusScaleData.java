/*
 * Stores the X and Y focus scales and a count for a gradient, with value equality, a 397-based
 * hash, a labelled string and a fixed byte size.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public final class FocusScaleData extends PrimitiveData {
    private float focusScaleX;
    private float focusScaleY;
    private long focusScaleCount;

    public final float getFocusScaleX() {
        return focusScaleX;
    }

    public final void setFocusScaleX(float value) {
        focusScaleX = value;
    }

    public final float getFocusScaleY() {
        return focusScaleY;
    }

    public final void setFocusScaleY(float value) {
        focusScaleY = value;
    }

    public final long getFocusScaleCount() {
        return focusScaleCount;
    }

    public final void setFocusScaleCount(long value) {
        focusScaleCount = value;
    }

    private boolean isEqualTo(FocusScaleData other) {
        // Floats are compared through FloatHelper and the count by exact value. The instance check
        // matches only FocusScaleData itself, since the class is final.
        return FloatHelper.equals(focusScaleX, other.focusScaleX)
                && FloatHelper.equals(focusScaleY, other.focusScaleY)
                && focusScaleCount == other.focusScaleCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtil.referenceEquals(this, obj)) {
            return true;
        }
        return TypeCasts.isInstance2(obj, FocusScaleData.class) && isEqualTo((FocusScaleData) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = FloatHelper.hashCode(focusScaleX);
        hashCode = (hashCode * 397) ^ FloatHelper.hashCode(focusScaleY);
        // The count is cast to int, so only its low 32 bits affect the hash.
        hashCode = (hashCode * 397) ^ (int) focusScaleCount;

        return hashCode;
    }

    @Override
    public String toString() {
        // Formats the raw values in a fixed labelled order: X, Y, then the count.
        return StringHelper.format(
                "FocusScaleX: {0}, FocusScaleY: {1}, FocusScaleCount: {2}",
                focusScaleX,
                focusScaleY,
                focusScaleCount);
    }

    @Override
    public int getSize() {
        // Returns 12 whatever the stored values are, so GradientBrushData adds a constant 12
        // whenever focus data is present.
        return 12;
    }
}
