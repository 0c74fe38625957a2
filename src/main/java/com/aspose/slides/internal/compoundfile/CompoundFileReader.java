package com.aspose.slides.internal.compoundfile;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;

///
/// The compound file reader class, read data while scanning files.
///
class CompoundFileReader implements Container2
{
    ///
    /// The stream.
    ///
    private ByteStream stream;
    ///
    /// The compound header.
    ///
    private CompoundHeader header;
    ///
    /// The sectors collection.
    ///
    private List<Sector> sectors;
    ///
    /// The File Alloc Table.
    ///
    private SectorAllocationTable fat;
    ///
    /// The main directory.
    ///
    private NodeAllocator directory;

    ///
    /// Gets the header.
    ///
    @Override
    public final com.aspose.slides.internal .compoundfile.CompoundHeader getHeader()
    {
        return header;
    }

    ///
    /// Gets the directory.
    ///
    @Override
    public final NodeAllocator getDirectory()
    {
        return directory;
    }

    ///
    /// Initializes a new instance of the <see cref="CompoundFileReader"/> class.
    /// <param name="stream">The stream.</param>
    ///
    public CompoundFileReader(ByteStream stream)
    {
        this.stream = null;
        this.header = null;
        this.sectors = null;
        this.fat = null;
        this.directory = null;

        this.stream = stream;
        load();
    }

    ///
    /// Loads this instance.
    ///
    private void load()
    {
        readHeader();
        loadFat();
        readSectors();
        if (header.getDifatStart() != 0xFFFFFFFEL)
            fat.readChain(this, header.getDifatStart() & 0xFFFFFFFFL);
        loadDirectory();
    }

    ///
    /// Loads the directory.
    ///
    private void loadDirectory()
    {
        directory = new NodeAllocator(header.getSectorSize());
        directory.markBlocks(fat, this);
    }

    ///
    /// Reads the header.
    ///
    private CompoundHeader readHeader()
    {
        header = new CompoundHeader(stream);
        return header;
    }

    ///
    /// Loads the fat.
    ///
    private void loadFat()
    {
        fat = new SectorAllocationTable((int) header.getDifatCount(), header.getSectorSize());
        fat.readHeaderEntries(stream);
    }

    ///
    /// Reads the sectors.
    ///
    private void readSectors()
    {
        int sectorSize = header.getSectorSize();
        boolean completed = false;
        sectors = new List<Sector>();
        BinaryReader reader = new BinaryReader(stream);
        while (!completed)
        {
            byte[] chunk = reader.readBytesUpTo(sectorSize);
            if (chunk.length < sectorSize)
            {
                if (chunk.length > 0)
                {
                    byte[] sector = new byte[sectorSize];
                    System.arraycopy(chunk, 0, sector, 0, chunk.length);
                    chunk = sector;
                }
                else
                {
                    // end of stream: append an empty sector and stop
                    chunk = new byte[sectorSize];
                    completed = true;
                }
            }
            sectors.addItem(new Sector(chunk));
        }
    }

    ///
    /// Gets the sector.
    /// <param name="index">The index.</param>
    ///
    @Override
    public final Sector getSector(int index)
    {
        if (index < sectors.size() - 1)
            return sectors.get_Item(index);

        if (directory != null && stream.getLength() / directory.getBlockSize() < sectors.size())
        {
            throw new CompoundFileException("Chain of sectors corrupted!");
        }

        return null;
    }
}
