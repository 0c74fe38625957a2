/*
 * Keeps a table of 32-bit sector links. loadChains fills it from the sectors of a chain, and
 * allocateSector hands out free entries, links each to the end of an existing chain and marks it
 * end-of-chain, growing the table when needed.
 */
package com.aspose.slides.internal.compoundfile;

class FatTable extends SectorTable
{
    private long nextFree = 0;
    private int initialSize = 0;

    public FatTable(int initalSize)
    {
        initialSize = initalSize;
    }

    public final void loadChains(long start, NodeAllocator directory, Container2 file)
    {
        long[] chain = directory.getChain(start);

        int sectorCount = chain.length;
        int sectorLength = file.getSector(0).getBytes().length;

        // The table is sized at sectorLength values per sector; appendBlocks then fills it four
        // bytes per value from writeIndex on, skipping sectors that come back null.
        table = new long[sectorCount * sectorLength];

        for (int i = 0; i < sectorCount; i++)
        {
            int index = (int)chain[i];

            Sector s = file.getSector(index);
            if (s != null)
                appendBlocks(s, s.getBytes().length);
        }
    }

    public final long allocateSector(long previous)
    {
        long[] current;
        // A previous value at or above 4294967290 means there is no chain to extend, so the new
        // sector starts one.
        if ((previous & 0xFFFFFFFFL) < 4294967290L)
        {
            current = getChain(previous);
        }
        else
        {
            current = new long[]{
            };
        }

        long free = findFreeSector();

        // link to previous
        if (current.length != 0)
        {
            table[(int) current[current.length - 1]] = free;
        }

        // mark as end of chain (at the moment)
        table[(int) free] = 4294967294L;

        return free;
    }

    /**
     * nextFree only moves forward, so each search resumes past the last sector handed out.
     */
    private long findFreeSector()
    {
        // add sectors if needed
        if ((nextFree + 1 & 0xFFFFFFFFL) > (long) table.length - 1)
        {
            grow();
        }

        // find next free sector
        while ((table[(int)nextFree] & 0xFFFFFFFFL) != 4294967295L)
        {
            nextFree++;
        }

        // return free sector
        return nextFree;
    }

    /**
     * With sectorCount 3, this makes a start sector and two more, each linked from the one before;
     * 0 or 1 gives a single sector.
     */
    public final long allocateChain(int sectorCount)
    {
        long start = allocateSector(4294967290L);
        long prev = start;

        for (int i = 1; i < sectorCount; i++)
        {
            prev = allocateSector(prev);
        }

        // return start of newly allocated sector chain
        return start;
    }
}
