/*
 * Wraps a single ScaleKey value in a bounds-based record; equality and hashing use the inherited
 * fields plus that value.
 */
package com.aspose.slides.internal.metafile2;

public class WrappedRecord extends EmfBoundsRecord {
    private com.aspose.slides.internal.emf.ScaleKey wrapped;


    public WrappedRecord(RecordHeader outerRecord) {
        super(outerRecord);
    }

    public final com.aspose.slides.internal.emf.ScaleKey getWrapped() {
        return this.wrapped;
    }

    public final void setWrapped(com.aspose.slides.internal.emf.ScaleKey value) {
        this.wrapped = value;
    }

    protected final boolean equalsOther(WrappedRecord other) {
        return super.equalsFields(other)
                && (com.aspose.slides.ms.System.ObjectUtil.areEqual(this.wrapped, other.wrapped));
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // Matching runtime types are required, so the cast in the next line cannot fail and a
        // subclass instance never compares equal.
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this)) {
            return false;
        }
        return equalsOther(((WrappedRecord) obj));
    }

    @Override
    public int hashCode() {
        // By Java precedence this is (super.hashCode() * 397) ^ wrappedHash. A null ScaleKey
        // contributes 0, so such a record hashes as its base hash times 397.
        return super.hashCode() * 397 ^ (this.wrapped != null ? this.wrapped.hashCode() : 0);
    }
}
