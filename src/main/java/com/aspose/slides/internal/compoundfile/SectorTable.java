/*
 * Stores a table of unsigned 32-bit sector links as longs and converts it to and from sector
 * bytes. appendBlocks decodes little-endian values from a sector, getChain follows links from a
 * start index, grow extends the table with free entries, and split encodes the table back into
 * sectors of a given length. Subclasses fill table and writeIndex.
 */
package com.aspose.slides.internal.compoundfile;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.ExceptionLogger;
import java.util.Arrays;
import com.aspose.slides.ms.System.SystemMath;

public abstract class SectorTable
{
    protected long[] table = null;
    protected int writeIndex = 0;
    protected int count = 0;

    public long[] getTable()
    {
        return table;
    }

    /**
     * Reads count bytes four at a time and stores each value at writeIndex, which keeps advancing
     * across calls; bytes 01 02 00 00 give 513. count must stay within the sector's bytes rounded
     * down to a multiple of four, or indexing runs past the array.
     */
    protected final void appendBlocks(Sector sector, int count)
    {
        byte[] bytes = sector.getBytes();
        for (int j = 0; j < count;)
        {
            // little endian !!!
            long x = bytes[j + 0] & 0xFF;
            x = x + (long)((bytes[j + 1] & 0xFF) << 8) & 0xFFFFFFFFL;
            x = x + (long)((bytes[j + 2] & 0xFF) << 16) & 0xFFFFFFFFL;
            x = x + (long)((bytes[j + 3] & 0xFF) << 24) & 0xFFFFFFFFL;

            table[writeIndex] = x;

            // next sector
            j += 4;
            writeIndex++;
        }
    }

    public SectorTable()
    {
        table = new long[]{
        };
    }

    public int getLength()
    {
        return table.length;
    }

    /**
     * Lists start, then each value read from the table, until reaching 4294967294 (end of chain),
     * 4294967295 (free), or a value at or past the table length that lies below 4294967290. An
     * empty table gives an empty chain.
     */
    public final long[] getChain(long start)
    {
        // handle no chain
        if (table.length == 0)
        {
            return new long[]{
            };
        }

        List<Long> chain = new List<Long>();

        // initialize
        long next = start;

        // travers chain
        do
        {
            chain.addItem(next);
            next = table[(int)next];
        }
        while (((next & 0xFFFFFFFFL) < table.length || (next & 0xFFFFFFFFL) >= 4294967290L)
            && (next & 0xFFFFFFFFL) != 4294967294L
            && (next & 0xFFFFFFFFL) != 4294967295L);

        // return chain
        return ExceptionLogger.toLongArray(chain);
    }

    /**
     * A null table starts as 128 zero entries; otherwise 128 entries set to 4294967295 (free) are
     * appended after the copied contents.
     */
    protected final void grow()
    {
        if (table == null)
        {
            // create fat
            table = new long[128];
        }
        else
        {
            long[] buffer = new long[table.length + 128];

            // fill with unallocated
            Arrays.fill(buffer, 4294967295L);

            // copy to new fat
            System.arraycopy(table, 0, buffer, 0, table.length);
            table = buffer;
        }
    }

    /**
     * Counts the sectors needed at four bytes per entry, rounded up: 300 entries with 512-byte
     * sectors need 1200 bytes, so 3.
     */
    public int computeShift(int sectorLength)
    {
        return com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(
            SystemMath.ceiling(table.length * 4.0 / sectorLength), 14);
    }

    /**
     * Each sector holds sectorLength / 4 entries, and the last is padded with 0xFF bytes, which
     * read back as free. For 200 entries and 512-byte sectors, this gives 128 entries, then 72
     * entries plus 224 padding bytes.
     */
    public List<Sector> split(int sectorLength)
    {
        // allocate list of sectors
        List<Sector> chain = new List<Sector>();

        // write all sectors to chain
        for (int i = 0; i < getLength();)
        {
            byte[] s = new byte[sectorLength];
            Arrays.fill(s, (byte) 0xFF);
            int length = (i * 4 + sectorLength) < (getLength() * 4) ? sectorLength : (getLength() - i) * 4;

            // append sector indices
            for (int s_index = 0; s_index < length; s_index += 4, i++)
            {
                // fill sector
                s[s_index + 0] = (byte)(table[i] & 0xFF & 0xFFFFFFFFL);
                s[s_index + 1] = (byte)(((table[i] & 0xFFFFFFFFL) >> 8) & 0xFF & 0xFFFFFFFFL);
                s[s_index + 2] = (byte)(((table[i] & 0xFFFFFFFFL) >> 16) & 0xFF & 0xFFFFFFFFL);
                s[s_index + 3] = (byte)(((table[i] & 0xFFFFFFFFL) >> 24) & 0xFF & 0xFFFFFFFFL);
            }

            // append sector
            chain.addItem(new Sector(s));
        }

        // return sector chain
        return chain;
    }
}
