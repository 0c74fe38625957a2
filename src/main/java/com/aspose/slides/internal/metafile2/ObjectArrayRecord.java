/*
 * Bounded record pairing an IntBounds header and a stored count with an array of ShortPoint items.
 * It has the same fields as FinalArrayRecord but derives from EmfBoundsRecord, so its base
 * equality uses equalsBase. Values arrive only through setters. equals and hashCode cover the base
 * part plus all three fields.
 */
package com.aspose.slides.internal.metafile2;

public class ObjectArrayRecord extends EmfBoundsRecord {
    private com.aspose.slides.internal.imaging.IntBounds header;
    private long size;
    private com.aspose.slides.internal.imaging.ShortPoint[] items;

    public ObjectArrayRecord(RecordHeader header) { super(header); }

    public final com.aspose.slides.internal.imaging.IntBounds getHeader() { return this.header; }
    public final void setHeader(com.aspose.slides.internal.imaging.IntBounds value) { this.header = value; }
    /**
     * Count is backed by size and set separately from items; nothing here ties it to items.length.
     */
    public final long getCount() { return this.size; }
    public final void setCount(long value) { this.size = value; }
    public final com.aspose.slides.internal.imaging.ShortPoint[] getItems() { return this.items; }
    public final void setItems(com.aspose.slides.internal.imaging.ShortPoint[] value) { this.items = value; }

    protected final boolean FieldsEqual(ObjectArrayRecord other) {
        return super.equalsBase(other) && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.header, other.header)
                && this.size == other.size
                && com.aspose.slides.internal.collections.ArrayComparer.equalsArrays(this.items, other.items);
    }

    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj))
            return false;
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj))
            return true;
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this))
            return false;
        return FieldsEqual((ObjectArrayRecord) obj);
    }

    @Override
    public int hashCode() {
        int res = 397 * super.hashCode() ^ (this.header != null ? this.header.hashCode() : 0);
        // A count of 4294967301 casts to 5, giving the same hash input as a count of 5.
        res = 397 * res ^ (int) this.size;
        res = 397 * res ^ (this.items != null ? com.aspose.slides.ms.System.SystemArray2.wrap(this.items).hashCode() : 0);
        return res;
    }
}
