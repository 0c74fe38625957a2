/*
 * Hatch brush data of a brush object: the style held in angle plus foreground and background
 * colors, all changeable through setters. equals, hashCode and toString read the same three
 * fields, so changing any of them while the object sits in a hash-based collection changes its
 * hash.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Hatch brush data: the 32-bit hatch style, then the fore and back colors, 12 bytes.
 */
public final class HatchBrushData extends BrushBase {
    private long angle;
    private ArgbColor foreColor;
    private ArgbColor backColor;

    /**
     * The hatch style (pattern) of the brush.
     */
    public final long getAngle() {
        return angle;
    }

    public final void setAngle(long value) {
        angle = value;
    }

    public final ArgbColor getForeColor() {
        return foreColor;
    }

    public final void setForeColor(ArgbColor value) {
        foreColor = value;
    }

    public final ArgbColor getBackColor() {
        return backColor;
    }

    public final void setBackColor(ArgbColor value) {
        backColor = value;
    }

    @Override
    public String toString() {
        return StringHelper.format("HatchStyle: {0}, ForeColor: {1}, BackColor: {2}", angle, foreColor, backColor);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (!(obj instanceof HatchBrushData)) {
            return false;
        }
        HatchBrushData other = (HatchBrushData) obj;
        // The style is compared by value and both colors through ObjectUtil.areEqual.
        return angle == other.angle && ObjectUtil.areEqual(foreColor, other.foreColor) && ObjectUtil.areEqual(backColor, other.backColor);
    }

    @Override
    public int hashCode() {
        // The cast keeps only the low 32 bits of angle. A null color adds 0, so brushes that lack
        // the same colors still hash alike.
        int hashCode = (int) angle;
        hashCode = (hashCode * 397) ^ (foreColor != null ? foreColor.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (backColor != null ? backColor.hashCode() : 0);
        return hashCode;
    }

    @Override
    public int getSize() {
        // Fixed size of a 4-byte style and two 4-byte colors, whatever the fields hold.
        return 12;
    }
}
