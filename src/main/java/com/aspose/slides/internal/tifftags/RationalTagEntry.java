/*
 * Holds the values of one TIFF RATIONAL entry and moves them between a directory and a stream.
 * readValue fills the array from the data reader. writeOffset fills the entry's value field, and
 * writeData writes the numerator and denominator pairs at the offset stored there. getValue
 * reports a byte size, not a value, so callers can tell how much data lies outside the entry.
 */
package com.aspose.slides.internal.tifftags;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tiff.UnsignedRational;
import com.aspose.slides.internal.tiffio.TiffDataReader;
import com.aspose.slides.internal.tiffio.TiffWriter;

/**
 * A directory entry of type RATIONAL (5): pairs of unsigned 32-bit numerator and denominator.
 * Each value takes 8 bytes, so the values are always stored outside the entry.
 */
public class RationalTagEntry extends TiffTagEntry {
    private UnsignedRational[] values = new UnsignedRational[0];

    public RationalTagEntry(int tag) {
        super(tag);
    }

    public final UnsignedRational[] getValues() {
        return values;
    }

    public final void setValues(UnsignedRational[] value) {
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
        return 5;
    }

    @Override
    public long getValue() {
        // Eight bytes per rational, so 3 values give 24; the long literal makes the product a long
        // multiplication.
        return values.length * 8L;
    }

    @Override
    public Object getValueObject() {
        return values;
    }

    @Override
    public void setValue(Object value) {
        setValues((UnsignedRational[]) value);
    }

    @Override
    protected void readValue(TiffDataReader dataStream, long offset, long itemCount) {
        // With no items the entry's own offset is used; otherwise the value field holds the
        // position of the pairs.
        long position = itemCount == 0 ? offset : dataStream.readLong(offset);
        UnsignedRational[] read = dataStream.readRationalArray(position, itemCount);
        // A null read leaves an empty array rather than null, so the count and size stay 0.
        values = read != null ? read : new UnsignedRational[0];
    }

    @Override
    protected void writeOffset(TiffWriter dataStream, long offset) {
        // An empty entry has size 0 and writes 0 in place of an offset.
        dataStream.writeUInt32(getValue() > 4 ? offset : 0);
    }

    @Override
    public long writeData(TiffWriter dataStream) {
        // Numerator first, then denominator, 8 bytes per value, matching the size getValue
        // returns.
        for (UnsignedRational v : values) {
            dataStream.writeUInt32(v.getNumerator());
            dataStream.writeUInt32(v.getDenominator());
        }
        return getValue();
    }

    @Override
    protected TiffTagEntry createEmpty() {
        return new RationalTagEntry(getTag());
    }

    @Override
    protected void copyFieldsTo(TiffTagEntry target) {
        super.copyFieldsTo(target);
        // The rationals are immutable; only the array is copied.
        ((RationalTagEntry) target).values = values.clone();
    }
}
