package com.aspose.slides.internal.ole;

import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;

public class FatWriter extends SectorChain
{
    private final ByteStream stream;
    private final StorageHeader header;

    public FatWriter(ByteStream stream, StorageHeader header)
    {
        this.stream = stream;
        this.header = header;
    }

    public final void writeSectors()
    {
        SectorChain fatChain = FatChainIO.readFatChain(stream, header.fatSectorCount, header.firstDifatSector, header.difatSectorCount);
        // Read all FAT sectors
        byte[] sectorData = new byte[512];
        BinaryReader sectorReader = new BinaryReader(new MemoryStream(sectorData), Encoding2.getUnicode());
        for (long id = 0; id < header.fatSectorCount; id++)
        {
            // Read a FAT sector and copy its 128 sector IDs
            stream.setPosition(SectorMath.sectorToOffset(fatChain.getSector(id), true));
            stream.read(sectorData, 0, 512);
            sectorReader.getBaseStream().setPosition(0);
            for (int index = 0; index < 128; index++)
            {
                addSector(sectorReader.readUInt32());
            }
        }
    }

    public final void writeFat()
    {
        MemoryStream fatStream = toStream();
        BinaryWriter dstWriter = new BinaryWriter(stream, Encoding2.getUnicode());
        long fatStreamSector = SectorMath.offsetToSector(stream.getPosition(), true);
        // FAT sectors needed to cover the regular sectors and the FAT sectors themselves
        int regularSectors = getSectorCount();
        int fatSectorCount = StreamUtils.divideRoundUp((regularSectors + StreamUtils.divideRoundUp(regularSectors, 128)), 128);
        stream.write(fatStream.getBuffer(), 0, (int)fatStream.getLength());
        for (int index = 0; index < fatSectorCount; index++)
        {
            dstWriter.writeInt(4294967293L);
        }

        int totalFatSectors = StreamUtils.divideRoundUp(regularSectors + fatSectorCount, 128);
        // Take into account DIFAT sectors if we had more FAT sectors than can fit into the header
        if (totalFatSectors > 109)
        {
            int requiredDifatSectors = StreamUtils.divideRoundUp((totalFatSectors - 109), 127);
            // Allocate FAT sectors for new DIFAT sectors
            for (int index = 0; index < requiredDifatSectors; index++)
            {
                dstWriter.writeInt(4294967293L);
            }

            // Allocate sectors for new DIFAT sectors
            for (int index = 0; index < requiredDifatSectors; index++)
            {
                dstWriter.writeInt(4294967292L);
            }

            // Adjust the number of FAT sectors needed
            totalFatSectors = StreamUtils.divideRoundUp(regularSectors + fatSectorCount + requiredDifatSectors, 128);
        }

        header.fatSectorCount = totalFatSectors;
        SectorMath.padToSector(dstWriter);
        FatChainIO.writeFatChain(stream, fatStreamSector, totalFatSectors, header);
    }
}
