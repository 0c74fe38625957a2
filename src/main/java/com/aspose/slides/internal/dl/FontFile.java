package com.aspose.slides.internal.dl;

import com.aspose.slides.internal.dq.HeadTable;
import com.aspose.slides.internal.dq.NameTable;
import com.aspose.slides.internal.dq.Os2Table;

import java.util.Map;
import java.util.TreeMap;

/**
 * An sfnt (TrueType or OpenType) font split into its tables, keyed by tag (see TableTags).
 */
public class FontFile
{
    private final long sfntVersion;
    private final TreeMap<Integer, byte[]> tables = new TreeMap<Integer, byte[]>(
            (a, b) -> Long.compare(a.intValue() & 0xFFFFFFFFL, b.intValue() & 0xFFFFFFFFL));

    /**
     * Reads the offset table and table directory of a font file and copies out every table.
     */
    public FontFile(byte[] fontData)
    {
        if (fontData == null || fontData.length < 12)
        {
            throw new IllegalArgumentException("The font data is too short for an sfnt header.");
        }
        sfntVersion = readUInt32(fontData, 0);
        int numTables = ((fontData[4] & 0xFF) << 8) | (fontData[5] & 0xFF);
        for (int i = 0; i < numTables; i++)
        {
            int record = 12 + i * 16;
            if (record + 16 > fontData.length)
            {
                throw new IllegalArgumentException("The table directory runs past the end of the font data.");
            }
            int tag = (int) readUInt32(fontData, record);
            long offset = readUInt32(fontData, record + 8);
            long length = readUInt32(fontData, record + 12);
            if (offset + length > fontData.length)
            {
                throw new IllegalArgumentException("A table runs past the end of the font data.");
            }
            byte[] table = new byte[(int) length];
            System.arraycopy(fontData, (int) offset, table, 0, (int) length);
            tables.put(Integer.valueOf(tag), table);
        }
    }

    /**
     * The table with the given tag: a HeadTable, NameTable or Os2Table for those tags, a copy of
     * the raw bytes for any other, or null when the font lacks it.
     */
    public final Object getTable(int tag)
    {
        byte[] data = tables.get(Integer.valueOf(tag));
        if (data == null)
        {
            return null;
        }
        switch (tag)
        {
            case TableTags.headTag:
                return new HeadTable(data);
            case TableTags.nameTag:
                return new NameTable(data);
            case TableTags.os2Tag:
                return new Os2Table(data);
            default:
                return data.clone();
        }
    }

    final long getSfntVersion()
    {
        return sfntVersion;
    }

    /**
     * The tables in ascending tag order, as a directory lists them.
     */
    final Map<Integer, byte[]> getTables()
    {
        return tables;
    }

    /**
     * The raw bytes of every table, keyed by tag in ascending tag order; the map is read only.
     */
    public final Map<Integer, byte[]> getRawTables()
    {
        return java.util.Collections.unmodifiableMap(tables);
    }

    private static long readUInt32(byte[] data, int offset)
    {
        return ((data[offset] & 0xFFL) << 24) | ((data[offset + 1] & 0xFFL) << 16)
                | ((data[offset + 2] & 0xFFL) << 8) | (data[offset + 3] & 0xFFL);
    }
}
