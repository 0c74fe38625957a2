/*
 * Holds the list of FAT sector ids for a compound file: the first 109 slots live in the header,
 * and any further ids go into extension sectors, each of which ends with the id of the next. On
 * reading, readHeaderEntries fills the 109 header slots and readChain follows the extension
 * sectors. On writing, addEntry appends ids, growing the table and asking the linked NodeAllocator
 * for a new extension sector when space runs out. split, toHeaderBytes and getFatEntries then turn
 * the table into extension sectors, header bytes and the plain list of FAT sector ids.
 */
package com.aspose.slides.internal.compoundfile;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.markup.ExceptionLogger;
import java.util.Arrays;
import com.aspose.slides.internal.markup.ByteConverter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

public class SectorAllocationTable extends SectorTable
{
    ///
    /// The write index.
    ///
    private int writeIndex2;
    ///
    /// The chain.
    ///
    private NodeAllocator chain;
    ///
    /// The end marker.
    ///
    private long endMarker;

    ///
    /// Sets the chain.
    /// <param name="directory">The directory.</param>
    ///
    public final void setChain(NodeAllocator directory)
    {
        chain = directory;
    }

    ///
    /// Gets the fat entries.
    ///
    public final long[] getFatEntries()
    {
        List<Long> fatArray = new List<Long>();
        for (int i = 0; i < table.length; i++)
        {
            // Positions where i - 108 is a positive multiple of 128 hold the id of the next
            // extension sector, not a FAT sector, and are skipped; e.g. i = 236 is dropped and i =
            // 235 kept. 128 is the number of ids in a 512-byte sector.
            if (i - 109 + 1 <= 0 || (i - 109 + 1) % 128 != 0)
                fatArray.addItem(table[i]);
        }
        return ExceptionLogger.toLongArray(fatArray);
    }

    ///
    /// Gets the end marker.
    ///
    public final long getEndMarker()
    {
        return endMarker;
    }

    ///
    /// Initializes a new instance of the <see cref="SectorAllocationTable"/> class.
    /// <param name="sectorSize">Size of the sector.</param>
    ///
    public SectorAllocationTable(int sectorSize)
    {
        // Until addEntry first grows the table the end marker stays at the end-of-chain id
        // 0xFFFFFFFE; CompoundDocument writes it as the header's DIFAT start.
        endMarker = 0xFFFFFFFEL;

        initialize(0, sectorSize);
    }
    ///
    /// Initializes a new instance of the <see cref="SectorAllocationTable"/> class.
    /// <param name="size">The size.</param>
    /// <param name="sectorSize">Size of the sector.</param>
    ///

    public SectorAllocationTable(int size, int sectorSize)
    {
        endMarker = 0xFFFFFFFEL;
        initialize(size, sectorSize);
    }

    ///
    /// Initializes the specified size.
    /// <param name="size">The size.</param>
    /// <param name="sectorSize">Size of the sector.</param>
    ///
    private void initialize(int size, int sectorSize)
    {
        // readChain appends after the 109 header slots; with size extension sectors the table
        // holds 109 + size * sectorSize / 4 entries, e.g. 2 sectors of 512 bytes give 365, all
        // preset to the unused id 0xFFFFFFFF.
        writeIndex = 109;
        if (size > 0)
            table = new long[109 + (sectorSize / 4) * size];
        else
            table = new long[109];
        Arrays.fill(table, 0xFFFFFFFFL);
        writeIndex2 = 0;
    }

    ///
    /// Reads the header entries.
    /// <param name="compoundStream">The compound stream.</param>
    ///
    public final void readHeaderEntries(ByteStream compoundStream)
    {
        // Reads exactly 109 32-bit ids, so the stream must sit just after the 76 header bytes,
        // which holds when CompoundFileReader reads the header first.
        int i = 0;
        BinaryReader reader = new BinaryReader(compoundStream);
        for (; i < 109; i++)
            table[i] = reader.readUInt32();

        if (i == 109)
            count = 109;
        else
            findFirstFree();
    }

    ///
    /// Adds the entry.
    /// <param name="pos">The position.</param>
    ///
    public final void addEntry(long pos)
    {
        // While the table has only its 109 header slots it grows once all are used; after that it
        // grows when only the last slot remains, keeping that slot for the link to the next
        // extension sector.
        if (writeIndex2 > table.length - 1 && table.length == 109 || writeIndex2 > table.length - 2 && table.length != 109)
        {
            if (table.length == 109)
            {
                grow();
                // The first extension sector's id becomes the end marker, which the header stores
                // as the DIFAT start.
                endMarker = chain.allocateBlock();
            }
            else
            {
                grow();
                // The reserved last slot receives the new extension sector's id, chaining the
                // previous extension to it.
                table[writeIndex2] = chain.allocateBlock();
                writeIndex2++;
            }
        }

        table[writeIndex2] = pos;
        writeIndex2++;
    }

    ///
    /// Gets the length.
    ///
    @Override
    public int getLength()
    {
        findFirstFree();
        return count;
    }

    ///
    /// Finds the first free.
    ///
    private void findFirstFree()
    {
        count = -1;
        // A value masked to 32 bits is never negative, so the scan stops only at the end of the
        // table and count becomes table.length.
        while (table.length > ++count && (table[count] & 0xFFFFFFFFL) >= 0)
            ;
    }

    ///
    /// Reads the chain.
    /// <param name="container">The compound document.</param>
    /// <param name="secLoc">The sector location.</param>
    ///
    public final void readChain(Container2 container, long secLoc)
    {
        long sec = secLoc;
        long n = 0xFFFFFFFAL;
        // Ids at or above 0xFFFFFFFA are special markers, end-of-chain among them, and end the
        // walk, as do a full table or a missing sector.
        while ((sec & 0xFFFFFFFFL) < n && writeIndex < table.length)
        {
            Sector s = container.getSector((int) sec);
            if (null == s)
                break;
            // Each extension sector contributes all but its last 4 bytes, which hold the next id:
            // with 512-byte sectors that is 508 bytes or 127 ids, clipped to the room left in the
            // table.
            appendBlocks(s, SystemMath.min(s.getData().length - 4, (table.length - writeIndex) * 4));
            sec = getNextSector(s);
        }

        writeIndex = 109;
        findFirstFree();
    }

    private long getNextSector(Sector s)
    {
        byte[] bt = new byte[4];
        // The next id is the sector's last 4 bytes read as an unsigned 32-bit value.
        System.arraycopy(s.getData(), s.getData().length - 4, bt, 0, 4);
        return ByteConverter.readFirstUInt(bt) & 0xFFFFFFFFL;
    }

    @Override
    public List<Sector> split(int sectorSize)
    {
        int len = getLength();
        List<Sector> result = new List<Sector>();
        // With no entries past the 109 header slots there is nothing to store outside the header,
        // so the list is empty.
        if (len > 109)
        {
            int fatStart = 109;
            while (fatStart < len)
            {
                byte[] sectorData = new byte[sectorSize];
                // Unfilled bytes stay 0xFF, so slots past the last entry read as 0xFFFFFFFF.
                Arrays.fill(sectorData, (byte) 0xFF);
                int j = 0;
                // A full sector is written while more than a sector's worth of entries remains
                // past fatStart, otherwise only the rest; e.g. len 237 and fatStart 109 with
                // 512-byte sectors give 128 entries, exactly 512 bytes.
                int end = fatStart * 4 + sectorSize < len * 4 ? sectorSize : (len - fatStart) * 4;
                while (j < end)
                {
                    // Each entry is written little-endian, low byte first.
                    sectorData[j] = (byte)((table[fatStart] & 0xFFFFFFFFL) & 0xFFL & 0xFFFFFFFFL);
                    sectorData[j + 1] = (byte)((((table[fatStart] & 0xFFFFFFFFL) >> 8) & 0xFFFFFFFFL) & 0xFFL & 0xFFFFFFFFL);
                    sectorData[j + 2] = (byte)((((table[fatStart] & 0xFFFFFFFFL) >> 16) & 0xFFFFFFFFL) & 0xFFL & 0xFFFFFFFFL);
                    sectorData[j + 3] = (byte)((((table[fatStart] & 0xFFFFFFFFL) >> 24) & 0xFFFFFFFFL) & 0xFFL & 0xFFFFFFFFL);
                    j += 4;
                    fatStart++;
                }

                result.addItem(new Sector(sectorData));
            }
        }
        else
            return new List<Sector>();

        return result;
    }

    @Override
    public int computeShift(int sectorSize)
    {
        long len = table.length - 109;
        // Sectors needed for the entries beyond the header slots, rounded up: 128 extra entries
        // take 512 bytes, one 512-byte sector, and 129 take two.
        return TypeCasts.castToInt32(SystemMath.ceiling((len * 4) / (double) sectorSize), 14);
    }

    ///
    /// Converts the first 109 entries to the header bytes.
    ///
    public final byte[] toHeaderBytes()
    {
        // 436 bytes hold the 109 header slots of 4 bytes each; slots left unset stay 0xFF bytes.
        byte[] res = new byte[436];
        Arrays.fill(res, (byte) 0xFF);
        for (int i = 0; i < getLength() && i < 109; i++)
        {
            res[4 * i] = (byte)((table[i] & 0xFFFFFFFFL) & 0xFFL & 0xFFFFFFFFL);
            res[4 * i + 1] = (byte)((((table[i] & 0xFFFFFFFFL) >> 8) & 0xFFFFFFFFL) & 0xFFL & 0xFFFFFFFFL);
            res[4 * i + 2] = (byte)((((table[i] & 0xFFFFFFFFL) >> 16) & 0xFFFFFFFFL) & 0xFFL & 0xFFFFFFFFL);
            res[4 * i + 3] = (byte)((((table[i] & 0xFFFFFFFFL) >> 24) & 0xFFFFFFFFL) & 0xFFL & 0xFFFFFFFFL);
        }

        return res;
    }

}
