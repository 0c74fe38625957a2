/*
 * Carries one background mode value and adds it to the base record's text form, equality and hash.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.gdi.BackgroundMode;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class BackgroundModeRecord extends EmfBoundsRecord {
    public BackgroundModeRecord(RecordHeader header) {
        super(header);
    }

    private long mode;
    public final long getMode() { return mode; }
    public final void setMode(long value) { mode = value; }

    @Override
    public String toString() {
        // The raw long is rendered through EnumFormatter as a BackgroundMode name and placed after
        // whatever the base toString produces.
        return StringHelper.format("{0}, BackgroundMode: {1}", super.toString(), EnumFormatter.formatEnum(BackgroundMode.class, getMode()));
    }

    protected final boolean equalsFields(BackgroundModeRecord other) {
        return super.equalsFields(other)
                && mode == other.mode;
    }

    @Override public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) return false;
        if (ObjectUtil.areSame(this, obj)) return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) return false;
        return equalsFields((BackgroundModeRecord)obj);
    }

    @Override public int hashCode() {
        // Only the low 32 bits of mode reach the hash because of the int cast, so modes that
        // differ only above bit 31 hash alike but still compare unequal.
        return super.hashCode() * 397
            ^ (int)mode;
    }
}
