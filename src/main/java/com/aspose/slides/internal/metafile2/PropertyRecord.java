/*
 * Holds one IntBounds key and two Point2 values for a bounds-based record, each set independently
 * after construction. Equality requires the same runtime type, matching inherited fields, and then
 * a matching key, first value and second value, checked in that order. Hashing mixes the same
 * three fields into the base hash.
 */
package com.aspose.slides.internal.metafile2;

public class PropertyRecord extends EmfBoundsRecord {
    private com.aspose.slides.internal.imaging.IntBounds key;
    private com.aspose.slides.internal.imaging.Point2 firstValue;
    private com.aspose.slides.internal.imaging.Point2 secondValue;

    public PropertyRecord(RecordHeader header) {
        super(header);
    }

    public final com.aspose.slides.internal.imaging.IntBounds getKey() {
        return this.key;
    }

    public final void setKey(com.aspose.slides.internal.imaging.IntBounds value) {
        this.key = value;
    }

    public final com.aspose.slides.internal.imaging.Point2 getFirstValue() {
        return this.firstValue;
    }

    public final void setFirstValue(com.aspose.slides.internal.imaging.Point2 value) {
        this.firstValue = value;
    }

    public final com.aspose.slides.internal.imaging.Point2 getSecondValue() {
        return this.secondValue;
    }

    public final void setSecondValue(com.aspose.slides.internal.imaging.Point2 value) {
        this.secondValue = value;
    }

    protected final boolean equalsOther(PropertyRecord other) {
        // The && chain stops at the first mismatch, so the Point2 comparisons run only when the
        // base fields and the keys agree.
        return super.equalsFields(other)
                && (com.aspose.slides.ms.System.ObjectUtil.areEqual(this.key, other.key))
                && (com.aspose.slides.ms.System.ObjectUtil.areEqual(this.firstValue, other.firstValue))
                && (com.aspose.slides.ms.System.ObjectUtil.areEqual(this.secondValue, other.secondValue));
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
        return equalsOther(((PropertyRecord) obj));
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // Null fields add 0 instead of throwing, so a partly filled record still hashes. For
        // example, with a null key this step yields the base hash times 397.
        hash = (hash * 397) ^ (this.key != null ? this.key.hashCode() : 0);
        hash = (hash * 397) ^ (this.firstValue != null ? this.firstValue.hashCode() : 0);
        hash = (hash * 397) ^ (this.secondValue != null ? this.secondValue.hashCode() : 0);
        return hash;
    }
}
