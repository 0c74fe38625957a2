package com.aspose.slides.internal.dq;

/**
 * The 'head' table of an sfnt font, read from its big-endian bytes.
 */
public class HeadTable
{
    private final byte[] data;

    public HeadTable(byte[] data)
    {
        if (data == null || data.length < 54)
        {
            throw new IllegalArgumentException("A head table has at least 54 bytes.");
        }
        this.data = data.clone();
    }

    /**
     * The unsigned 32-bit checkSumAdjustment at offset 8, as stored in the font.
     */
    public final long getCheckSumAdjustment()
    {
        return ((data[8] & 0xFFL) << 24) | ((data[9] & 0xFFL) << 16) | ((data[10] & 0xFFL) << 8) | (data[11] & 0xFFL);
    }
}
