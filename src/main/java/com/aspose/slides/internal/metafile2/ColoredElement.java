/*
 * Record that holds one PaletteEntry color beside the EmfBoundsRecord base fields. toString
 * appends the color to the base text, and equals and hashCode add the color to the base comparison
 * and the base hash.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.ObjectUtil;

public class ColoredElement extends EmfBoundsRecord {
    public ColoredElement(RecordHeader header) {
        super(header);
    }

    private PaletteEntry color;

    public final PaletteEntry getColor() {
        return color;
    }

    public final void setColor(PaletteEntry value) {
        color = value;
    }

    @Override
    public String toString() {
        return StringHelper.format("{0}, Color: {1}", super.toString(), getColor());
    }

    protected final boolean isEqualTo(ColoredElement other) {
        return super.isEqualTo(other)
                && ObjectUtil.areEqual(color, other.color);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // The classes must match exactly before the cast below, so the type check gives the same
        // answer in both directions.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return isEqualTo((ColoredElement) obj);
    }

    @Override
    public int hashCode() {
        // Because * binds tighter than ^, this computes (base*397) XOR colorHash. A null color
        // adds 0.
        return super.hashCode() * 397 ^ ((color != null) ? color.hashCode() : 0);
    }
}
