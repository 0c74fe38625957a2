/*
 * Adds one long length field to the base record and includes it in equality and the hash.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.ms.System.ObjectUtil;

public class LongValueRecord extends EmfBoundsRecord {
    public LongValueRecord(RecordHeader header) {
        super(header);
    }

    private long length;
    public final long getLength() { return length; }
    public final void setLength(long value) { length = value; }

    protected final boolean equalsFields(LongValueRecord other) {
        return super.equalsFields(other)
                && length == other.length;
    }

    @Override public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) return false;
        if (ObjectUtil.areSame(this, obj)) return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) return false;
        return equalsFields((LongValueRecord)obj);
    }

    @Override public int hashCode() {
        // The int cast keeps only the low 32 bits of length, so lengths that are equal modulo 2^32
        // hash alike but still compare unequal.
        return super.hashCode() * 397
            ^ (int)length;
    }
}
