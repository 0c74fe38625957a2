/*
 * Pairs the record header with a Point2 that is created with the record and never replaced.
 * Callers change it through the object returned by getHeader, and equals and hashCode use its
 * current state.
 */
package com.aspose.slides.internal.metafile2;

public class ObjectHeaderRecord extends RecordHeader {
    private com.aspose.slides.internal.imaging.Point2 header = new com.aspose.slides.internal.imaging.Point2();

    public ObjectHeaderRecord(RecordHeader source) {
        super(source);
    }

    /**
     * Returns the stored instance itself, so writes through it change this record's equals and
     * hashCode. Make such changes before using the record as a hash key.
     */
    public final com.aspose.slides.internal.imaging.Point2 getHeader() {
        return header;
    }

    protected final boolean fieldsEqual(
            com.aspose.slides.internal.metafile2.ObjectHeaderRecord other) {
        return super.equalsFields(other)
                && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.header,
                        other.header);
    }

    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil
                .typeOf(this)) {
            return false;
        }
        return fieldsEqual((com.aspose.slides.internal.metafile2.ObjectHeaderRecord) obj);
    }

    @Override
    public int hashCode() {
        return ((super.hashCode() * 397) ^ ((this.header != null) ? this.header
                .hashCode() : 0));
    }
}
