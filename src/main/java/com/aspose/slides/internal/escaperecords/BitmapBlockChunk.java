package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * An escape that carries a bitmap: a 16-bit type, the header data that fills the rest of the
 * escape data, and the bitmap bits that follow the escape data up to the end of the record.
 */
public class BitmapBlockChunk extends ShapeContext
{
    private int type;
    private byte[] headerData;
    private byte[] colorTable;
    private byte[] bitmapData;

    public BitmapBlockChunk(InputNode container)
    {
        super(container);
    }

    /**
     * The 16-bit type that opens the escape data.
     */
    public final int getBlockType()
    {
        return type;
    }

    /**
     * Stores the type that opens the escape data; the record function that getType reports is
     * kept, so that playback still sees this record as an escape.
     */
    @Override
    public final void setType(int value)
    {
        type = value;
    }

    /**
     * The byte offset, from the start of the record, of the end of the escape data: the 6-byte
     * record header, the escape function and the byte count (10 bytes in all), then byte-count
     * bytes; e.g. a byte count of 30 gives 40.
     */
    public final int getHeaderOffset()
    {
        return 10 + (getByteCount() & 0xFFFF);
    }

    public final byte[] getHeaderData()
    {
        return headerData;
    }

    public final void setHeaderData(byte[] value)
    {
        headerData = value;
    }

    public final byte[] getColorTable()
    {
        return colorTable;
    }

    public final void setColorTable(byte[] value)
    {
        colorTable = value;
    }

    public final byte[] getBitmapData()
    {
        return bitmapData;
    }

    public final void setBitmapData(byte[] value)
    {
        bitmapData = value;
    }
}
