/*
 * Adds a LongPair extension to an extended EMF header record. The constructor copies the given
 * record through the parent copy constructor, then creates a fresh LongPair. The pair has no
 * setter, so it changes only through the object that getExtension returns. Equality and hashing
 * extend the parent chain with this pair.
 */
package com.aspose.slides.internal.metafile2;

public class EmfPlusExtensionRecord extends EmfHeaderExtRecord {
    private com.aspose.slides.internal.emf.LongPair extension;

    public EmfPlusExtensionRecord(EmfHeaderExtRecord emfHeaderRecord) {
        super(emfHeaderRecord);
        // Points this record at the same LongTriple the source record holds.
        this.setExtraData(emfHeaderRecord.getExtraData());
        this.extension = new com.aspose.slides.internal.emf.LongPair();
    }

    public final com.aspose.slides.internal.emf.LongPair getExtension() {
        return this.extension;
    }

    /**
     * Runs the full EmfHeaderExtRecord and EmfHeaderRecord checks before it compares the
     * extension.
     */
    protected final boolean equalsOther(EmfPlusExtensionRecord other) {
        return super.equalsOther(other) &&
                com.aspose.slides.ms.System.ObjectUtil.areEqual(this.extension, other.extension);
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
        return equalsOther(((EmfPlusExtensionRecord) obj));
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = (hash * 397) ^ (this.extension != null ? this.extension.hashCode() : 0);
        return hash;
    }
}
