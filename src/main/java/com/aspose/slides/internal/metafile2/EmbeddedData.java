/*
 * Holds a declared length beside a raw data array and compares both, matching the array through
 * ArrayComparer.arraysEqual. Nothing here ties length to data.length, so the two values can
 * disagree.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;

public class EmbeddedData extends EmfBoundsRecord {
    public EmbeddedData(RecordHeader header) {
        super(header);
    }

    private long length;
    public final long getLength() { return length; }
    public final void setLength(long value) { length = value; }

    private byte[] data;
    public final byte[] getData() { return data; }
    public final void setData(byte[] value) { data = value; }

    protected final boolean equalsFields(EmbeddedData other) {
        return super.equalsFields(other)
                && length == other.length
                && ArrayComparer.arraysEqual(data, other.data);
    }

    @Override public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) return false;
        if (ObjectUtil.areSame(this, obj)) return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) return false;
        return equalsFields((EmbeddedData)obj);
    }

    @Override public int hashCode() {
        // The hash mixes the low 32 bits of length, then the wrapped array's hash, or 0 when data
        // is null.
        return (super.hashCode() * 397
            ^ (int)length) * 397
            ^ (data != null ? SystemArray2.wrap(data).hashCode() : 0);
    }
}
