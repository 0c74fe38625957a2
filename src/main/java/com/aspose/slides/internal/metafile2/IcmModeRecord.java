/*
 * Carries one mode value, renders it as an IcmMode name in toString, and folds it into equality
 * and hashing.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.gdi.IcmMode;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class IcmModeRecord extends EmfBoundsRecord {
    public IcmModeRecord(RecordHeader header) {
        super(header);
    }

    /**
     * Unlike the header constructor, this one relies on the base default constructor and then sets
     * the record type to 98 itself. A record built without a header therefore still carries a
     * type.
     */
    public IcmModeRecord() {
        setType(98L);
    }

    private long mode;
    public final long getMode() { return mode; }
    public final void setMode(long value) { mode = value; }

    @Override
    public String toString() {
        return StringHelper.format("{0}, IcmMode: {1}", super.toString(), EnumFormatter.formatEnum(IcmMode.class, mode));
    }

    protected final boolean equalsFields(IcmModeRecord other) {
        return super.equalsFields(other)
                && mode == other.mode;
    }

    @Override public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) return false;
        if (ObjectUtil.areSame(this, obj)) return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) return false;
        return equalsFields((IcmModeRecord)obj);
    }

    @Override public int hashCode() {
        return super.hashCode() * 397
            ^ (int)mode;
    }
}
