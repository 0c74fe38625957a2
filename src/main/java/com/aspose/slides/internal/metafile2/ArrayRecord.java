/*
 * Holds a record body made of an IntBounds kind, a length and an array of Point2 entries, on top
 * of what EmfBoundsRecord provides. Equality and hashing combine the base class result with these
 * three fields, so two records match only when the base state and every field here agree.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.Point2;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;

public class ArrayRecord extends EmfBoundsRecord {
    public ArrayRecord(RecordHeader header) {
        super(header);
    }

    private IntBounds kind;
    public final IntBounds getKind() { return kind; }
    public final void setKind(IntBounds value) { kind = value; }

    private long length;
    public final long getLength() { return length; }
    public final void setLength(long value) { length = value; }

    private Point2[] entries;
    public final Point2[] getEntries() { return entries; }
    public final void setEntries(Point2[] value) { entries = value; }

    /**
     * The base comparison runs first. Entries go through ArrayComparer.elementsEqual instead of
     * ==, so two separate arrays can still match.
     */
    protected final boolean equalsFields(ArrayRecord other) {
        return super.equalsFields(other)
                && ObjectUtil.areEqual(kind, other.kind)
                && length == other.length
                && ArrayComparer.elementsEqual(entries, other.entries);
    }

    @Override public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) return false;
        if (ObjectUtil.areSame(this, obj)) return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) return false;
        return equalsFields((ArrayRecord)obj);
    }

    @Override public int hashCode() {
        // Each step multiplies the running hash by 397 and XORs in the next field. The long length
        // is cast to int, which keeps only its low 32 bits, and a null kind or null entries array
        // adds 0.
        return ((super.hashCode() * 397
            ^ (kind != null ? kind.hashCode() : 0)) * 397
            ^ (int)length) * 397
            ^ (entries != null ? SystemArray2.wrap(entries).hashCode() : 0);
    }
}
