/*
 * Bounded record holding a large set of independent properties. These are an IntBounds header,
 * Point2 entries, integer dimensions and counters, a Matrix, a PaletteEntry, a run of long
 * offsets, sizes and range values, and two DibImage references. Nothing here computes or checks
 * any of them; each is written by its setter and read by its getter. equals requires the exact
 * runtime class and compares every field after the base part. hashCode folds the same 22 fields in
 * the same order, so adding a field means updating both methods together.
 */
package com.aspose.slides.internal.metafile2;

public class StyleRecord extends EmfBoundsRecord {
    private com.aspose.slides.internal.imaging.IntBounds header;
    private com.aspose.slides.internal.imaging.Point2[] entries;
    /**
     * Width, height, depth and count are plain ints with no range check, so negative values are
     * stored as given.
     */
    private int width;
    private int height;
    private int depth;
    private int count;
    private com.aspose.slides.internal.emf.Matrix scale;
    private com.aspose.slides.internal.imaging.PaletteEntry brush;
    /**
     * Each long field from here on is cast to int in hashCode, so only its low 32 bits count
     * toward the hash, while equals compares all 64 bits.
     */
    private long offset;
    private long length;
    private long flags;
    private long stride;
    /**
     * Backs getDataSize and setDataSize, just as offset backs getDataOffset and setDataOffset, so
     * the accessor names differ from the field names.
     */
    private long size;
    private int kind;
    private int level;
    private long start;
    private long end;
    private long base;
    private long limit;
    private long step;
    /**
     * Both image references are compared with ObjectUtil.areEqual and hashed through their own
     * hashCode, so their equality rules carry over to this record.
     */
    private com.aspose.slides.internal.imaging.DibImage font;
    private com.aspose.slides.internal.imaging.DibImage label;
    /**
     * The constructor hands only the header to the base; all 22 own fields start at 0 or null, and
     * hashCode null-checks each reference field before using it.
     */
    public StyleRecord(RecordHeader header) { super(header); }

    public final com.aspose.slides.internal.imaging.IntBounds getHeader() { return this.header; }
    public final void setHeader(com.aspose.slides.internal.imaging.IntBounds value) { this.header = value; }
    public final com.aspose.slides.internal.imaging.Point2[] getEntries() { return this.entries; }
    public final void setEntries(com.aspose.slides.internal.imaging.Point2[] value) { this.entries = value; }
    public final int getWidth() { return this.width; }
    public final void setWidth(int value) { this.width = value; }
    public final int getHeight() { return this.height; }
    public final void setHeight(int value) { this.height = value; }
    public final int getDepth() { return this.depth; }
    public final void setDepth(int value) { this.depth = value; }
    public final int getCount() { return this.count; }
    public final void setCount(int value) { this.count = value; }
    public final com.aspose.slides.internal.emf.Matrix getScale() { return this.scale; }
    public final void setScale(com.aspose.slides.internal.emf.Matrix value) { this.scale = value; }
    public final com.aspose.slides.internal.imaging.PaletteEntry getBrush() { return this.brush; }
    public final void setBrush(com.aspose.slides.internal.imaging.PaletteEntry value) { this.brush = value; }
    public final long getDataOffset() { return this.offset; }
    public final void setDataOffset(long value) { this.offset = value; }
    public final long getLength() { return this.length; }
    public final void setLength(long value) { this.length = value; }
    public final long getFlags() { return this.flags; }
    public final void setFlags(long value) { this.flags = value; }
    public final long getStride() { return this.stride; }
    public final void setStride(long value) { this.stride = value; }
    public final long getDataSize() { return this.size; }
    public final void setDataSize(long value) { this.size = value; }
    public final int getKind() { return this.kind; }
    public final void setKind(int value) { this.kind = value; }
    public final int getLevel() { return this.level; }
    public final void setLevel(int value) { this.level = value; }
    public final long getStart() { return this.start; }
    public final void setStart(long value) { this.start = value; }
    public final long getEnd() { return this.end; }
    public final void setEnd(long value) { this.end = value; }
    public final long getBase() { return this.base; }
    public final void setBase(long value) { this.base = value; }
    public final long getLimit() { return this.limit; }
    public final void setLimit(long value) { this.limit = value; }
    public final long getStep() { return this.step; }
    public final void setStep(long value) { this.step = value; }
    public final com.aspose.slides.internal.imaging.DibImage getFont() { return this.font; }
    public final void setFont(com.aspose.slides.internal.imaging.DibImage value) { this.font = value; }
    public final com.aspose.slides.internal.imaging.DibImage getLabel() { return this.label; }
    public final void setLabel(com.aspose.slides.internal.imaging.DibImage value) { this.label = value; }

    protected final boolean FieldsEqual(StyleRecord other) {
        // && stops at the first mismatch. Entries use ArrayComparer.equalsArrays, the object
        // fields use ObjectUtil.areEqual, and the ints and longs use plain ==.
        return super.equalsBase(other) && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.header, other.header)
                && com.aspose.slides.internal.collections.ArrayComparer.equalsArrays(this.entries, other.entries)
                && this.width == other.width && this.height == other.height && this.depth == other.depth
                && this.count == other.count && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.scale, other.scale)
                && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.brush, other.brush)
                && this.offset == other.offset && this.length == other.length && this.flags == other.flags
                && this.stride == other.stride && this.size == other.size && this.kind == other.kind
                && this.level == other.level && this.start == other.start && this.end == other.end
                && this.base == other.base && this.limit == other.limit && this.step == other.step
                && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.font, other.font)
                && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.label, other.label);
    }

    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj))
            return false;
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj))
            return true;
        // An exact class match is required, so a StyleRecord never equals a subclass instance,
        // even when every shared field agrees.
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this))
            return false;
        return FieldsEqual((StyleRecord) obj);
    }

    @Override
    public int hashCode() {
        // Seeded from the base hash and the header, with null references contributing 0.
        int res = 397 * super.hashCode() ^ (this.header != null ? this.header.hashCode() : 0);
        res = 397 * res ^ (this.entries != null ? com.aspose.slides.ms.System.SystemArray2.wrap(this.entries).hashCode() : 0);
        // Each step computes (397 * res) ^ next, since * binds tighter than ^, and int overflow
        // simply wraps. With res = 1 and width = 2 this step gives 397 ^ 2 = 399.
        res = 397 * res ^ this.width;
        res = 397 * res ^ this.height;
        res = 397 * res ^ this.depth;
        res = 397 * res ^ this.count;
        res = 397 * res ^ (this.scale != null ? this.scale.hashCode() : 0);
        res = 397 * res ^ (this.brush != null ? this.brush.hashCode() : 0);
        res = 397 * res ^ (int) this.offset;
        res = 397 * res ^ (int) this.length;
        res = 397 * res ^ (int) this.flags;
        res = 397 * res ^ (int) this.stride;
        res = 397 * res ^ (int) this.size;
        res = 397 * res ^ this.kind;
        res = 397 * res ^ this.level;
        res = 397 * res ^ (int) this.start;
        res = 397 * res ^ (int) this.end;
        res = 397 * res ^ (int) this.base;
        res = 397 * res ^ (int) this.limit;
        res = 397 * res ^ (int) this.step;
        // The two images close the chain. Their order matters because the multiply between steps
        // makes the mix order-dependent, so swapping the font and label values changes the hash.
        res = 397 * res ^ (this.font != null ? this.font.hashCode() : 0);
        res = 397 * res ^ (this.label != null ? this.label.hashCode() : 0);
        return res;
    }
}
