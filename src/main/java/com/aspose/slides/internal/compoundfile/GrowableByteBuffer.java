/*
 * Holds one compound-file stream as a byte array that either grows as bytes are appended or is
 * filled from a chain of sectors, and can cut its contents back into fixed-size sectors. The
 * inherited color field marks how many bytes are valid: write advances it, while split,
 * countChunks and toByteArray read it. load and loadFromList follow a chain from the SectorTable
 * and copy sector data in chain order. They set the corrupted flag when the chain cannot hold the
 * declared size or cannot be read, after which write, split, getBuffer and toByteArray throw.
 */
package com.aspose.slides.internal.compoundfile;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import java.util.Arrays;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

/**
 Grows on write storage as needed 
*/
public class GrowableByteBuffer extends DirectoryEntry
{
    /**
     * Backing store; its length is the capacity, which may exceed the valid byte count held in
     * color.
     */
    private byte[] buffer = null;

    /**
     * Set when a sector chain is too short for the declared size or cannot be read;
     * checkNotCorrupted reads it.
     */
    private boolean corrupted = false;

    /**
     * Set by load when a chain entry names a sector the container returns as null; bytes copied
     * before that point are kept.
     */
    private boolean incomplete = false;

    public GrowableByteBuffer()
    {
        buffer = new byte[10];
        type = 2;
    }

    public GrowableByteBuffer(String name)
    {
        buffer = new byte[10];
        type = 2;
        setName(name);
    }

    public GrowableByteBuffer(long startSector,
                              SectorTable table,
                              Container2 container)
    {
        // load sizes the buffer itself, so no initial array is made here.
        load(startSector, table, container);
        type = 2;
    }

    public GrowableByteBuffer(int capacity)
    {
        buffer = new byte[capacity];
        type = 2;
    }

    private void checkNotCorrupted()
    {
        if (corrupted)
        {
            throw new InvalidOperationException("The stream data is corrupted");
        }
    }

    /**
     * Appends all of data at offset color after making room; returns false only for an empty
     * array, which leaves the contents unchanged.
     */
    public final boolean write(byte[] data)
    {
        int len = data.length;
        checkNotCorrupted();
        ensureCapacity(color + len);
        SystemArray2.copyRange(SystemArray2.wrap(data), 0, SystemArray2.wrap(buffer), color, len);
        color += len;
        return len != 0;
    }

    private void ensureCapacity(int required)
    {
        int oldCapacity = buffer.length;
        if (required > oldCapacity)
        {
            // Grows by half plus one, so 10 becomes 16; a larger request such as 40 is taken as
            // is, so one copy is enough.
            int newCapacity = oldCapacity * 3 / 2 + 1;
            if (newCapacity < required)
                newCapacity = required;
            byte[] newData = new byte[newCapacity];
            SystemArray2.copy(SystemArray2.wrap(buffer), SystemArray2.wrap(newData), buffer.length);
            buffer = newData;
        }
    }

    /**
     * Cuts the valid bytes into size-byte sectors and fills the tail of the last one with 0xff, so
     * color 1200 with size 512 copies 512, 512 and 176 bytes. The do-while yields one all-0xff
     * sector even when color is 0.
     */
    public final List<Sector> split(int size)
    {
        checkNotCorrupted();
        List<Sector> list = new List<Sector>();
        int i = 0;
        do
        {
            byte[] sectorData = new byte[size];
            Arrays.fill(sectorData, (byte) 0xff);
            int count = (i + size < color) ? size : (color - i);

            SystemArray2.copyRange(SystemArray2.wrap(buffer), i, SystemArray2.wrap(sectorData), 0, count);
            list.addItem(new Sector(sectorData));
            i += size;
        } while (i < color);
        return list;
    }

    public final int countChunks(int chunkSize)
    {
        // Rounds up, so 1200 bytes in 512-byte chunks gives 3; no corruption check is made.
        return TypeCasts.toInt32(SystemMath.ceiling((double) color / chunkSize), 14);
    }

    public final void load(long startSector,
                           SectorTable table,
                           Container2 container)
    {
        long[] chain = table.getChain(startSector);
        // The sector length is read from the container's first sector, and every chain step is
        // copied at that stride.
        int containerSectorSize = container.getSector(0).getData().length;
        int entryColor = getColor();
        // A chain too short for the declared size truncates the buffer to what the chain holds and
        // marks the entry corrupted.
        if (chain.length * containerSectorSize < entryColor)
        {
            entryColor = chain.length * containerSectorSize;
            corrupted = true;
        }

        // A declared size of 0 means the whole chain is read.
        if (entryColor == 0)
        {
            entryColor = chain.length * containerSectorSize;
        }

        buffer = new byte[entryColor];
        for (int i = 0; i < chain.length; i++)
        {
            Sector sect = container.getSector((int) chain[i]);
            if (sect == null)
            {
                incomplete = true;
                break;
            }
            // The final sector copies only the remaining bytes: with 512-byte sectors and 1200
            // bytes, the steps copy 512, 512, then 176 at offset 1024.
            if (entryColor <= containerSectorSize)
            {
                SystemArray2.copyRange(SystemArray2.wrap(sect.getData()), 0, SystemArray2.wrap(buffer), i * containerSectorSize, entryColor);
                break;
            }

            SystemArray2.copyRange(SystemArray2.wrap(sect.getData()), 0, SystemArray2.wrap(buffer), i * containerSectorSize, containerSectorSize);
            entryColor -= containerSectorSize;
        }
    }

    public final void loadFromList(long startSector,
                              SectorTable table,
                              List<Sector> sectors)
    {
        // Start values at or above 4294967290 as unsigned are not sector indices, so the buffer
        // stays as it was.
        if ((startSector & 0xffffffffL) >= 4294967290L)
            return;
        long[][] chainHolder = { null };
        // A chain lookup that throws leaves corrupted set and the buffer untouched.
        boolean fatCorrupted = !tryLoadEntries(startSector, table, chainHolder);
        long[] chain = chainHolder[0];
        if (fatCorrupted)
        {
            corrupted = true;
            return;
        }
        int containerSectorSize = sectors.get_Item(0).getData().length;
        int entryColor = getColor();
        // Unlike load, a short chain here throws rather than truncating.
        if (chain.length * containerSectorSize < entryColor)
        {
            throw new com.aspose.slides.exceptions.Exception("Size of entry less that it is declared!");
        }

        if (entryColor == 0)
        {
            entryColor = chain.length * containerSectorSize;
        }

        buffer = new byte[entryColor];
        for (int i = 0; i < chain.length; i++)
        {
            Sector sect = sectors.get_Item((int) chain[i]);
            if (entryColor <= containerSectorSize)
            {
                SystemArray2.copyRange(SystemArray2.wrap(sect.getData()), 0, SystemArray2.wrap(buffer), i * containerSectorSize, entryColor);
                break;
            }

            SystemArray2.copyRange(SystemArray2.wrap(sect.getData()), 0, SystemArray2.wrap(buffer), i * containerSectorSize, containerSectorSize);
            entryColor -= containerSectorSize;
        }
    }

    public final byte[] getBuffer()
    {
        // Returns the backing array itself, which may be longer than color.
        checkNotCorrupted();
        return buffer;
    }

    public final byte[] toByteArray()
    {
        checkNotCorrupted();
        byte[] data = new byte[color];
        SystemArray2.copy(SystemArray2.wrap(buffer), SystemArray2.wrap(data), color);
        return data;
    }

    public final boolean isIncomplete()
    {
        return incomplete;
    }

    /**
     * Out-parameter helper: result[0] receives the chain, or null when getChain throws a
     * RuntimeException, which also sets corrupted.
     */
    private boolean tryLoadEntries(long fatEntryRef, SectorTable table, long[][] result)
    {
        result[0] = null;
        try
        {
            long[] entries = table.getChain(fatEntryRef);
            result[0] = entries;
            return true;
        }
        catch (RuntimeException ignored)
        {
            corrupted = true;
        }
        return false;
    }
}
