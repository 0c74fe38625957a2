/*
 * Holds two offsets, a trailer value and three arrays: a byte payload, an int index array and a
 * ColorRef array named entries. Only the offsets, trailer and indices have accessors here, and
 * replacing the index array with a different one clears entries. equals and hashCode cover all six
 * fields plus the base record. Arrays are compared through ArrayComparer.arraysEqual and hashed
 * through SystemArray2.wrap.
 */
package com.aspose.slides.internal.metafile2;

public class PolyPolygonRecord2 extends EmfBoundsRecord {
    private long firstOffset;
    private long secondOffset;
    private byte payload[];
    private int[] indices;
    private com.aspose.slides.internal.emf.ColorRef entries[];
    private long trailer;

    public PolyPolygonRecord2(RecordHeader source) {
        super(source);
    }

    /**
     * Builds the base record from a MetafileGraphics instead of a header; the fields declared here
     * start at zero or null either way.
     */
    public PolyPolygonRecord2(com.aspose.slides.internal.metafiles.MetafileGraphics source) {
        super(source);
    }

    public final long getFirstOffset() {
        return firstOffset;
    }

    public final void setFirstOffset(long value) {
        firstOffset = value;
    }

    public final long getSecondOffset() {
        return secondOffset;
    }

    public final void setSecondOffset(long value) {
        secondOffset = value;
    }

    /**
     * Returns the live array, not a copy. Edits made through it bypass setIndices and so leave
     * entries untouched.
     */
    public final int[] getIndices() {
        return indices;
    }

    /**
     * The check is by reference. Passing the array already held keeps entries, even if its
     * contents changed; any other reference, including null when an array is held, clears entries.
     */
    public final void setIndices(int[] value) {
        // New indices invalidate the cached entries.
        if (indices != value) {
            entries = null;
        }
        indices = value;
    }

    public final long getTrailer() {
        return trailer;
    }

    public final void setTrailer(long value) {
        trailer = value;
    }

    protected final boolean fieldsEqual(PolyPolygonRecord2 other) {
        // Because entries is compared, two records whose indices match can still be unequal if
        // only one has had entries cleared.
        return super.equalsFields(other)
                && this.firstOffset == other.firstOffset
                && this.secondOffset == other.secondOffset
                && com.aspose.slides.internal.collections.ArrayComparer.arraysEqual(
                        this.payload, other.payload)
                && com.aspose.slides.internal.collections.ArrayComparer.arraysEqual(
                        this.indices, other.indices)
                && com.aspose.slides.internal.collections.ArrayComparer.arraysEqual(
                        this.entries, other.entries)
                && this.trailer == other.trailer;
    }

    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this)) {
            return false;
        }
        return fieldsEqual((com.aspose.slides.internal.metafile2.PolyPolygonRecord2) obj);
    }

    @Override
    public int hashCode() {
        // Null arrays add 0, and non-null arrays add the hash of their SystemArray2 wrapper. Equal
        // records hash alike only if that wrapper hash agrees with ArrayComparer's notion of
        // equality.
        return (((((((((((super.hashCode() * 397)
                ^ ((int) this.firstOffset)) * 397)
                ^ ((int) this.secondOffset)) * 397)
                ^ ((this.payload != null) ? com.aspose.slides.ms.System.SystemArray2.wrap(this.payload).hashCode() : 0)) * 397)
                ^ ((this.indices != null) ? com.aspose.slides.ms.System.SystemArray2.wrap(this.indices).hashCode() : 0)) * 397)
                ^ ((this.entries != null) ? com.aspose.slides.ms.System.SystemArray2.wrap(this.entries).hashCode() : 0)) * 397)
                ^ ((int) this.trailer);
    }
}
