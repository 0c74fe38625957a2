/*
 * Holds an IntBounds header, a count, Point2 entries and a raw byte payload, each set
 * independently by callers. Neither the count nor the data length is checked against the entries.
 * Equality requires the exact runtime class and then matches the base part and each of these four
 * fields. hashCode mixes them in the same order, starting from the base hash, by multiplying by
 * 397 and XOR-ing each field's hash.
 */
package com.aspose.slides.internal.metafile2;

public class ConstByteRecord extends EmfBoundsRecord {
    private com.aspose.slides.internal.imaging.IntBounds header;
    private long size;
    private com.aspose.slides.internal.imaging.Point2[] entries;
    private byte[] data;

    public ConstByteRecord(RecordHeader header) { super(header); }

    public final com.aspose.slides.internal.imaging.IntBounds getHeader() { return this.header; }
    public final void setHeader(com.aspose.slides.internal.imaging.IntBounds value) { this.header = value; }
    /**
     * Exposed as Count but backed by the field size.
     */
    public final long getCount() { return this.size; }
    public final void setCount(long value) { this.size = value; }
    public final com.aspose.slides.internal.imaging.Point2[] getEntries() { return this.entries; }
    public final void setEntries(com.aspose.slides.internal.imaging.Point2[] value) { this.entries = value; }
    public final byte[] getData() { return this.data; }
    public final void setData(byte[] value) { this.data = value; }

    protected final boolean FieldsEqual(ConstByteRecord other) {
        // Bytes go through equalsBytes and points through equalsArrays, both from ArrayComparer,
        // rather than ==.
        return super.equalsBase(other) && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.header, other.header)
                && this.size == other.size
                && com.aspose.slides.internal.collections.ArrayComparer.equalsArrays(this.entries, other.entries)
                && com.aspose.slides.internal.collections.ArrayComparer.equalsBytes(this.data, other.data);
    }

    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj))
            return false;
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj))
            return true;
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this))
            return false;
        return FieldsEqual((ConstByteRecord) obj);
    }

    @Override
    public int hashCode() {
        int res = 397 * super.hashCode() ^ (this.header != null ? this.header.hashCode() : 0);
        res = 397 * res ^ (int) this.size;
        res = 397 * res ^ (this.entries != null ? com.aspose.slides.ms.System.SystemArray2.wrap(this.entries).hashCode() : 0);
        // A null payload contributes 0, so a record with no data still hashes without error.
        res = 397 * res ^ (this.data != null ? com.aspose.slides.ms.System.SystemArray2.wrap(this.data).hashCode() : 0);
        return res;
    }
}
