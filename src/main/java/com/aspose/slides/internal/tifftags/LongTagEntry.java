/*
 * Holds the values of a LONG entry as longs and writes each as an unsigned 4-byte value through
 * TiffWriter, whose writeUInt32 keeps the low 32 bits. getValue counts 4 bytes per value, so only
 * a single value, or none, fits in the entry's value field. readValue, writeOffset and writeData
 * all choose between that inline form and an offset to out-of-line data by the same 4-byte limit.
 */
package com.aspose.slides.internal.tifftags;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tiffio.TiffDataReader;
import com.aspose.slides.internal.tiffio.TiffWriter;

/**
 * A directory entry of type LONG (4): unsigned 32-bit values, held as longs.
 */
public class LongTagEntry extends TiffTagEntry {
    private long[] values = new long[0];

    public LongTagEntry(int tag) {
        super(tag);
    }

    public final long[] getValues() {
        return values;
    }

    public final void setValues(long[] value) {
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
        return 4;
    }

    /**
     * The size of the values in bytes; up to 4 bytes fit in the entry itself.
     */
    @Override
    public long getValue() {
        // The 4L keeps the product in long; two values give 8 bytes, too many to fit inline.
        return values.length * 4L;
    }

    @Override
    public Object getValueObject() {
        return values;
    }

    @Override
    public void setValue(Object value) {
        setValues((long[]) value);
    }

    @Override
    protected void readValue(TiffDataReader dataStream, long offset, long itemCount) {
        // itemCount * 4 <= 4 holds only for 0 or 1 value, read from the value field itself; 2 or
        // more are read from the position stored there.
        long position = itemCount * 4 <= 4 ? offset : dataStream.readLong(offset);
        long[] read = dataStream.readLongArray(position, itemCount);
        values = read != null ? read : new long[0];
    }

    @Override
    protected void writeOffset(TiffWriter dataStream, long offset) {
        if (getValue() > 4) {
            dataStream.writeUInt32(offset);
            return;
        }
        // Inline values are padded with zeros to the 4 bytes of the value field.
        for (long v : values) {
            dataStream.writeUInt32(v);
        }
        // An empty entry still fills the 4-byte value field, so the directory entry keeps its
        // fixed size.
        if (values.length == 0) {
            dataStream.writeUInt32(0);
        }
    }

    @Override
    public long writeData(TiffWriter dataStream) {
        if (getValue() <= 4) {
            return 0;
        }
        for (long v : values) {
            dataStream.writeUInt32(v);
        }
        // Returns the bytes written outside the entry, for example 12 for 3 values.
        return getValue();
    }

    @Override
    protected TiffTagEntry createEmpty() {
        return new LongTagEntry(getTag());
    }

    @Override
    protected void copyFieldsTo(TiffTagEntry target) {
        // The clone gives the copy its own array, so later changes to one entry do not reach the
        // other.
        super.copyFieldsTo(target);
        ((LongTagEntry) target).values = values.clone();
    }
}
