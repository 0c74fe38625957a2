package com.aspose.slides.internal.metafile2;

/**
 * Header record holding the parsed EmfHeader, the raw header bytes, the raw description bytes and
 * the decoded description string.
 */
public class EmfHeaderRecord extends RecordHeader {
    private com.aspose.slides.internal.emf.EmfHeader __Header;
    private byte[] __HeaderRecordBuffer;
    private byte[] __DescriptionBuffer;
    private String __Description;

    public EmfHeaderRecord(RecordHeader header) {
        super(header);
        // This constructor starts from a fresh EmfHeader. The MetafileGraphics constructor leaves
        // the header null.
        this.setHeader(new com.aspose.slides.internal.emf.EmfHeader());
    }

    public EmfHeaderRecord(EmfHeaderRecord headerRecord) {
        super(headerRecord);
        // The copy shares references: the same EmfHeader and the same two byte arrays as the
        // source. Changes to their contents show in both records.
        this.setDescription(headerRecord.getDescription());
        this.setDescriptionBuffer(headerRecord.getDescriptionBuffer());
        this.setHeader(headerRecord.getHeader());
        this.setHeaderRecordBuffer(headerRecord.getHeaderRecordBuffer());
    }

    public EmfHeaderRecord(com.aspose.slides.internal.metafiles.MetafileGraphics metafileGraphics) {
        super(metafileGraphics);
    }

    public final com.aspose.slides.internal.emf.EmfHeader getHeader() {
        return this.__Header;
    }

    public final void setHeader(com.aspose.slides.internal.emf.EmfHeader value) {
        this.__Header = value;
    }

    public final byte[] getHeaderRecordBuffer() {
        return this.__HeaderRecordBuffer;
    }

    public final void setHeaderRecordBuffer(byte[] value) {
        this.__HeaderRecordBuffer = value;
    }

    public final byte[] getDescriptionBuffer() {
        return this.__DescriptionBuffer;
    }

    public final void setDescriptionBuffer(byte[] value) {
        this.__DescriptionBuffer = value;
    }

    public final String getDescription() {
        return this.__Description;
    }

    public final void setDescription(String value) {
        this.__Description = value;
    }

    @Override
    public String toString() {
        return com.aspose.slides.ms.System.StringHelper.format(
                "{0}, EmfHeader: {1}, EmfHeaderRecordBuffer: {2}, EmfDescriptionBuffer: {3}, EmfDescription: {4}",
                super.toString(), this.__Header, this.__HeaderRecordBuffer, this.__DescriptionBuffer,
                this.__Description);
    }

    protected final boolean equalsOther(EmfHeaderRecord other) {
        // Byte buffers are compared by content through ArrayComparer. The description is compared
        // ordinally, character by character, so case differences make records unequal.
        return super.equalsFields(other) &&
                (com.aspose.slides.ms.System.ObjectUtil.areEqual(this.__Header, other.__Header)) &&
                (com.aspose.slides.internal.collections.ArrayComparer.arraysEqual(this.__HeaderRecordBuffer, other.__HeaderRecordBuffer)) &&
                (com.aspose.slides.internal.collections.ArrayComparer.arraysEqual(this.__DescriptionBuffer, other.__DescriptionBuffer)) &&
                (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(this.__Description, other.__Description));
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
        return equalsOther(((EmfHeaderRecord) obj));
    }

    @Override
    public int hashCode() {
        int num = super.hashCode();
        num = (num * 397) ^ (this.__Header != null ? this.__Header.hashCode() : 0);
        // Buffers are wrapped before hashing. A null buffer contributes 0, the same as in the
        // other null checks here.
        num = (num * 397) ^
                (this.__HeaderRecordBuffer != null ? com.aspose.slides.ms.System.SystemArray2.wrap(this.__HeaderRecordBuffer).hashCode() : 0);
        num = (num * 397) ^
                (this.__DescriptionBuffer != null ? com.aspose.slides.ms.System.SystemArray2.wrap(this.__DescriptionBuffer).hashCode() : 0);
        num = (num * 397) ^ (this.__Description != null ? this.__Description.hashCode() : 0);
        return num;
    }
}
