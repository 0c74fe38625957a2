package com.aspose.slides.internal.dl;

import com.aspose.slides.internal.io2.GlyphWriter;

import java.util.Map;

/**
 * Writes a FontFile as an sfnt font: offset table, table directory in ascending tag order, then
 * each table padded to 4 bytes. Table checksums are computed; table contents are written as
 * they are.
 */
public class FontSerializer
{
    private FontSerializer()
    {
    }

    public static FontSerializer create()
    {
        return new FontSerializer();
    }

    /**
     * The writer must be big-endian, as sfnt fonts are.
     */
    public final void write(FontFile font, GlyphWriter writer)
    {
        Map<Integer, byte[]> tables = font.getTables();
        int numTables = tables.size();
        int maxPower = 1;
        int entrySelector = 0;
        while (maxPower * 2 <= numTables)
        {
            maxPower *= 2;
            entrySelector++;
        }
        int searchRange = numTables == 0 ? 0 : maxPower * 16;
        int rangeShift = numTables * 16 - searchRange;

        writer.writeInt((int) font.getSfntVersion());
        writer.writeShort((short) numTables);
        writer.writeShort((short) searchRange);
        writer.writeShort((short) (numTables == 0 ? 0 : entrySelector));
        writer.writeShort((short) rangeShift);

        long offset = 12L + 16L * numTables;
        for (Map.Entry<Integer, byte[]> entry : tables.entrySet())
        {
            byte[] data = entry.getValue();
            writer.writeInt(entry.getKey().intValue());
            writer.writeInt((int) checksum(data));
            writer.writeInt((int) offset);
            writer.writeInt(data.length);
            offset += padded(data.length);
        }
        for (byte[] data : tables.values())
        {
            writer.write(data);
            for (int i = data.length; i < padded(data.length); i++)
            {
                writer.writeByte((byte) 0);
            }
        }
    }

    private static long padded(long length)
    {
        return (length + 3) & ~3L;
    }

    // The sum of the table's big-endian 32-bit words, the last one padded with zeros.
    private static long checksum(byte[] data)
    {
        long sum = 0;
        for (int i = 0; i < data.length; i += 4)
        {
            long word = 0;
            for (int j = 0; j < 4; j++)
            {
                word = (word << 8) | (i + j < data.length ? data[i + j] & 0xFF : 0);
            }
            sum = (sum + word) & 0xFFFFFFFFL;
        }
        return sum;
    }
}
