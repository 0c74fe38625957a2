/*
 * Holds the values of a BYTE entry and moves them to and from a TIFF directory. readValue takes up
 * to 4 values from the entry's own value field and larger counts from the offset stored there.
 * writeOffset writes either that offset or the padded values, and writeData writes the out-of-line
 * bytes. getValue gives the byte size that decides between the two forms, so both write methods
 * branch on the same limit.
 */
package com.aspose.slides.internal.tifftags;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tiffio.TiffDataReader;
import com.aspose.slides.internal.tiffio.TiffWriter;

/**
 * A directory entry of type BYTE (1): unsigned 8-bit values.
 */
public class ByteTagEntry extends TiffTagEntry {
    private byte[] values = new byte[0];

    public ByteTagEntry(int tag) {
        super(tag);
    }

    public final byte[] getValues() {
        return values;
    }

    public final void setValues(byte[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        values = value;
    }

    @Override
    public long getValueCount() {
        return values.length;
    }

    @Override
    public int getType() {
        return 1;
    }

    /**
     * The size of the values in bytes; up to 4 bytes fit in the entry itself.
     */
    @Override
    public long getValue() {
        return values.length;
    }

    @Override
    public Object getValueObject() {
        return values;
    }

    @Override
    public void setValue(Object value) {
        setValues((byte[]) value);
    }

    @Override
    protected void readValue(TiffDataReader dataStream, long offset, long itemCount) {
        // With a count of 4 or less the bytes sit in the value field at offset itself; with 6
        // values that field is read as the position of the data.
        long position = itemCount <= 4 ? offset : dataStream.readLong(offset);
        byte[] read = dataStream.readByteArray(position, itemCount);
        // A null read becomes an empty array, so values is never null, the same rule setValues
        // keeps.
        values = read != null ? read : new byte[0];
    }

    @Override
    protected void writeOffset(TiffWriter dataStream, long offset) {
        // Above 4 bytes the value field holds offset, the position where writeData's bytes are
        // expected.
        if (getValue() > 4) {
            dataStream.writeUInt32(offset);
            return;
        }
        // Inline values are padded with zeros to the 4 bytes of the value field.
        byte[] inline = new byte[4];
        System.arraycopy(values, 0, inline, 0, values.length);
        dataStream.writeBytes(inline);
    }

    @Override
    public long writeData(TiffWriter dataStream) {
        // Returns the bytes written outside the entry: 0 for 3 inline values, 10 for 10 values.
        if (getValue() <= 4) {
            return 0;
        }
        dataStream.writeBytes(values);
        return values.length;
    }

    @Override
    protected TiffTagEntry createEmpty() {
        return new ByteTagEntry(getTag());
    }

    @Override
    protected void copyFieldsTo(TiffTagEntry target) {
        // The clone gives the copy its own array, so changing one entry's values leaves the
        // other's alone.
        super.copyFieldsTo(target);
        ((ByteTagEntry) target).values = values.clone();
    }
}
