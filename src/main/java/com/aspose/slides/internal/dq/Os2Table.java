/*
 * Gives the font's weight, embedding flags, PANOSE bytes, Unicode and code page ranges and
 * selection flags by reading fixed offsets in a private copy of the table. The 78-byte minimum
 * means every field below offset 78 reads real data. Only the code page ranges can fall past the
 * end, where the bounds-checked readers return 0.
 */
package com.aspose.slides.internal.dq;

/**
 * The 'OS/2' table of an sfnt font, read from its big-endian bytes. Fields a shorter, older
 * version of the table lacks read as 0.
 */
public class Os2Table
{
    private final byte[] data;

    public Os2Table(byte[] data)
    {
        if (data == null || data.length < 78)
        {
            throw new IllegalArgumentException("An OS/2 table has at least 78 bytes.");
        }
        // Copied so later changes to the caller's array do not reach this table.
        this.data = data.clone();
    }

    public final int getWeightClass()
    {
        return readUInt16(4);
    }

    public final int getFsType()
    {
        return readUInt16(8);
    }

    /**
     * The 10 PANOSE classification bytes.
     */
    public final byte[] getPanose()
    {
        byte[] panose = new byte[10];
        System.arraycopy(data, 32, panose, 0, 10);
        return panose;
    }

    public final long getUnicodeRange1()
    {
        return readUInt32(42);
    }

    public final long getUnicodeRange2()
    {
        return readUInt32(46);
    }

    public final long getUnicodeRange3()
    {
        return readUInt32(50);
    }

    public final long getUnicodeRange4()
    {
        return readUInt32(54);
    }

    public final int getFsSelection()
    {
        return readUInt16(62);
    }

    /**
     * Present from table version 1 on; 0 before.
     */
    public final long getCodePageRange1()
    {
        // A 78-byte table fails the check 78 + 4 > 78, so this reads 0.
        return readUInt32(78);
    }

    public final long getCodePageRange2()
    {
        return readUInt32(82);
    }

    private int readUInt16(int offset)
    {
        if (offset + 2 > data.length)
        {
            return 0;
        }
        return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
    }

    private long readUInt32(int offset)
    {
        if (offset + 4 > data.length)
        {
            return 0;
        }
        // Masking with 0xFFL widens before shifting, so a top byte of 0x80 or more gives a
        // positive long rather than a negative int.
        return ((data[offset] & 0xFFL) << 24) | ((data[offset + 1] & 0xFFL) << 16)
                | ((data[offset + 2] & 0xFFL) << 8) | (data[offset + 3] & 0xFFL);
    }
}
