/*
 * Wraps one PaletteEntry color and threads it through the base record's text, equality and hash.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class ColorRecord extends EmfBoundsRecord {
    public ColorRecord(RecordHeader header) {
        super(header);
    }

    private PaletteEntry color;
    public final PaletteEntry getColor() { return color; }
    public final void setColor(PaletteEntry value) { color = value; }

    @Override
    public String toString() {
        // The text is the base toString output followed by the color's own string form.
        return StringHelper.format("{0}, Color: {1}", super.toString(), getColor());
    }

    protected final boolean equalsFields(ColorRecord other) {
        return super.equalsFields(other)
                && ObjectUtil.areEqual(color, other.color);
    }

    @Override public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) return false;
        if (ObjectUtil.areSame(this, obj)) return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) return false;
        return equalsFields((ColorRecord)obj);
    }

    @Override public int hashCode() {
        // A null color adds 0 instead of being dereferenced, so a record without a color can still
        // be hashed.
        return super.hashCode() * 397
            ^ (color != null ? color.hashCode() : 0);
    }
}
