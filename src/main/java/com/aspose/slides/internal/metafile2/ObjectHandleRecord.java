/*
 * Holds a single IntBounds value on top of the bounds-record base, with equality and hashing over
 * the inherited fields and that value.
 */
package com.aspose.slides.internal.metafile2;

public class ObjectHandleRecord extends EmfBoundsRecord {
    private com.aspose.slides.internal.imaging.IntBounds value;

    public ObjectHandleRecord(RecordHeader record) {
        super(record);
    }

    public final com.aspose.slides.internal.imaging.IntBounds getValue() {
        return this.value;
    }

    public final void setValue(com.aspose.slides.internal.imaging.IntBounds value) {
        this.value = value;
    }

    protected final boolean equalsOther(ObjectHandleRecord other) {
        // Is called only after equals has confirmed the runtime types match; the inherited
        // equalsFields check runs first, and the value is compared only if it passes.
        return super.equalsFields(other)
                && (com.aspose.slides.ms.System.ObjectUtil.areEqual(this.value, other.value));
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this)) {
            return false;
        }
        return equalsOther(((ObjectHandleRecord) obj));
    }

    @Override
    public int hashCode() {
        // Multiplication binds tighter than XOR, so this is (super.hashCode() * 397) ^ valueHash,
        // the same step the other records use. A null value contributes 0, leaving the base hash
        // times 397.
        return super.hashCode() * 397 ^ (this.value != null ? this.value.hashCode() : 0);
    }
}
