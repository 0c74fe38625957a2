/*
 * Splits a stored byte buffer into a text prefix, decoded with Encoding2.getEncoding(), and a
 * copied data tail, using the two length fields as the split. The layout matches CompressedBlob
 * apart from that encoding call. sourceLength and targetLength must be set before setSourceData,
 * because the setter reads them once and later changes leave text and data stale. Equality and
 * hashing cover all six fields.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.ms.System.ArrayCopier;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public class SizedBlob extends EmfBoundsRecord {
    public SizedBlob(RecordHeader header) {
        super(header);
    }

    private long length;
    public final long getLength() { return length; }
    public final void setLength(long value) { length = value; }

    private long sourceLength;
    public final long getSourceLength() { return sourceLength; }
    public final void setSourceLength(long value) { sourceLength = value; }

    private long targetLength;
    public final long getTargetLength() { return targetLength; }
    public final void setTargetLength(long value) { targetLength = value; }

    private byte[] sourceData;
    public final byte[] getSourceData() { return sourceData; }
    // Decodes the first sourceLength bytes as text and copies the following targetLength bytes as data.
    public final void setSourceData(byte[] value) {
        // Rejects negative lengths and any split that runs past the buffer end. The subtraction
        // cannot go negative once sourceLength ≤ value.length holds. With a 12-byte buffer and
        // sourceLength 5, targetLength 7 passes and 8 throws. A null buffer throws a
        // NullPointerException on value.length.
        if (sourceLength < 0 || targetLength < 0
                || sourceLength > value.length
                || targetLength > value.length - sourceLength) {
            throw new IndexOutOfBoundsException("sourceLength and targetLength exceed the source data length.");
        }
        // No copy is made of the incoming array, so the object shares it with the caller.
        sourceData = value;
        text = Encoding2.getEncoding().getString(sourceData, 0, (int)sourceLength);
        byte[] bytes = new byte[(int)targetLength];
        // Copies bytes sourceLength through sourceLength + targetLength - 1 into the new array. In
        // the example above, bytes 5 to 11 become data[0] to data[6], and any bytes after that
        // range are ignored.
        ArrayCopier.copyArrays(SystemArray2.wrap(sourceData), (int)sourceLength, SystemArray2.wrap(bytes), 0, (int)targetLength);
        data = bytes;
    }

    private String text;

    private byte[] data;

    protected final boolean equalsFields(SizedBlob other) {
        return super.equalsFields(other)
                && length == other.length
                && sourceLength == other.sourceLength
                && targetLength == other.targetLength
                && ArrayComparer.arraysEqual(sourceData, other.sourceData)
                && StringHelper.equalsOrdinal(text, other.text)
                && ArrayComparer.arraysEqual(data, other.data);
    }

    @Override public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) return false;
        if (ObjectUtil.areSame(this, obj)) return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) return false;
        return equalsFields((SizedBlob)obj);
    }

    @Override public int hashCode() {
        return (((((super.hashCode() * 397
            ^ (int)length) * 397
            ^ (int)sourceLength) * 397
            ^ (int)targetLength) * 397
            ^ (sourceData != null ? SystemArray2.wrap(sourceData).hashCode() : 0)) * 397
            ^ (text != null ? text.hashCode() : 0)) * 397
            ^ (data != null ? SystemArray2.wrap(data).hashCode() : 0);
    }
}
