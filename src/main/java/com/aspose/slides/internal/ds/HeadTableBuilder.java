package com.aspose.slides.internal.ds;

import com.aspose.slides.internal.dm.DataBuffer;

/**
 * Holds the fields of an sfnt 'head' table and writes them as the 54-byte big-endian table.
 * Version, magic number and font direction hint start at the values the format fixes; the
 * others start at 0 and are set by the font's builder.
 */
public class HeadTableBuilder
{
    private static final int tableLength = 54;
    private static final long magicNumber = 0x5F0F3CF5L;

    public int version = 0x00010000;
    public int fontRevision;
    /**
     * Left as given here; it can only be computed once the whole font is assembled.
     */
    public long checkSumAdjustment;
    public int flags;
    public int unitsPerEm;
    /**
     * Seconds since 1904-01-01 00:00 UTC.
     */
    public long created;
    public long modified;
    public short xMin;
    public short yMin;
    public short xMax;
    public short yMax;
    public int macStyle;
    public int lowestRecPPEM;
    public short fontDirectionHint = 2;
    public short indexToLocFormat;
    public short glyphDataFormat;

    public final DataBuffer build()
    {
        byte[] data = new byte[tableLength];
        int offset = 0;
        offset = put(data, offset, version, 4);
        offset = put(data, offset, fontRevision, 4);
        offset = put(data, offset, checkSumAdjustment, 4);
        offset = put(data, offset, magicNumber, 4);
        offset = put(data, offset, flags, 2);
        offset = put(data, offset, unitsPerEm, 2);
        offset = put(data, offset, created, 8);
        offset = put(data, offset, modified, 8);
        offset = put(data, offset, xMin, 2);
        offset = put(data, offset, yMin, 2);
        offset = put(data, offset, xMax, 2);
        offset = put(data, offset, yMax, 2);
        offset = put(data, offset, macStyle, 2);
        offset = put(data, offset, lowestRecPPEM, 2);
        offset = put(data, offset, fontDirectionHint, 2);
        offset = put(data, offset, indexToLocFormat, 2);
        put(data, offset, glyphDataFormat, 2);
        return DataBuffer.fromBytes(data);
    }

    /**
     * Writes the low size bytes of value, most significant first, and returns the next offset.
     */
    private static int put(byte[] data, int offset, long value, int size)
    {
        for (int i = size - 1; i >= 0; i--)
        {
            data[offset + i] = (byte) value;
            value >>= 8;
        }
        return offset + size;
    }
}
