/*
 * Keeps an ordered list of 32-bit sector IDs. The list can be filled from a stream of 4-byte
 * values or by appending, read by index, and written back as 4-byte values in the same order.
 * FatWriter extends this class to collect FAT entries before writing them.
 */
package com.aspose.slides.internal.ole;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;

public class SectorChain
{
    private final List<Long> sectorIds = new List<Long>();

    public SectorChain()
    {

    }

    public SectorChain(ByteStream source)
    {
        source.setPosition(0);
        // Reads every whole 4-byte value from the start; for example, a 438-byte stream yields 109
        // IDs and its last 2 bytes are ignored.
        readSectors(source, (int)source.getLength() / 4);
    }

    public final void readSectors(ByteStream source, int sectorCount)
    {
        BinaryReader reader = new BinaryReader(source, Encoding2.getUnicode());
        for (int i = 0; i < sectorCount; i++)
        {
            sectorIds.addItem(reader.readUInt32());
        }
    }

    public final MemoryStream toStream()
    {
        MemoryStream result = new MemoryStream();
        BinaryWriter sectorStream = new BinaryWriter(result, Encoding2.getUnicode());
        for (long sectorId = 0; sectorId < sectorIds.size(); sectorId++)
        {
            sectorStream.writeInt(getSector(sectorId));
        }

        return result;
    }

    public final void addSector(long sectorId)
    {
        sectorIds.addItem(sectorId);
    }

    public final long getSector(long index)
    {
        // Masking makes IDs read as unsigned 32-bit values; for example, a stored -2 is returned
        // as 4294967294.
        return sectorIds.get_Item((int)index).longValue() & 0xFFFFFFFFL;
    }

    public final int getSectorCount()
    {
        return sectorIds.size();
    }
}
