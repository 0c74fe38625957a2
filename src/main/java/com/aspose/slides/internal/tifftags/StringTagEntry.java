/*
 * Holds the text of one TIFF ASCII entry, read from and written to a directory as Latin-1 bytes
 * with a closing NUL. toBytes builds the bytes for both write methods. getValue, the byte count
 * including the NUL, chooses between them: up to 4 bytes go into the entry's value field through
 * writeOffset, and longer texts are written by writeData at the offset writeOffset stores.
 */
package com.aspose.slides.internal.tifftags;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tiffio.TiffDataReader;
import com.aspose.slides.internal.tiffio.TiffWriter;

import java.nio.charset.StandardCharsets;

/**
 * A directory entry of type ASCII (2): a NUL-terminated Latin-1 text. The count includes the
 * terminating NUL, so an empty text has no values at all.
 */
public class StringTagEntry extends TiffTagEntry {
    private String values = "";

    public StringTagEntry(int tag) {
        super(tag);
    }

    public final String getValues() {
        return values;
    }

    public final void setValues(String value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        values = value;
    }

    /**
     * Same as {@link #getValues()}.
     */
    public final String getText() {
        return values;
    }

    @Override
    public long getValueCount() {
        // The NUL adds one: "abc" counts 4 and still fits inline, while "abcd" counts 5 and does
        // not. Latin-1 gives one byte per char, so this equals the length of toBytes.
        return values.length() == 0 ? 0 : values.length() + 1;
    }

    @Override
    public int getType() {
        return 2;
    }

    /**
     * The size of the text in bytes with its NUL; up to 4 bytes fit in the entry itself.
     */
    @Override
    public long getValue() {
        return getValueCount();
    }

    @Override
    public Object getValueObject() {
        return values;
    }

    @Override
    public void setValue(Object value) {
        setValues((String) value);
    }

    @Override
    protected void readValue(TiffDataReader dataStream, long offset, long itemCount) {
        // Same 4-byte limit as getValue; the count read from the directory includes the NUL.
        long position = itemCount <= 4 ? offset : dataStream.readLong(offset);
        byte[] bytes = dataStream.readByteArray(position, itemCount);
        int end = 0;
        // The text ends at the first NUL.
        while (bytes != null && end < bytes.length && bytes[end] != 0) {
            end++;
        }
        // The text is cut at the first NUL or at the end of the bytes, so a missing terminator
        // still yields the whole text; a null read yields an empty text.
        values = bytes == null ? "" : new String(bytes, 0, end, StandardCharsets.ISO_8859_1);
    }

    @Override
    protected void writeOffset(TiffWriter dataStream, long offset) {
        if (getValue() > 4) {
            dataStream.writeUInt32(offset);
            return;
        }
        // A new array is zero-filled, so a short text is padded to the 4 bytes of the field, and
        // an empty text writes four zeros.
        byte[] inline = new byte[4];
        byte[] data = toBytes();
        System.arraycopy(data, 0, inline, 0, data.length);
        dataStream.writeBytes(inline);
    }

    @Override
    public long writeData(TiffWriter dataStream) {
        if (getValue() <= 4) {
            return 0;
        }
        byte[] data = toBytes();
        dataStream.writeBytes(data);
        return data.length;
    }

    private byte[] toBytes() {
        if (values.length() == 0) {
            return new byte[0];
        }
        byte[] text = values.getBytes(StandardCharsets.ISO_8859_1);
        // The extra last byte stays zero and is the terminating NUL.
        byte[] data = new byte[text.length + 1];
        System.arraycopy(text, 0, data, 0, text.length);
        return data;
    }

    @Override
    protected TiffTagEntry createEmpty() {
        return new StringTagEntry(getTag());
    }

    @Override
    protected void copyFieldsTo(TiffTagEntry target) {
        super.copyFieldsTo(target);
        ((StringTagEntry) target).values = values;
    }
}
