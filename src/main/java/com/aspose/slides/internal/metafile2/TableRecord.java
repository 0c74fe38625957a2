/*
 * Holds an IntBounds kind, a length, an array of ShortPoint entries and a raw payload byte array.
 * Equality and hashing are defined over all four plus the base record. The arrays go through
 * ArrayComparer helpers instead of ==: entries through elementsEqual and payload through
 * arraysEqual.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.ShortPoint;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;

public class TableRecord extends EmfBoundsRecord {
    public TableRecord(RecordHeader header) {
        super(header);
    }

    private IntBounds kind;
    public final IntBounds getKind() { return kind; }
    public final void setKind(IntBounds value) { kind = value; }

    private long length;
    public final long getLength() { return length; }
    public final void setLength(long value) { length = value; }

    private ShortPoint[] entries;
    public final ShortPoint[] getEntries() { return entries; }
    public final void setEntries(ShortPoint[] value) { entries = value; }

    private byte[] payload;
    public final byte[] getPayload() { return payload; }
    public final void setPayload(byte[] value) { payload = value; }

    protected final boolean equalsFields(TableRecord other) {
        // The && chain stops at the first mismatch, so the payload is compared only once the base
        // fields, kind, length and entries all match.
        return super.equalsFields(other)
                && ObjectUtil.areEqual(kind, other.kind)
                && length == other.length
                && ArrayComparer.elementsEqual(entries, other.entries)
                && ArrayComparer.arraysEqual(payload, other.payload);
    }

    @Override public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) return false;
        if (ObjectUtil.areSame(this, obj)) return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) return false;
        return equalsFields((TableRecord)obj);
    }

    @Override public int hashCode() {
        // Fields enter in the order equalsFields checks them, each multiplied by 397 before the
        // next is XORed in. A null kind or null array adds 0, and length adds only its low 32
        // bits.
        return (((super.hashCode() * 397
            ^ (kind != null ? kind.hashCode() : 0)) * 397
            ^ (int)length) * 397
            ^ (entries != null ? SystemArray2.wrap(entries).hashCode() : 0)) * 397
            ^ (payload != null ? SystemArray2.wrap(payload).hashCode() : 0);
    }
}
