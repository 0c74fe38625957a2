package com.aspose.slides.internal.dr;

import com.aspose.slides.internal.dm.DataBuffer;

/**
 * A data buffer read as a table of 16-bit values, stored little-endian like the writable data
 * buffers. Values are read by byte offset, so entry i is at offset i * 2.
 */
public class ShortTable extends DataBuffer
{
    /**
     * Wraps the array without copying it; a trailing odd byte is not an entry.
     */
    public ShortTable(byte[] data)
    {
        super(data);
    }

    /**
     * The number of 16-bit entries.
     */
    public final int getCount()
    {
        return data.length / 2;
    }

    /**
     * The signed 16-bit value at the byte offset.
     */
    public final short readShort(int offset)
    {
        return (short) ((data[offset] & 0xFF) | (data[offset + 1] << 8));
    }
}
