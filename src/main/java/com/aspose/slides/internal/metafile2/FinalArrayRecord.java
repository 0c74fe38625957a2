/*
 * Record built directly on RecordHeader, not on the bounds base that its sibling records use. It
 * holds an IntBounds header, a second size value and an array of ShortPoint items. Equality goes
 * through RecordHeader's equalsFields for the inherited part, then compares the header, size2 and
 * items. hashCode combines the same values with the same multiply-and-XOR chain as the sibling
 * records.
 */
package com.aspose.slides.internal.metafile2;

public class FinalArrayRecord extends RecordHeader {
    private com.aspose.slides.internal.imaging.IntBounds header;
    private long size2;
    private com.aspose.slides.internal.imaging.ShortPoint[] items;

    public FinalArrayRecord(RecordHeader header) { super(header); }

    public final com.aspose.slides.internal.imaging.IntBounds getHeader() { return this.header; }
    public final void setHeader(com.aspose.slides.internal.imaging.IntBounds value) { this.header = value; }
    public final long getSize2() { return this.size2; }
    public final void setSize(long value) { this.size2 = value; }
    public final com.aspose.slides.internal.imaging.ShortPoint[] getItems() { return this.items; }
    public final void setItems(com.aspose.slides.internal.imaging.ShortPoint[] value) { this.items = value; }

    protected final boolean FieldsEqual(FinalArrayRecord other) {
        // The inherited comparison here is RecordHeader's equalsFields, not equalsBase as in the
        // records deriving from EmfBoundsRecord.
        return super.equalsFields(other) && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.header, other.header)
                && this.size2 == other.size2 && com.aspose.slides.internal.collections.ArrayComparer.equalsArrays(this.items, other.items);
    }

    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj))
            return false;
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj))
            return true;
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this))
            return false;
        return FieldsEqual((FinalArrayRecord) obj);
    }

    @Override
    public int hashCode() {
        int res = 397 * super.hashCode() ^ (this.header != null ? this.header.hashCode() : 0);
        // size2 is cut to its low 32 bits for hashing, and null items contribute 0.
        res = 397 * res ^ (int) this.size2;
        res = 397 * res ^ (this.items != null ? com.aspose.slides.ms.System.SystemArray2.wrap(this.items).hashCode() : 0);
        return res;
    }
}
