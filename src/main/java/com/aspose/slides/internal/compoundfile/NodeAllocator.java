package com.aspose.slides.internal.compoundfile;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

/**
 Allocates chains of sectors in a sector container 
*/
public class NodeAllocator extends SectorTable
{
    private int blockSize = 0;

    private long nextFree = 0;

    /**
     Create a NodeAllocator with the specified sector size 
     
     @param blockSize Size of each sector in bytes
    */
    public NodeAllocator(int blockSize)
    {
        super();
        this.blockSize = blockSize;
    }

    /**
     Size of each sector in bytes 
     
     @return The sector size
    */
    public final int getBlockSize()
    {
        return blockSize;
    }

    /**
     Rebuilds the table from the sectors listed in the allocation table;
     entries that are not sector indices only advance the write index.
     
     @param allocation The one allocation table that is in use
     
     @param container The compound file container to scan for used blocks
    */
    public final void markBlocks(SectorAllocationTable allocation, Container2 container)
    {
        long[] result = allocation.getTable();
        long limit = Math.min(container.getHeader().getFatSectorCount(), result.length);
        super.table = new long[(int)(limit * blockSize / 4)];
        java.util.Arrays.fill(super.table, 4294967295L);

        for (int i = 0; i < limit; i++)
        {
            if ((result[i] & 0xffffffffL) < 4294967290L)
            {
                Sector sect = container.getSector((int) result[i]);
                if (sect != null)
                    appendBlocks(sect, sect.getData().length);
            }
            else
            {
                super.writeIndex += blockSize / 4;
            }
        }
    }

    public final long allocateChain(long last)
    {
        long[] chain = null;

        if ((last & 0xffffffffL) < 4294967290L)
        {
            chain = super.getChain(last);
        }
        else
        {
            chain = new long[0];
        }

        long index = findFreeSlot();
        if (chain.length != 0)
        {
            super.table[(int)chain[chain.length - 1]] = index;
        }
        super.table[(int)index] = 4294967294L;
        return index;
    }

    public final long allocateChainOfLength(int length)
    {
        long first = allocateChain(4294967290L);
        long n = first;
        for (int i = 1; i < length; i++)
        {
            n = allocateChain(n);
        }
        return first;
    }

    private SectorAllocationTable owner = null;
    private long findFreeSlot()
    {
        if (((nextFree & 0xffffffffL) + 1L & 0xffffffffL) > table.length - 1)
        {
            // Grow the node allocator
            grow();
            // Calculate new nextFree
            while ((super.table[(int)nextFree] & 0xffffffffL) != 4294967295L)
            {
                nextFree++;
            }
            super.table[(int)nextFree] = 4294967293L;
            owner.addEntry(nextFree);
        }

        // Advance to the next free slot
        while ((super.table[(int)nextFree] & 0xffffffffL) != 4294967295L)
        {
            nextFree++;
            if (((nextFree & 0xffffffffL) + 1L & 0xffffffffL) > table.length - 1)
                return findFreeSlot();
        }
        // nextFree now points to a slot that is free
        return nextFree;
    }

    /**
     Returns the number of sectors of the given size needed to store the table 
     
     @return The sector count, or 0 when there is no table
    */
    @Override
    public int computeShift(int sectorSize)
    {
        if (super.table != null)
        {
            return TypeCasts.toInt32(SystemMath.ceiling((double)super.table.length * 4 / sectorSize), 14);
        }
        return 0;
    }

    /**
     Allocates one sector in the sector container 
     
     @return The index of the allocated sector
    */
    public final long allocateBlock()
    {
        long index = findFreeSlot();
        super.table[(int)index] = 4294967292L;
        return index;
    }

    public final void setOwner(SectorAllocationTable value)
    {
        owner = value;
    }


    /**
     Get an array of indices of the blocks allocated by allocateBlock 
     
     @return The block indices
    */
    public final long[] getFreeBlocks()
    {
        int count = getLength();
        List<Long> blocks = new List<Long>();

        for (int i = 0; i < count; ++i)
        {
            if (super.table[i] == 4294967292L)
            {
                blocks.addItem((long)(i));
            }
        }

        return StreamUtils.toLongArray(blocks);
    }
}
