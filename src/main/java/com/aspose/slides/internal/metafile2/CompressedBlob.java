/*
 * Keeps a byte buffer split in two parts. setSourceData checks sourceLength and targetLength
 * against the buffer, decodes the leading part to text with the default encoding and copies the
 * next part into a separate data array. Both lengths must therefore be set before the buffer, and
 * changing them afterwards does not re-derive text or data. Equality and hashing cover the
 * lengths, the buffer and both derived values.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.ms.System.ArrayCopier;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public class CompressedBlob extends EmfBoundsRecord {
    public CompressedBlob(RecordHeader header) {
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
        // Both lengths must be non-negative and fit inside the buffer. The subtraction is reached
        // only once sourceLength ≤ value.length, so it never goes negative. For example, a 10-byte
        // buffer with sourceLength 4 accepts targetLength up to 6 and throws for 7. A null value
        // fails on value.length with a NullPointerException.
        if (sourceLength < 0 || targetLength < 0
                || sourceLength > value.length
                || targetLength > value.length - sourceLength) {
            throw new IndexOutOfBoundsException("sourceLength and targetLength exceed the source data length.");
        }
        // The caller's array is stored as is, so later writes to it show through getSourceData but
        // not in the already derived text and data.
        sourceData = value;
        text = Encoding2.getDefaultEncoding().getString(sourceData, 0, (int)sourceLength);
        // The int casts cannot truncate, because both lengths were just bounded by an int array
        // length.
        byte[] bytes = new byte[(int)targetLength];
        ArrayCopier.copyArrays(SystemArray2.wrap(sourceData), (int)sourceLength, SystemArray2.wrap(bytes), 0, (int)targetLength);
        data = bytes;
    }

    private String text;

    private byte[] data;

    protected final boolean equalsFields(CompressedBlob other) {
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
        return equalsFields((CompressedBlob)obj);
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
