/*
 * Loads a lookup header in a fixed order and hands the subtable offsets to the subclass's
 * loadSubtables.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

public abstract class LookupTable {
    protected long offset;
    protected int lookupType;
    protected LookupFlags flags;
    protected int markFilter;
    protected List<LookupSubtable> subtables = new List<LookupSubtable>();

    protected LookupTable() {
    }

    public final int getLookupType() {
        return lookupType;
    }

    public final LookupFlags getFlags() {
        return flags;
    }

    public final int getMarkFilter() {
        return markFilter;
    }

    public final List<LookupSubtable> getSubtables() {
        return subtables;
    }

    public final void load(long offset, BinaryReader reader) {
        this.offset = offset & 0xFFFFFFFFL;

        reader.seek(this.offset);
        lookupType = reader.readUInt16();
        flags = new LookupFlags(reader.readUInt16());
        List<Integer> subtableOffsets = SeriesContext.readOffsetList(reader);
        // A 16-bit mark filter is read after the offset list only when flag bit 0x10 is set;
        // otherwise 0xFFFF is stored. It is read before the subtables are loaded, while the reader
        // is still just past the offsets.
        markFilter = flags.isIgnoreLigature() ? reader.readUInt16() : 0xFFFF;
        loadSubtables(subtableOffsets, reader);
    }

    public abstract void loadSubtables(List<Integer> subtableOffsets, BinaryReader reader);

    public static <T extends LookupSubtable> T loadSubtable(T subtable, BinaryReader reader) {
        // A subtable whose offset masks to 0 is refused with FontTableException before read is
        // called.
        if ((subtable.getOffset() & 0xFFFFFFFFL) == 0) {
            throw new FontTableException("Trying to load table with zero offset");
        }

        subtable.read(reader);
        return subtable;
    }
}
