/*
 * Reads and writes a compound file, a sector-based container of storages and streams, held in a
 * ByteStream. read builds a directory tree through a CompoundFileReader and loads the mini FAT
 * chains and mini sectors when the header declares them. It then fills each stream entry either
 * from the mini sectors or from the regular sector chains. write creates a new header, allocators
 * and FAT table, gives every entry a start sector, and lays out the mini stream, mini FAT and
 * directory. It then writes the header with its FAT slots and emits every remaining sector in
 * sector id order; the shared header, allocator and tree fields mean the private write helpers
 * only work in the order write calls them.
 */
package com.aspose.slides.internal.compoundfile;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class CompoundDocument
{

    ///
    /// The compound header.
    ///
    private CompoundHeader header;
    /**
     * Allocator for regular-size sectors: taken from the reader when loading, created fresh by
     * initStreams when writing, where its split also yields the FAT sectors.
     */
    private NodeAllocator directory;
    private SectorAllocationTable fat;
    /**
     * Stays null after read unless the header declares a usable mini FAT.
     */
    private FatTable miniStream;
    private com.aspose.slides.internal.compoundfile.DirectoryBuilder tree;
    private Container2 source;
    /**
     The mini stream sectors read from the source.
    */
    private List<Sector> sectors;

    /**
     Gets the root storage entry.
    */
    public final StorageEntry getRoot()
    {
        return tree.getRoot();
    }

    ///
    /// Initializes a new instance of the <see cref="CompoundDocument"/> class.
    ///
    
    public CompoundDocument()
    {
        header = null;
        directory = null;
        miniStream = null;
        source = null;
        sectors = null;
        // A new document starts with an empty tree whose root storage is named "Root Entry";
        // buildMiniStream later stores the mini stream's start and getColor value on this root.
        tree = new com.aspose.slides.internal.compoundfile.DirectoryBuilder();
        tree.setRoot(new com.aspose.slides.internal.compoundfile.StorageEntry("Root Entry"));
    }

    ///
    /// Initializes a new instance of the <see cref="CompoundDocument"/> class.
    /// <param name="stream">The stream.</param>
    ///
    
    public CompoundDocument(ByteStream stream)
    {
        header = null;
        directory = null;
        miniStream = null;
        source = null;
        sectors = null;
        read(stream);
    }

    ///
    /// Reads the specified stream.
    /// <param name="stream">The stream.</param>
    ///

    public final void read(ByteStream stream)
    {
        // The reader parses the header, the FAT location list and the directory allocator while it
        // is constructed.
        source = new CompoundFileReader(stream);
        header = source.getHeader();
        directory = source.getDirectory();
        tree = new com.aspose.slides.internal.compoundfile.DirectoryBuilder();
        // This value is tested against the end-of-chain id below and then passed to loadSectors as
        // the start of the mini stream buffer.
        long length = tree.getStreamLength(source);
        // Masking with 0xFFFFFFFFL compares the 32-bit ids as unsigned. The mini FAT is loaded
        // only when the header counts mini FAT sectors, its start is neither the unused id
        // 0xFFFFFFFF nor the end-of-chain id 0xFFFFFFFE, and the mini stream start is not the
        // end-of-chain id.
        if (header.getMiniFatCount() > 0 && (header.getMiniFatStart() & 0xFFFFFFFFL) != 0xFFFFFFFFL && (header.getMiniFatStart() & 0xFFFFFFFFL) != 0xFFFFFFFEL && (length & 0xFFFFFFFFL) != 0xFFFFFFFEL && header.getMiniFatCount() > 0)
        {
            miniStream = new FatTable(header.getMiniSectorSize());
            miniStream.loadChains(header.getMiniFatStart(), directory, source);
            // Mini sectors must be in place before the loop below, because small stream entries
            // read from them.
            loadSectors(length);
        }

        tree.build(source);
        List<DirectoryEntry> entries = tree.getEntries();
        for (int i = 0; i < entries.size(); i++)
        {
            DirectoryEntry entry = entries.get_Item(i);
            if (TypeCasts.isInstance2(entry, com.aspose.slides.internal.compoundfile.GrowableByteBuffer.class))
            {
                GrowableByteBuffer streamEntry = (GrowableByteBuffer) entry;
                // Entries whose getColor value is below the cutoff (4096 for any header read from
                // a stream) come from mini sectors; e.g. 100 takes the first branch and 4096 the
                // second.
                if (streamEntry.getColor() < header.getMiniStreamCutoff())
                {
                    streamEntry.loadFromList(streamEntry.getSize(), miniStream, sectors);
                }
                else
                {
                    streamEntry.load(streamEntry.getSize(), directory, source);
                }
            }
        }

        // The reader and mini sector list are dropped once every stream entry is loaded; nothing
        // after read uses them.
        source = null;
        sectors = null;
    }

    ///
    /// Loads the sectors.
    /// <param name="miniStart">The mini start.</param>
    ///
    private void loadSectors(long miniStart)
    {
        // The buffer is read from the regular chain starting at miniStart and then sliced into
        // mini-sector-sized pieces, numbered by their position in the list.
        GrowableByteBuffer buffer = new GrowableByteBuffer(miniStart, directory, source);
        sectors = new List<Sector>();
        int sectorSize = header.getMiniSectorSize();
        // Each step copies exactly one mini sector; with 64-byte mini sectors a 512-byte buffer
        // yields 8 sectors.
        for (int i = 0; i < buffer.getBuffer().length; i += sectorSize)
        {
            byte[] sector = new byte[sectorSize];
            System.arraycopy(buffer.getBuffer(), i, sector, 0, sectorSize);
            Sector s = new Sector(sector);
            sectors.addItem(s);
        }
    }

    ///
    /// Writes the specified stream.
    /// <param name="stream">The stream.</param>
    ///

    public final void write(ByteStream stream)
    {
        // The header must exist first because every later step reads its sector sizes and cutoff.
        initHeader();
        initStreams();
        // Start sectors are assigned before allocateFat so the mini FAT already holds every mini
        // chain when its size is measured.
        assignStartSectors();
        allocateFat();
        List<DirectoryEntry> entries = tree.getEntries();
        // buildMiniStream stores the mini stream's start on the root entry, so it has to run
        // before serialize writes the directory.
        GrowableByteBuffer miniStreamBuffer = buildMiniStream(entries);
        GrowableByteBuffer directoryBuffer = tree.serialize();
        // The directory's own chain is allocated last, and the header sector counts below are
        // taken only after this final allocation.
        allocateStream(directoryBuffer);
        header.setFatSectorCount(directory.computeShift(header.getSectorSize()));
        header.setMiniFatCount(miniStream.computeShift(header.getSectorSize()));
        // The FAT table's end marker is the id of its first extension sector, or 0xFFFFFFFE when
        // the 109 header slots were enough.
        header.setDifatStart(fat.getEndMarker() & 0xFFFFFFFFL);
        header.setDifatCount(fat.computeShift(header.getSectorSize()));
        // writeHeader emits 76 bytes and addHeaderSectors then writes the 436-byte block of header
        // FAT slots, together 512 bytes, one full sector, before the mapped sectors follow.
        header.writeHeader(stream);
        // SortedList keeps its entries ordered by key, so keying each sector by its id lets the
        // loop below write sectors in id order whichever helper added them.
        SortedList<Long, Sector> sectorMap = new SortedList<Long, Sector>();
        addHeaderSectors(stream, sectorMap);
        addFatSectors(sectorMap);
        addMiniFatSectors(sectorMap);
        addRootSectors(miniStreamBuffer, sectorMap);
        addStreamSectors(directoryBuffer, sectorMap);
        addLargeStreamSectors(entries, sectorMap);
        Iterator iterator = sectorMap.getValues().iterator();
        try
        {
            while (iterator.hasNext())
            {
                Sector sector = (Sector) iterator.next();
                stream.write(sector.getData(), 0, sector.getData().length);
            }
        }
        finally
        {
            if (TypeCasts.canCast(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    ///
    /// Adds the large stream sectors.
    /// <param name="entries">The entries.</param>
    /// <param name="sectorMap">The sector map.</param>
    ///
    private void addLargeStreamSectors(List<DirectoryEntry> entries, SortedList<Long, Sector> sectorMap)
    {
        // Only entries at or above the cutoff have regular chains; the start id stored through
        // setSize in assignStartSectors is read back through getSize to rebuild the chain, and the
        // j-th piece is keyed by the j-th id.
        for (int i = 0; i < entries.size(); i++)
        {
            if (TypeCasts.isInstance2(entries.get_Item(i), com.aspose.slides.internal.compoundfile.GrowableByteBuffer.class))
            {
                GrowableByteBuffer streamEntry = (GrowableByteBuffer) entries.get_Item(i);
                if (streamEntry.getColor() >= header.getMiniStreamCutoff())
                {
                    List<Sector> sectors = streamEntry.split(header.getSectorSize());
                    long[] streamChain = directory.getChain(streamEntry.getSize());
                    for (int j = 0; j < sectors.size(); j++)
                    {
                        sectorMap.addItem(streamChain[j], sectors.get_Item(j));
                    }
                }
            }
        }
    }

    ///
    /// Adds the stream sectors.
    /// <param name="directoryBuffer">The directory buffer.</param>
    /// <param name="sectorMap">The sector map.</param>
    ///
    private void addStreamSectors(GrowableByteBuffer directoryBuffer, SortedList<Long, Sector> sectorMap)
    {
        // The directory buffer's start id was stored through setSize by allocateStream.
        List<Sector> sectors = directoryBuffer.split(header.getSectorSize());
        long[] dirChain = directory.getChain(directoryBuffer.getSize());
        for (int i = 0; i < sectors.size(); i++)
        {
            sectorMap.addItem(dirChain[i], sectors.get_Item(i));
        }
    }

    ///
    /// Adds the root sectors.
    /// <param name="miniStreamBuffer">The mini stream buffer.</param>
    /// <param name="sectorMap">The sector map.</param>
    ///
    private void addRootSectors(GrowableByteBuffer miniStreamBuffer, SortedList<Long, Sector> sectorMap)
    {
        List<Sector> rootSectors = miniStreamBuffer.split(header.getSectorSize());
        // The root's start id was stored through setSize by buildMiniStream.
        long[] rootChain = directory.getChain(tree.getRoot().getSize());
        for (int i = 0; i < rootSectors.size(); i++)
        {
            sectorMap.addItem(rootChain[i], rootSectors.get_Item(i));
        }
    }

    ///
    /// Adds the mini fat sectors.
    /// <param name="sectorMap">The sector map.</param>
    ///
    private void addMiniFatSectors(SortedList<Long, Sector> sectorMap)
    {
        List<Sector> miniFatChain = miniStream.split(header.getSectorSize());
        // The chain starts at the header's mini FAT start set by allocateFat, and each id is
        // paired with the piece at the same index.
        long[] miniFatNodeChain = directory.getChain(header.getMiniFatStart());
        for (int i = 0; i < miniFatNodeChain.length; i++)
        {
            sectorMap.addItem(miniFatNodeChain[i], miniFatChain.get_Item(i));
        }
    }

    ///
    /// Adds the fat sectors.
    /// <param name="sectorMap">The sector map.</param>
    ///
    private void addFatSectors(SortedList<Long, Sector> sectorMap)
    {
        // getFatEntries lists FAT sector ids without the slots that link extension sectors, so
        // index i matches the i-th sector produced by directory.split.
        long[] fatPosition = fat.getFatEntries();
        List<Sector> sectors = directory.split(header.getSectorSize());
        for (int i = 0; i < sectors.size(); i++)
        {
            sectorMap.addItem(fatPosition[i], sectors.get_Item(i));
        }
    }

    ///
    /// Adds the header sectors.
    /// <param name="stream">The stream.</param>
    /// <param name="sectorMap">The sector map.</param>
    ///
    private void addHeaderSectors(ByteStream stream, SortedList<Long, Sector> sectorMap)
    {
        // The first 109 FAT ids go into the header right after its 76 bytes; any further ids are
        // split into extension sectors placed on the ids from getFreeBlocks.
        stream.write(fat.toHeaderBytes(), 0, fat.toHeaderBytes().length);
        List<Sector> fatSecs = fat.split(header.getSectorSize());
        long[] secIds = directory.getFreeBlocks();
        Sector last;
        if (fatSecs.size() > 0)
        {
            last = fatSecs.get_Item(0);
            sectorMap.addItem(secIds[0], fatSecs.get_Item(0));
            int sectorSize = header.getSectorSize();
            for (int i = 1; i < fatSecs.size(); i++)
            {
                sectorMap.addItem(secIds[i], fatSecs.get_Item(i));
                last = fatSecs.get_Item(i);
            }
            // The last extension sector ends with FE FF FF FF, which is 0xFFFFFFFE read
            // little-endian, the end-of-chain id that stops the walk in readChain.
            last.getData()[sectorSize - 4] = (byte) 0xFE;
            last.getData()[sectorSize - 3] = (byte) 0xFF;
            last.getData()[sectorSize - 2] = (byte) 0xFF;
            last.getData()[sectorSize - 1] = (byte) 0xFF;
        }
    }

    ///
    /// Allocates the stream.
    /// <param name="directoryBuffer">The directory buffer.</param>
    ///
    private void allocateStream(GrowableByteBuffer directoryBuffer)
    {
        // The chain length is the number of sectors the serialized directory fills; its start goes
        // both into the header and, through setSize, into the buffer for addStreamSectors.
        long start = directory.allocateChainOfLength(directoryBuffer.countChunks(header.getSectorSize()));
        header.setDirectoryStart(start);
        directoryBuffer.setSize(start);
    }

    ///
    /// Builds the mini stream.
    /// <param name="entries">The entries.</param>
    ///
    private GrowableByteBuffer buildMiniStream(List<DirectoryEntry> entries)
    {
        List<GrowableByteBuffer> miniStreams = new List<GrowableByteBuffer>();
        for (int i = 0; i < entries.size(); i++)
        {
            if (TypeCasts.isInstance2(entries.get_Item(i), com.aspose.slides.internal.compoundfile.GrowableByteBuffer.class))
            {
                GrowableByteBuffer streamEntry = (GrowableByteBuffer) entries.get_Item(i);
                if (streamEntry.getColor() < header.getMiniStreamCutoff())
                {
                    miniStreams.addItem(streamEntry);
                }
            }
        }

        // The concatenated mini stream lives in a regular sector chain whose start the root entry
        // keeps.
        GrowableByteBuffer stream = concatMiniStreams(miniStreams, miniStream, header);
        long start = directory.allocateChainOfLength(stream.countChunks(header.getSectorSize()));
        tree.getRoot().setSize(start);
        tree.getRoot().setColor(stream.getColor());
        return stream;
    }

    private com.aspose.slides.internal.compoundfile.GrowableByteBuffer concatMiniStreams(List<GrowableByteBuffer> entries, FatTable miniFat, CompoundHeader header)
    {
        com.aspose.slides.internal.compoundfile.GrowableByteBuffer stream = new com.aspose.slides.internal.compoundfile.GrowableByteBuffer();

        // Mini sectors are keyed by their mini FAT id, so the concatenated buffer holds them in
        // the id order assignStartSectors handed out.
        SortedList<Long, Sector> sectorMap = new SortedList<Long, Sector>();
        for (int i = 0; i < entries.size(); i++)
        {
            com.aspose.slides.internal.compoundfile.GrowableByteBuffer mse = entries.get_Item(i);
            List<Sector> sectors = mse.split(header.getMiniSectorSize());
            long[] ids = miniFat.getChain(mse.getSize());
            for (int j = 0; j < sectors.size(); j++)
            {
                sectorMap.addItem((Long) ids[j], sectors.get_Item(j));
            }
        }

        Iterator iterator = sectorMap.getValues().iterator();
        try
        {
            while (iterator.hasNext())
            {
                stream.write(((Sector) iterator.next()).getData());
            }
        }
        finally
        {
            if (TypeCasts.canCast(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        return stream;
    }

    ///
    /// Allocates the fat.
    ///
    private void allocateFat()
    {
        // computeShift gives the number of regular sectors the mini FAT occupies; the start of the
        // reserved chain becomes the header's mini FAT start.
        long start = directory.allocateChainOfLength(miniStream.computeShift(header.getSectorSize()));
        header.setMiniFatStart(start);
    }

    ///
    /// Assigns the start sectors.
    ///
    private void assignStartSectors()
    {
        List<DirectoryEntry> entries = tree.getEntries();
        for (int i = 0; i < entries.size(); i++)
        {
            if (TypeCasts.isInstance2(entries.get_Item(i), com.aspose.slides.internal.compoundfile.GrowableByteBuffer.class))
            {
                GrowableByteBuffer mse = (GrowableByteBuffer) entries.get_Item(i);
                // Small entries get a mini FAT chain counted in 64-byte mini sectors, large ones a
                // regular chain counted in 512-byte sectors; the returned start id is kept through
                // setSize.
                if (mse.getColor() < header.getMiniStreamCutoff())
                {
                    mse.setSize(miniStream.allocateChain(mse.countChunks(header.getMiniSectorSize())));
                }
                else
                {
                    mse.setSize(directory.allocateChainOfLength(mse.countChunks(header.getSectorSize())));
                }
            }
        }
    }

    ///
    /// Initializes the streams.
    ///
    private void initStreams()
    {
        directory = new NodeAllocator(header.getSectorSize());
        fat = new SectorAllocationTable(header.getSectorSize());
        miniStream = new FatTable(header.getMiniSectorSize());
        // The two are linked both ways so the FAT table can take extension sectors from the
        // allocator when it grows.
        directory.setOwner(fat);
        fat.setChain(directory);
    }

    ///
    /// Initializes the header.
    ///
    private void initHeader()
    {
        header = new CompoundHeader();
        // Byte-order mark 0xFFFE, which writeHeader emits low byte first.
        header.setByteOrder((short)0xFFFE);
        header.setMiniStreamCutoff(0x1000);
        // The setters take sizes, not shifts: log2 turns 512 into 9 and 64 into 6, while 0x1000
        // gives a 4096-byte mini stream cutoff.
        header.setSectorShift((short) 512);
        header.setMiniSectorShift((short) 64);
    }
}
