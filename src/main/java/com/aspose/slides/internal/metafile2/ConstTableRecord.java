/*
 * Bounded record storing an IntBounds header, a separate count and Point2 entries that callers
 * assign one by one. Equality accepts only an object of the identical class, then checks the
 * inherited bounds part before the three own fields. The hash is built from the same fields in the
 * same order, so records that compare equal produce equal hash codes.
 */
package com.aspose.slides.internal.metafile2;

public class ConstTableRecord extends EmfBoundsRecord {
    private com.aspose.slides.internal.imaging.IntBounds header;
    private long size;
    private com.aspose.slides.internal.imaging.Point2[] entries;

    /**
     * Only the header reaches the base; the bounds header, count and entries start out null or 0.
     */
    public ConstTableRecord(RecordHeader header) { super(header); }

    public final com.aspose.slides.internal.imaging.IntBounds getHeader() { return this.header; }
    public final void setHeader(com.aspose.slides.internal.imaging.IntBounds value) { this.header = value; }
    /**
     * The count accessors are backed by the size field and are not derived from entries.length.
     */
    public final long getCount() { return this.size; }
    public final void setCount(long value) { this.size = value; }
    public final com.aspose.slides.internal.imaging.Point2[] getEntries() { return this.entries; }
    public final void setEntries(com.aspose.slides.internal.imaging.Point2[] value) { this.entries = value; }

    protected final boolean FieldsEqual(ConstTableRecord other) {
        return super.equalsBase(other) && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.header, other.header)
                && this.size == other.size
                && com.aspose.slides.internal.collections.ArrayComparer.equalsArrays(this.entries, other.entries);
    }

    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj))
            return false;
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj))
            return true;
        // Requiring identical runtime classes keeps equals symmetric between this type and any
        // subclass.
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this))
            return false;
        return FieldsEqual((ConstTableRecord) obj);
    }

    @Override
    public int hashCode() {
        // Seeded from the base hash, so the inherited state takes part in the result; a null
        // header adds 0.
        int res = 397 * super.hashCode() ^ (this.header != null ? this.header.hashCode() : 0);
        res = 397 * res ^ (int) this.size;
        res = 397 * res ^ (this.entries != null ? com.aspose.slides.ms.System.SystemArray2.wrap(this.entries).hashCode() : 0);
        return res;
    }
}
