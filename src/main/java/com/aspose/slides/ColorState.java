/*
 * Holds the resolved ARGB color of a color format and invalidates the owning object's link
 * whenever that color actually changes.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.util.ObjectComparer;

class ColorState extends ControlQuad {
    private ArgbColor color = new ArgbColor();
    private IColorFormat format;

    public ColorState(IColorFormat format) {
        this.format = format;
    }

    public final ArgbColor getColor() {
        return color;
    }

    public final void setColor(ArgbColor value) {
        // A value equal to the current one is ignored, so repeated identical sets cause no
        // invalidation; a differing value is copied into the held instance.
        if (!(ObjectComparer.sameValue(color.copy(), value.copy()))) {
            value.copyTo(color);
            notifyChanged();
        }
    }

    private void notifyChanged() {
        if (TypeCasts.isInstance2(format, PVIObject.class)) {
            ((PVIObject) format).getLink().invalidate();
        }
    }
}
