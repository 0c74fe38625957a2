/*
 * Holds a single ArgbColor as a solid brush fill, with equality, hash and size all taken from that
 * color.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public final class SolidColorData extends BrushBase {
    private ArgbColor color;

    public final ArgbColor getColor() {
        return color;
    }

    public final void setColor(ArgbColor value) {
        color = value;
    }

    @Override
    public String toString() {
        return StringHelper.format("SolidColor: {0}", color);
    }

    private boolean colorEquals(SolidColorData other) {
        return ObjectUtil.areEqual(color, other.color);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        return TypeCasts.isInstance2(obj, SolidColorData.class) && colorEquals((SolidColorData) obj);
    }

    @Override
    public int hashCode() {
        // Uses the color's own hash, or 0 when none is set.
        return color != null ? color.hashCode() : 0;
    }

    @Override
    public int getSize() {
        // The size is exactly the color's size, with nothing added, so color must be set.
        return color.getSize();
    }
}
