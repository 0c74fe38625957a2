/*
 * Adds one long length field to the base record, with equality and hashing defined over it. Its
 * shape matches LongValueRecord, but it is a separate type, and the type check in equals keeps
 * instances of the two classes apart.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.ms.System.ObjectUtil;

public class ValueRecord extends EmfBoundsRecord {
    public ValueRecord(RecordHeader header) {
        super(header);
    }

    private long length;
    public final long getLength() { return length; }
    public final void setLength(long value) { length = value; }

    protected final boolean equalsFields(ValueRecord other) {
        return super.equalsFields(other)
                && length == other.length;
    }

    @Override public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) return false;
        if (ObjectUtil.areSame(this, obj)) return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) return false;
        return equalsFields((ValueRecord)obj);
    }

    @Override public int hashCode() {
        // As in the other records, only the low 32 bits of length reach the hash.
        return super.hashCode() * 397
            ^ (int)length;
    }
}
