package com.aspose.slides.internal.rawentries;

import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tiffio.TiffDataReader;
import com.aspose.slides.internal.tiffio.TiffWriter;

/**
 * A directory entry of a type/tag pair no typed entry handles. It keeps the 4-byte value field as
 * read (the values themselves, or their offset in the source) and reads the values from the
 * source only when asked; directory writers skip it.
 */
public class TiffRawEntry extends TiffTagEntry {
    private TiffDataReader source;
    private int type;
    private long itemCount;
    private long dataValue;

    public TiffRawEntry(TiffDataReader source, int type, int tag, long itemCount, long dataValue) {
        super(tag);
        this.source = source;
        this.type = type;
        this.itemCount = itemCount & 0xFFFFFFFFL;
        this.dataValue = dataValue;
    }

    @Override
    public long getValueCount() {
        return itemCount;
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * The size of the values in bytes, from the TIFF field type sizes (unknown types count as
     * bytes).
     */
    @Override
    public long getValue() {
        return itemCount * typeSize(type);
    }

    /**
     * Values that fit the 4-byte field give the field itself; others are read from the source.
     */
    @Override
    public Object getValueObject() {
        if (getValue() <= 4 || source == null) {
            return dataValue;
        }
        return source.readByteArray(dataValue, getValue());
    }

    @Override
    public void setValue(Object value) {
        dataValue = ((Number) value).longValue();
    }

    @Override
    protected void readValue(TiffDataReader dataStream, long offset, long itemCount) {
        source = dataStream;
        this.itemCount = itemCount;
        dataValue = dataStream.readLong(offset);
    }

    @Override
    protected void writeOffset(TiffWriter dataStream, long offset) {
        dataStream.writeUInt32(getValue() > 4 ? offset & 0xFFFFFFFFL : dataValue & 0xFFFFFFFFL);
    }

    @Override
    public long writeData(TiffWriter dataStream) {
        if (getValue() <= 4 || source == null) {
            return 0;
        }
        dataStream.writeBytes(source.readByteArray(dataValue, getValue()));
        return getValue();
    }

    @Override
    protected TiffTagEntry createEmpty() {
        return new TiffRawEntry(source, type, getTag(), itemCount, dataValue);
    }

    @Override
    protected void copyFieldsTo(TiffTagEntry target) {
        super.copyFieldsTo(target);
        TiffRawEntry raw = (TiffRawEntry) target;
        raw.source = source;
        raw.type = type;
        raw.itemCount = itemCount;
        raw.dataValue = dataValue;
    }

    private static int typeSize(int type) {
        switch (type) {
            case 3: // SHORT
            case 8: // SSHORT
                return 2;
            case 4: // LONG
            case 9: // SLONG
            case 11: // FLOAT
            case 13: // IFD
                return 4;
            case 5: // RATIONAL
            case 10: // SRATIONAL
            case 12: // DOUBLE
                return 8;
            default: // BYTE, ASCII, SBYTE, UNDEFINED
                return 1;
        }
    }
}
