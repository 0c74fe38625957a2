/*
 * Holds one bounded metafile record's byte payload together with a position, an owner object and a
 * first/last pair, all set by callers through plain accessors with no validation. Equality and
 * hashing build on the bounds-record base. equals accepts only an object of exactly the same
 * runtime class, then compares the base part and each of its own fields. hashCode folds the same
 * fields in the same order, so equal records hash alike.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.exceptions.NotImplementedException;

public class ByteDataRecord extends EmfBoundsRecord {
    private long position;
    private com.aspose.slides.internal.imaging.ObjectInfo owner;
    private long first;
    private long last;
    private byte[] data;
    /**
     * Only the header is passed on; every other field stays at its default of 0 or null until a
     * setter runs.
     */
    public ByteDataRecord(RecordHeader header) { super(header); }

    public final long getPosition() { return this.position; }
    public final void setPosition(long value) { this.position = value; }
    public final com.aspose.slides.internal.imaging.ObjectInfo getOwner() { return this.owner; }
    public final void setOwner(com.aspose.slides.internal.imaging.ObjectInfo value) { this.owner = value; }
    public final long getFirst() { return this.first; }
    public final void setFirst(long value) { this.first = value; }
    public final long getLast() { return this.last; }
    public final void setLast(long value) { this.last = value; }
    public final byte[] getData() { return this.data; }
    public final void setData(byte[] value) { this.data = value; }

    /**
     * The payload goes through ArrayComparer.equalsBytes and the owner through ObjectUtil.areEqual
     * rather than ==, and && stops at the first field that differs.
     */
    protected final boolean FieldsEqual(ByteDataRecord other) {
        return super.equalsBase(other) && this.position == other.position
                && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.owner, other.owner)
                && this.first == other.first && this.last == other.last
                && com.aspose.slides.internal.collections.ArrayComparer.equalsBytes(this.data, other.data);
    }

    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj))
            return false;
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj))
            return true;
        // An exact class match is required, so a subclass instance never equals a ByteDataRecord
        // even when every shared field is identical.
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this))
            return false;
        return FieldsEqual((ByteDataRecord) obj);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 397 and then XORs the next field, because *
        // binds tighter than ^. Casting a long field to int keeps only its low 32 bits, so values
        // that differ only above bit 31 feed the same number into the hash.
        int res = 397 * super.hashCode() ^ (int) this.position;
        res = 397 * res ^ (this.owner != null ? this.owner.hashCode() : 0);
        res = 397 * res ^ (int) this.first;
        res = 397 * res ^ (int) this.last;
        res = 397 * res ^ (this.data != null ? com.aspose.slides.ms.System.SystemArray2.wrap(this.data).hashCode() : 0);
        return res;
    }

    public final Object createFrom(com.aspose.slides.internal.blending.GraphicsContext context) {
        throw new NotImplementedException();
    }
}
