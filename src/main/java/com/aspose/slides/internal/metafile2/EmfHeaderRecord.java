/*
 * Carries the header of an EMF stream on top of the common record header: an EmfHeader value, the
 * raw header record bytes, the raw description bytes and the decoded description string. It can be
 * built three ways. From a bare RecordHeader it gets a new EmfHeader; from another EmfHeaderRecord
 * it shares all four values by reference; from MetafileGraphics it leaves the header null.
 * toString, equals and hashCode each build on the RecordHeader versions.
 */
package com.aspose.slides.internal.metafile2;

public class EmfHeaderRecord extends RecordHeader {
    private com.aspose.slides.internal.emf.EmfHeader header;
    private byte[] headerRecordBuffer;
    private byte[] descriptionBuffer;
    private String description;

    public EmfHeaderRecord(RecordHeader header) {
        super(header);
        // Only this constructor creates an EmfHeader; the MetafileGraphics constructor leaves the
        // header null until setHeader is called.
        this.setHeader(new com.aspose.slides.internal.emf.EmfHeader());
    }

    public EmfHeaderRecord(EmfHeaderRecord headerRecord) {
        super(headerRecord);
        // Copies references, not contents, so both records end up pointing at the same EmfHeader,
        // byte arrays and string.
        this.setDescription(headerRecord.getDescription());
        this.setDescriptionBuffer(headerRecord.getDescriptionBuffer());
        this.setHeader(headerRecord.getHeader());
        this.setHeaderRecordBuffer(headerRecord.getHeaderRecordBuffer());
    }

    public EmfHeaderRecord(com.aspose.slides.internal.metafiles.MetafileGraphics metafileGraphics) {
        super(metafileGraphics);
    }

    public final com.aspose.slides.internal.emf.EmfHeader getHeader() {
        return this.header;
    }

    public final void setHeader(com.aspose.slides.internal.emf.EmfHeader value) {
        this.header = value;
    }

    public final byte[] getHeaderRecordBuffer() {
        return this.headerRecordBuffer;
    }

    public final void setHeaderRecordBuffer(byte[] value) {
        this.headerRecordBuffer = value;
    }

    public final byte[] getDescriptionBuffer() {
        return this.descriptionBuffer;
    }

    public final void setDescriptionBuffer(byte[] value) {
        this.descriptionBuffer = value;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String value) {
        this.description = value;
    }

    @Override
    public String toString() {
        // Placeholder {0} takes the base record's text, and {1} to {4} take the four fields in
        // declaration order.
        return com.aspose.slides.ms.System.StringHelper.format(
                "{0}, EmfHeader: {1}, EmfHeaderRecordBuffer: {2}, EmfDescriptionBuffer: {3}, EmfDescription: {4}",
                super.toString(), this.header, this.headerRecordBuffer, this.descriptionBuffer,
                this.description);
    }

    protected final boolean equalsOther(EmfHeaderRecord other) {
        // EmfHeaderExtRecord and EmfPlusExtensionRecord reach this method through their own
        // equalsOther, so any field compared here becomes part of their equality as well. The byte
        // arrays go through ArrayComparer, and the description is compared ordinally.
        return super.equalsFields(other) &&
                (com.aspose.slides.ms.System.ObjectUtil.areEqual(this.header, other.header)) &&
                (com.aspose.slides.internal.collections.ArrayComparer.arraysEqual(this.headerRecordBuffer, other.headerRecordBuffer)) &&
                (com.aspose.slides.internal.collections.ArrayComparer.arraysEqual(this.descriptionBuffer, other.descriptionBuffer)) &&
                (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(this.description, other.description));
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
        // Mixes the base hash with each field by multiplying by 397 and XORing; null fields
        // contribute 0.
        int num = super.hashCode();
        num = (num * 397) ^ (this.header != null ? this.header.hashCode() : 0);
        num = (num * 397) ^
                (this.headerRecordBuffer != null ? com.aspose.slides.ms.System.SystemArray2.wrap(this.headerRecordBuffer).hashCode() : 0);
        num = (num * 397) ^
                (this.descriptionBuffer != null ? com.aspose.slides.ms.System.SystemArray2.wrap(this.descriptionBuffer).hashCode() : 0);
        num = (num * 397) ^ (this.description != null ? this.description.hashCode() : 0);
        return num;
    }
}
