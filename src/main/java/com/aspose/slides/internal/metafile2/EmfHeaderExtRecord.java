/*
 * Extends an EMF header record with an extra LongTriple and a raw byte array. One constructor
 * builds from a plain header record, starting with a new LongTriple and no bytes. The other copies
 * an existing extended record and shares its LongTriple and byte array by reference instead of
 * cloning them. Equality runs through the header record's comparison before it checks the two
 * extra fields.
 */
package com.aspose.slides.internal.metafile2;

public class EmfHeaderExtRecord extends EmfHeaderRecord {
    private com.aspose.slides.internal.emf.LongTriple extraData;
    private byte[] extraBytes;

    public EmfHeaderExtRecord(EmfHeaderRecord emfHeader) {
        super(emfHeader);
        this.extraData = new com.aspose.slides.internal.emf.LongTriple();
    }

    public EmfHeaderExtRecord(EmfHeaderExtRecord emfHeaderExtension) {
        super(emfHeaderExtension);
        // The getters return the fields themselves, so the copy and its source point at the same
        // LongTriple and array, and a change to their contents shows in both.
        this.setExtraData(emfHeaderExtension.getExtraData());
        this.setExtraBytes(emfHeaderExtension.getExtraBytes());
    }

    public final com.aspose.slides.internal.emf.LongTriple getExtraData() {
        return this.extraData;
    }

    public final void setExtraData(com.aspose.slides.internal.emf.LongTriple value) {
        this.extraData = value;
    }

    public final byte[] getExtraBytes() {
        return this.extraBytes;
    }

    public final void setExtraBytes(byte[] value) {
        this.extraBytes = value;
    }

    protected final boolean equalsOther(EmfHeaderExtRecord other) {
        // Delegates to EmfHeaderRecord.equalsOther, which covers the header, both buffers and the
        // description, then checks the extra fields.
        return super.equalsOther(other) &&
                com.aspose.slides.ms.System.ObjectUtil.areEqual(this.extraData, other.extraData) &&
                com.aspose.slides.internal.collections.ArrayComparer.arraysEqual(this.extraBytes, other.extraBytes);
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
        return equalsOther(((EmfHeaderExtRecord) obj));
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = (hash * 397) ^ (this.extraData != null ? this.extraData.hashCode() : 0);
        hash = (hash * 397) ^
                (this.extraBytes != null ? com.aspose.slides.ms.System.SystemArray2.wrap(this.extraBytes).hashCode() : 0);
        return hash;
    }
}
