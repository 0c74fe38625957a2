/*
 * Holds the values of one TIFF SHORT entry, read from a directory and written back to it. The byte
 * size from getValue decides the layout for all three stream methods. Up to 4 bytes, which is two
 * values, sit in the entry's value field. Larger arrays are written by writeData at the offset
 * that writeOffset stores.
 */
package com.aspose.slides.internal.tifftags;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tiffio.TiffDataReader;
import com.aspose.slides.internal.tiffio.TiffWriter;

/**
 * A directory entry of type SHORT (3): unsigned 16-bit values, held as ints.
 */
public class ShortTagEntry extends TiffTagEntry {
    private int[] values = new int[0];

    public ShortTagEntry(int tag) {
        super(tag);
    }

    public final int[] getValues() {
        return values;
    }

    public final void setValues(int[] value) {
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
        return 3;
    }

    /**
     * The size of the values in bytes; up to 4 bytes fit in the entry itself.
     */
    @Override
    public long getValue() {
        // For example, 3 values give 6 bytes, which go outside the entry.
        return values.length * 2L;
    }

    @Override
    public Object getValueObject() {
        return values;
    }

    @Override
    public void setValue(Object value) {
        setValues((int[]) value);
    }

    @Override
    protected void readValue(TiffDataReader dataStream, long offset, long itemCount) {
        // Same 4-byte limit as getValue, here taken from the item count read from the directory: 2
        // items fit inline, 3 items need the stored position.
        long position = itemCount * 2 <= 4 ? offset : dataStream.readLong(offset);
        int[] read = dataStream.readUnsignedShortArray(position, itemCount);
        values = read != null ? read : new int[0];
    }

    @Override
    protected void writeOffset(TiffWriter dataStream, long offset) {
        if (getValue() > 4) {
            dataStream.writeUInt32(offset);
            return;
        }
        // Inline values are padded with zeros to the 4 bytes of the value field.
        for (int v : values) {
            dataStream.writeUInt16(v);
        }
        // One value is followed by one zero and none by two, so the field is always 4 bytes.
        for (int i = values.length; i < 2; i++) {
            dataStream.writeUInt16(0);
        }
    }

    @Override
    public long writeData(TiffWriter dataStream) {
        if (getValue() <= 4) {
            // Inline values were already written by writeOffset; returning 0 tells the caller no
            // data was written here.
            return 0;
        }
        for (int v : values) {
            dataStream.writeUInt16(v);
        }
        return getValue();
    }

    @Override
    protected TiffTagEntry createEmpty() {
        return new ShortTagEntry(getTag());
    }

    @Override
    protected void copyFieldsTo(TiffTagEntry target) {
        super.copyFieldsTo(target);
        ((ShortTagEntry) target).values = values.clone();
    }
}
