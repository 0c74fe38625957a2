/*
 * Holds six float matrix elements, m11, m12, m21, m22, dx and dy, with value equality, hashing, a
 * fixed byte size and a conversion to a drawing Matrix. All values are set only through the
 * individual setters. toFloatData reads them in declaration order.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public final class TransformMatrix extends PrimitiveData {
    private float m11;
    private float m12;
    private float m21;
    private float m22;
    private float dx;
    private float dy;

    public final float getM11() {
        return m11;
    }

    public final void setM11(float value) {
        m11 = value;
    }

    public final float getM12() {
        return m12;
    }

    public final void setM12(float value) {
        m12 = value;
    }

    public final float getM21() {
        return m21;
    }

    public final void setM21(float value) {
        m21 = value;
    }

    public final float getM22() {
        return m22;
    }

    public final void setM22(float value) {
        m22 = value;
    }

    public final float getDx() {
        return dx;
    }

    public final void setDx(float value) {
        dx = value;
    }

    public final float getDy() {
        return dy;
    }

    public final void setDy(float value) {
        dy = value;
    }

    private boolean isEqualTo(TransformMatrix other) {
        // Every element must match through FloatHelper.equals. The instance check matches only
        // TransformMatrix itself, since the class is final.
        return FloatHelper.equals(m11, other.m11) && FloatHelper.equals(m12, other.m12)
                && FloatHelper.equals(m21, other.m21) && FloatHelper.equals(m22, other.m22)
                && FloatHelper.equals(dx, other.dx) && FloatHelper.equals(dy, other.dy);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtil.referenceEquals(this, obj)) {
            return true;
        }
        return TypeCasts.isInstance2(obj, TransformMatrix.class) && isEqualTo((TransformMatrix) obj);
    }

    @Override
    public int hashCode() {
        // Hashes the elements in declaration order, multiplying by 397 and XORing each next one.
        int hashCode = FloatHelper.hashCode(m11);
        hashCode = (hashCode * 397) ^ FloatHelper.hashCode(m12);
        hashCode = (hashCode * 397) ^ FloatHelper.hashCode(m21);
        hashCode = (hashCode * 397) ^ FloatHelper.hashCode(m22);
        hashCode = (hashCode * 397) ^ FloatHelper.hashCode(dx);
        hashCode = (hashCode * 397) ^ FloatHelper.hashCode(dy);

        return hashCode;
    }

    @Override
    public String toString() {
        return StringHelper.format(
                StringHelper.concat4("\r\n[{0}, {1}, {4}]", "\r\n[{2}, {3}, {5}]"), m11, m12, m21, m22, dx,
                dy);
    }

    @Override
    public int getSize() {
        // Six floats of 4 bytes each give 24.
        return 24;
    }

    public final com.aspose.slides.internal.drawing2d.Matrix toFloatData() {
        // Passes the elements in declaration order m11, m12, m21, m22, dx, dy; a new Matrix is
        // built on each call.
        return new com.aspose.slides.internal.drawing2d.Matrix(m11, m12, m21, m22, dx, dy);
    }
}
