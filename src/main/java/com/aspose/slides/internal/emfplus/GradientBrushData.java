/*
 * Groups an optional transform, blend pattern and focus scale for a gradient brush. Each part may
 * be null, and equality, hashing and size combine whichever parts are present.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class GradientBrushData extends PrimitiveData {
    private TransformMatrix transform;
    private BlendPattern blend;
    private FocusScaleData focus;

    public final TransformMatrix getTransform() {
        return transform;
    }

    public final void setTransform(TransformMatrix value) {
        transform = value;
    }

    public final BlendPattern getBlend() {
        return blend;
    }

    public final void setBlend(BlendPattern value) {
        blend = value;
    }

    public final FocusScaleData getFocus() {
        return focus;
    }

    public final void setFocus(FocusScaleData value) {
        focus = value;
    }

    protected final boolean isEqualTo(GradientBrushData other) {
        return ObjectUtil.equals(transform, other.transform) &&
                ObjectUtil.equals(blend, other.blend) &&
                ObjectUtil.equals(focus, other.focus);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectUtil.referenceEquals(this, obj)) {
            return true;
        }

        // An exact runtime class match is required, so subclasses are never equal to a plain
        // instance.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }

        return isEqualTo((GradientBrushData) obj);
    }

    @Override
    public int hashCode() {
        // A null part contributes 0; each further part is folded in by multiplying by 397 and
        // XORing.
        int hashCode = (transform != null ? transform.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (blend != null ? blend.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (focus != null ? focus.hashCode() : 0);

        return hashCode;
    }

    @Override
    public int getSize() {
        // Sums the sizes of the parts that are present. A transform (24), focus data (12) and a
        // blend of 2 positions (4 + 2 * 4 = 12) give 48; with all parts null the result is 0.
        int result = 0;

        if (transform != null) {
            result += transform.getSize();
        }

        if (focus != null) {
            result += focus.getSize();
        }

        // getBlend returns the same field, so the null check and the addition refer to one object.
        if (getBlend() != null) {
            result += blend.getSize();
        }

        return result;
    }

    @Override
    public String toString() {
        return StringHelper.format(
                "TransformMatrix: {0}, BlendPattern: {1}, FocusScaleData: {2}",
                transform,
                blend,
                focus);
    }
}
