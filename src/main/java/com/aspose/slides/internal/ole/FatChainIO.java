package com.aspose.slides.internal.ole;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.SystemMath;

public class FatChainIO
{
    public static SectorChain readFatChain(ByteStream source, int fatSectorCount, long difatStart, int difatSectorCount)
    {
        MemoryStream fat = new MemoryStream();
        // Read first 109 FAT sector IDs from the header
        byte[] sectorData = new byte[512];
        source.setPosition(76);
        int headerSectorCount = SystemMath.min(fatSectorCount, 109);
        source.read(sectorData, 0, headerSectorCount * 4);
        fat.write(sectorData, 0, headerSectorCount * 4);

        // Read additional FAT sectors from DIFAT sectors
        long sectorId = difatStart;
        long sourceLength = source.getLength();
        long sourceSectorCount = sourceLength / 512;
        for (int difatSectorIndex = 0; difatSectorIndex < difatSectorCount && difatSectorIndex < sourceSectorCount; difatSectorIndex++)
        {
            // Stop when the chain points outside the source
            long sectorOffset = SectorMath.sectorToOffset(sectorId, true);
            if (sectorOffset + 512 > sourceLength)
            {
                break;
            }

            // Read a DIFAT sector
            source.setPosition(sectorOffset);
            source.read(sectorData, 0, 512);

            // Read FAT sector IDs from the first 508 bytes of the DIFAT sector
            int chunkLength = 508;
            fat.write(sectorData, 0, chunkLength);

            // Read the last 4 bytes of the DIFAT sector, it contains the sector ID of the next DIFAT sector
            sectorId = ((sectorData[chunkLength] & 0xFF)
                    | (sectorData[chunkLength + 1] & 0xFF) << 8
                    | (sectorData[chunkLength + 2] & 0xFF) << 16
                    | (sectorData[chunkLength + 3] & 0xFF) << 24) & 0xFFFFFFFFL;
        }

        // Read the FAT from the FAT sector array
        return new SectorChain(fat);
    }

    public static void writeFatChain(ByteStream destination, long fatStart, int fatLength, StorageHeader header)
    {
        long sectorId = fatStart;
        BinaryWriter writer = new BinaryWriter(destination, Encoding2.getUnicode());
        long chunkStart = destination.getPosition();

        // Write first 109 FAT sector IDs to the header
        destination.setPosition(76);
        int headerSectorCount = SystemMath.min(fatLength, 109);
        for (int headerSectorIndex = 0; headerSectorIndex < headerSectorCount; headerSectorIndex++)
        {
            writer.writeInt(sectorId);
            sectorId++;
        }

        SectorMath.padToSector(writer);

        // Write the remaining FAT sector IDs to DIFAT sectors; the last 4 bytes of each DIFAT sector
        // hold the ID of the next DIFAT sector or the end of chain marker
        destination.setPosition(chunkStart);
        int remainingSectors = fatLength - headerSectorCount;
        if (remainingSectors > 0)
        {
            header.firstDifatSector = SectorMath.offsetToSector(destination.getPosition(), true);
            header.difatSectorCount = 0;
            while (remainingSectors > 0)
            {
                int chunkSectors = SystemMath.min(remainingSectors, 127);

                // Write a sector's worth of sector IDs
                for (int chunkIndex = 0; chunkIndex < chunkSectors; chunkIndex++)
                {
                    writer.writeInt(sectorId);
                    sectorId++;
                }

                // Pad the DIFAT sector and step back to its last 4 bytes
                SectorMath.padToSector(writer);
                remainingSectors -= chunkSectors;
                header.difatSectorCount++;
                destination.setPosition(destination.getPosition() - 4);
                if (remainingSectors > 0)
                {
                    // Link to the next DIFAT sector
                    writer.writeInt((SectorMath.offsetToSector(destination.getPosition(), true) + 1) & 0xFFFFFFFFL);
                }
                else
                {
                    // This is the last chain. Write a terminating ID
                    writer.writeInt(4294967294L);
                }
            }
        }
        else
        {
            header.firstDifatSector = 4294967294L;
            header.difatSectorCount = 0;
        }
    }
}
