/*
 * Holds one record whose payload buffer carries a compressed part followed by an uncompressed
 * part, together with the record's offset and size. Callers must set compressedSize and
 * uncompressedSize first, then pass the buffer to setCompressedData. That method splits the
 * buffer: it keeps the buffer itself, decodes the first compressedSize bytes into dataString, and
 * copies the next uncompressedSize bytes into a new array. Equality and hashing cover all seven
 * fields plus the inherited ones.
 */
package com.aspose.slides.internal.metafile2;

public class CompressedDataRecord extends EmfBoundsRecord {
    private long recordOffset;
    private long recordSize;
    private long compressedSize;
    private long uncompressedSize;
    private byte[] compressedData;
    private String dataString;
    private byte[] uncompressedData;

    public CompressedDataRecord(RecordHeader outerRecord) {
        super(outerRecord);
    }

    public final long getRecordOffset() {
        return this.recordOffset;
    }

    public final void setRecordOffset(long value) {
        this.recordOffset = value;
    }

    public final long getRecordSize() {
        return this.recordSize;
    }

    public final void setRecordSize(long value) {
        this.recordSize = value;
    }

    public final long getCompressedSize() {
        return this.compressedSize;
    }

    public final void setCompressedSize(long value) {
        this.compressedSize = value;
    }

    public final long getUncompressedSize() {
        return this.uncompressedSize;
    }

    public final void setUncompressedSize(long value) {
        this.uncompressedSize = value;
    }

    public final byte[] getCompressedData() {
        return this.compressedData;
    }

    /**
     * Validates against the sizes already stored, so this must run after setCompressedSize and
     * setUncompressedSize. The two bounds amount to compressedSize + uncompressedSize <=
     * value.length with neither size negative. Example: a 10-byte buffer with compressedSize 4
     * passes with uncompressedSize 6, because 6 > 10 - 4 is false, and is rejected with
     * uncompressedSize 7.
     */
    public final void setCompressedData(byte[] value) {
        if (value != null && (this.compressedSize < 0 || this.uncompressedSize < 0
                || this.compressedSize > value.length
                || this.uncompressedSize > value.length - this.compressedSize)) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("value");
        }
        // Save the compressed data

        this.compressedData = value;
        // Save the data as string

        this.dataString = com.aspose.slides.internal.encoding.Encoding2.getInstance()
                .getString(this.compressedData, 0, (int) (this.compressedSize));
        // Copy to the uncompressed array

        byte[] uncompressedData = new byte[(int) (this.uncompressedSize)];
        // Copies the bytes that follow the compressed part. With compressedSize 4 and
        // uncompressedSize 6, buffer indexes 4 through 9 land at indexes 0 through 5 of the new
        // array.
        com.aspose.slides.ms.System.ArrayCopier.copyArrays(
                com.aspose.slides.ms.System.SystemArray2.wrap(this.compressedData),
                (int) (this.compressedSize),
                com.aspose.slides.ms.System.SystemArray2.wrap(uncompressedData), 0,
                (int) (this.uncompressedSize));
        this.uncompressedData = uncompressedData;
    }

    /// <summary>
    /// Indicates whether the current object is equal to another object of the same type.
    /// </summary>
    /// <param name="compressedDataRecord"> An object to compare with this object.</param>
    /// <returns> <b>true</b> if the current object is equal to the other parameter; otherwise, <b>false</b>.</returns>
    protected final boolean equalsOther(CompressedDataRecord compressedDataRecord) {
        // Checks the inherited fields and the four sizes with == first, then the two arrays
        // through ArrayComparer.arraysEqual and the decoded string through an ordinal comparison.
        return super.equalsFields(compressedDataRecord) &&
                this.recordOffset == compressedDataRecord.recordOffset &&
                this.recordSize == compressedDataRecord.recordSize &&
                this.compressedSize == compressedDataRecord.compressedSize &&
                this.uncompressedSize == compressedDataRecord.uncompressedSize &&
                (com.aspose.slides.internal.collections.ArrayComparer
                        .arraysEqual(this.compressedData, compressedDataRecord.compressedData)) &&
                (com.aspose.slides.ms.System.StringHelper
                        .equalsOrdinal(this.dataString, compressedDataRecord.dataString)) &&
                (com.aspose.slides.internal.collections.ArrayComparer
                        .arraysEqual(this.uncompressedData, compressedDataRecord.uncompressedData));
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

        return equalsOther(((CompressedDataRecord) obj));
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // Each long is cast to int, which keeps its low 32 bits, before the multiply-by-397 and
        // XOR step.
        hash = (hash * 397) ^ (int) this.recordOffset;
        hash = (hash * 397) ^ (int) this.recordSize;
        hash = (hash * 397) ^ (int) this.compressedSize;
        hash = (hash * 397) ^ (int) this.uncompressedSize;
        // Null arrays and a null string each contribute 0 instead of being dereferenced; non-null
        // arrays are hashed through a SystemArray2 wrapper.
        hash = (hash * 397) ^
                (this.compressedData != null ? com.aspose.slides.ms.System.SystemArray2.wrap(this.compressedData).hashCode() : 0);
        hash = (hash * 397) ^ (this.dataString != null ? this.dataString.hashCode() : 0);
        hash = (hash * 397) ^
                (this.uncompressedData != null ? com.aspose.slides.ms.System.SystemArray2.wrap(this.uncompressedData).hashCode() : 0);
        return hash;
    }
}
