package com.aspose.slides.internal.metafile2;

/**
 * The data buffer holds CompressedSize bytes of compressed data followed by UncompressedSize bytes
 * that are copied out as the uncompressed array.
 */
public class CompressedDataRecord extends EmfBoundsRecord {
    private long __RecordOffset;
    private long __RecordSize;
    private long __CompressedSize;
    private long __UncompressedSize;
    private byte[] __CompressedData;
    private String __DataString;
    private byte[] __UncompressedData;

    public CompressedDataRecord(RecordHeader outerRecord) {
        super(outerRecord);
    }

    public final long getRecordOffset() {
        return this.__RecordOffset;
    }

    public final void setRecordOffset(long value) {
        this.__RecordOffset = value;
    }

    public final long getRecordSize() {
        return this.__RecordSize;
    }

    public final void setRecordSize(long value) {
        this.__RecordSize = value;
    }

    public final long getCompressedSize() {
        return this.__CompressedSize;
    }

    public final void setCompressedSize(long value) {
        this.__CompressedSize = value;
    }

    public final long getUncompressedSize() {
        return this.__UncompressedSize;
    }

    public final void setUncompressedSize(long value) {
        this.__UncompressedSize = value;
    }

    public final byte[] getCompressedData() {
        return this.__CompressedData;
    }

    public final void setCompressedData(byte[] value) {
        // Both sizes must be set before the data, because the check reads them. They must be
        // non-negative and their sum must not exceed the buffer length. The sum is checked by
        // subtraction so it cannot overflow. Example: for a length of 10, sizes 4 and 6 pass,
        // while 4 and 7 throw.
        if (value != null && (this.__CompressedSize < 0 || this.__UncompressedSize < 0
                || this.__CompressedSize > value.length
                || this.__UncompressedSize > value.length - this.__CompressedSize)) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("value");
        }
        // Save the compressed data

        this.__CompressedData = value;
        // Save the data as string

        this.__DataString = com.aspose.slides.internal.encoding.Encoding2.getInstance()
                .getString(this.__CompressedData, 0, (int) (this.__CompressedSize));
        // Copy to the uncompressed array

        byte[] uncompressedData = new byte[(int) (this.__UncompressedSize)];
        // The copy starts at offset CompressedSize. With sizes 4 and 6, source bytes 4..9 land in
        // uncompressed[0..5]. Both sizes are bounded by value.length, so the int casts keep their
        // values.
        com.aspose.slides.ms.System.ArrayCopier.copyArrays(
                com.aspose.slides.ms.System.SystemArray2.wrap(this.__CompressedData),
                (int) (this.__CompressedSize),
                com.aspose.slides.ms.System.SystemArray2.wrap(uncompressedData), 0,
                (int) (this.__UncompressedSize));
        this.__UncompressedData = uncompressedData;
    }

    /// <summary>
    /// Indicates whether the current object is equal to another object of the same type.
    /// </summary>
    /// <param name="compressedDataRecord"> An object to compare with this object.</param>
    /// <returns> <b>true</b> if the current object is equal to the other parameter; otherwise, <b>false</b>.</returns>
    protected final boolean equalsOther(CompressedDataRecord compressedDataRecord) {
        // DataString and UncompressedData are derived from the data and sizes, yet they are
        // compared too. Records equal here also match on those derived fields.
        return super.equalsFields(compressedDataRecord) &&
                this.__RecordOffset == compressedDataRecord.__RecordOffset &&
                this.__RecordSize == compressedDataRecord.__RecordSize &&
                this.__CompressedSize == compressedDataRecord.__CompressedSize &&
                this.__UncompressedSize == compressedDataRecord.__UncompressedSize &&
                (com.aspose.slides.internal.collections.ArrayComparer
                        .arraysEqual(this.__CompressedData, compressedDataRecord.__CompressedData)) &&
                (com.aspose.slides.ms.System.StringHelper
                        .equalsOrdinal(this.__DataString, compressedDataRecord.__DataString)) &&
                (com.aspose.slides.internal.collections.ArrayComparer
                        .arraysEqual(this.__UncompressedData, compressedDataRecord.__UncompressedData));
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
        // Each long field is cast to int, keeping its low 32 bits. Collisions are possible, but
        // equality still compares full values.
        hash = (hash * 397) ^ (int) this.__RecordOffset;
        hash = (hash * 397) ^ (int) this.__RecordSize;
        hash = (hash * 397) ^ (int) this.__CompressedSize;
        hash = (hash * 397) ^ (int) this.__UncompressedSize;
        hash = (hash * 397) ^
                (this.__CompressedData != null ? com.aspose.slides.ms.System.SystemArray2.wrap(this.__CompressedData).hashCode() : 0);
        hash = (hash * 397) ^ (this.__DataString != null ? this.__DataString.hashCode() : 0);
        hash = (hash * 397) ^
                (this.__UncompressedData != null ? com.aspose.slides.ms.System.SystemArray2.wrap(this.__UncompressedData).hashCode() : 0);
        return hash;
    }
}
