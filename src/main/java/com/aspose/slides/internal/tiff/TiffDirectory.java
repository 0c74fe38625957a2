/*
 * Builds and writes one TIFF image file directory. The constructor copies the main tags, drops the
 * three pointer tags, adds a DataBlockEntry for each non-empty Exif or GPS sub-entry set so that
 * the nested directory travels as that tag's value, appends any 24bpp Exif entries, and sorts
 * everything by tag. writeOffsetHeader writes the 8-byte file header, whose offset points right
 * after itself, so a directory is expected to follow it. writeDirectory then writes the entry
 * count, the 12-byte records and the next-directory offset, and finally seeks to the data area to
 * write each value with 4-byte padding.
 */
package com.aspose.slides.internal.tiff;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.jpegencoder.JpegEncodingUtils;
import com.aspose.slides.internal.rawentries.TiffRawEntry;
import com.aspose.slides.internal.tiffio.TiffBigEndianWriter;
import com.aspose.slides.internal.tiffio.TiffDataReader;
import com.aspose.slides.internal.tiffio.TiffWriter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

public class TiffDirectory {
    /**
     * Sorted ascending by unsigned tag after construction. replaceEntries only swaps items that
     * have an equal tag, so it leaves that order intact.
     */
    private final List<TiffTagEntry> entries;

    public TiffDirectory(TiffTagEntry[] tagEntries, TiffTagEntry[] exifTagEntries, TiffTagEntry[] gpsTagEntries,
                         TiffTagEntry[] exif24bppTagEntries) {
        // Starts with every main tag. The loop below iterates the input array rather than this
        // list, so removing items inside the loop does not disturb the iteration.
        this.entries = new com.aspose.slides.Collections.Generic.List<TiffTagEntry>(SystemArray2.asList(tagEntries));
        // Exif IFD, GPS IFD and XMP tags are dropped from the main entries
        for (TiffTagEntry tagEntry : tagEntries) {
            // Only the low 16 bits are compared, so a tag held as a negative int still matches. A
            // pointer tag is removed even when no sub-entries are supplied for it.
            if ((tagEntry.getTag() & 0xFFFF) == 34665 ||
                    (tagEntry.getTag() & 0xFFFF) == 34853 ||
                    (tagEntry.getTag() & 0xFFFF) == 700) {
                entries.removeItem(tagEntry);
            }
        }
        if (exifTagEntries != null && exifTagEntries.length > 0) {
            // The nested Exif directory becomes the value of a single entry under the same pointer
            // tag that was removed above.
            entries.addItem(new DataBlockEntry(exifTagEntries, 34665));
        }
        if (gpsTagEntries != null && gpsTagEntries.length > 0) {
            entries.addItem(new DataBlockEntry(gpsTagEntries, 34853));
        }
        if (exif24bppTagEntries != null && exif24bppTagEntries.length > 0) {
            // These are added as ordinary top-level entries, without checking for tags already in
            // the list.
            for (TiffTagEntry tagEntry : exif24bppTagEntries) {
                entries.addItem(tagEntry);
            }
        }

        // Sorting uses compareTo, which gives ascending unsigned tag order; the Exif and GPS block
        // entries land at their tag positions too.
        entries.sort();
    }

    public final int getEntryCount() {
        return JpegEncodingUtils.countItems(entries.toArray(new TiffTagEntry[]{}));
    }

    public static void writeOffsetHeader(TiffWriter dataStream) {
        // "II" (little-endian) or "MM" (big-endian) byte order mark
        int tag = 18761;

        // The mark depends only on the writer's class: a TiffBigEndianWriter gets the big-endian
        // mark, and any other writer gets the little-endian one.
        if (TypeCasts.isInstance2(dataStream, TiffBigEndianWriter.class)) {
            tag = 19789;
        }
        dataStream.writeShort((short) tag);
        // 42 is the fixed TIFF version number that follows the byte order mark.
        dataStream.writeShort((short) 42);
        // The position is read before the offset field is written, so adding 4 points just past
        // the header: a header at 0 gives position 4 and offset 8.
        dataStream.writeUInt32((dataStream.getPosition() + 4) & 0xFFFFFFFFL);
    }

    /**
     * Each new entry replaces the first existing entry with an equal tag. A new tag with no match
     * is ignored, not added. Tags are compared here as full ints, not masked as in the
     * constructor.
     */
    public final void replaceEntries(TiffTagEntry[] tagEntries) {
        for (TiffTagEntry newtag : tagEntries) {
            for (int oldTagIndex = 0; oldTagIndex < entries.size(); oldTagIndex++) {
                if (entries.get_Item(oldTagIndex).getTag() == newtag.getTag()) {
                    entries.set_Item(oldTagIndex, newtag);
                    break;
                }
            }
        }
    }

    public final long getSize() {
        // The size is 2 bytes of entry count, 12 per entry and 4 for the next-directory offset,
        // with value data excluded. For example, 10 entries give 126 bytes.
        return getEntryCount() * 12L + 2 + 4;
    }

    public final void writeDirectory(TiffWriter dataStream, long dataOffset, boolean lastDir) {
        final long OFFSETALIGHEMENT = 4;
        // Rounds dataOffset up to a multiple of 4. An offset of 101 gives 3 and becomes 104, while
        // 100 gives 4, which the check below treats as already aligned.
        final long nextOffset = OFFSETALIGHEMENT - dataOffset % OFFSETALIGHEMENT;

        if (nextOffset != OFFSETALIGHEMENT) {
            dataOffset += nextOffset;
        }

        // dataOffset must lie at or past the end of this directory. The later seek writes values
        // there and would otherwise overwrite the records.
        dataStream.writeUInt16(getEntryCount() & 0xFFFF);

        // writing Entries
        TiffTagEntry[] toArray = entries.toArray(new TiffTagEntry[]{});
        // The records carry offsets computed from byte sizes alone, before any value is written.
        // The returned address is where all value data ends.
        final long endDataAddress = writeEntryData(dataStream, toArray, dataOffset);
        // A following directory is assumed to start where this one's value data ends. The last
        // directory writes 0 to end the chain.
        dataStream.writeUInt32(lastDir ? 0 : endDataAddress & 0xFFFFFFFFL);
        // Goes back to the aligned data area and writes the values in the same order, with the
        // same filter used to compute the offsets.
        dataStream.seek(dataOffset);
        writePadding(dataStream, toArray);
    }

    /**
     * Writes records only for entries that are non-null, have a count above zero and are not raw
     * entries. Each gets the running offset, which then advances by its byte size masked to 32
     * bits. writePadding and DataBlockEntry use the same filter, and all three must stay in step
     * or counts and offsets drift apart.
     */
    private static long writeEntryData(TiffWriter dataStream, TiffTagEntry[] entries, final long offset) {
        long currentOffset = offset;
        for (TiffTagEntry entry : entries) {
            if (entry != null && entry.hasValue() && !TypeCasts.isInstance2(entry, TiffRawEntry.class)) {
                entry.writeEntry(dataStream, currentOffset);
                currentOffset += entry.getByteSize() & 0xFFFFFFFFL;
            }
        }
        return currentOffset;
    }

    /**
     * Writes each value, then pads to 4 bytes based on what writeData returns. A result of 134
     * leaves remainder 2, so 2 zero bytes follow; a multiple of 4 gets no padding.
     */
    private static void writePadding(TiffWriter dataStream, TiffTagEntry[] entries) {
        for (final TiffTagEntry entry : entries) {
            if (entry != null && entry.hasValue() && !TypeCasts.isInstance2(entry, TiffRawEntry.class)) {
                final long position = entry.writeData(dataStream);
                final int OFFSETALIGHEMENT = 4;
                final long padding = OFFSETALIGHEMENT - position % OFFSETALIGHEMENT;

                if (padding != OFFSETALIGHEMENT) {
                    dataStream.writeBytes(new byte[(int) padding]);
                }
            }
        }
    }

    /**
     * Entry whose value is a whole nested directory: writeOffset stores where the block goes, and
     * writeData writes its count, records, zero next offset and values. getValue reports the
     * block's total size, so the parent's byte-size accounting reserves room for it.
     */
    private static class DataBlockEntry extends TiffTagEntry {
        private final TiffTagEntry[] subEntries;
        private final long dataSize;
        /**
         * Number of sub-entries that pass the write filter; writeData emits it as the nested
         * directory's count field.
         */
        private long itemCount;

        public DataBlockEntry(TiffTagEntry[] subEntries, int tag) {
            super(tag);
            this.subEntries = subEntries;
            long dataSize = 0;
            itemCount = 0;
            for (final TiffTagEntry entry : this.subEntries) {
                if (entry != null && entry.hasValue() && !TypeCasts.isInstance2(entry, TiffRawEntry.class)) {
                    dataSize = ((dataSize & 0xFFFFFFFFL) + (entry.getByteSize() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                    itemCount += 1;
                }
            }

            // Adds 12 bytes per counted record. For example, three sub-entries of 8, 4 and 16
            // bytes give 28 + 36 = 64.
            dataSize = ((dataSize & 0xFFFFFFFFL) + ((12 * (itemCount & 0xFFFFFFFFL)) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
            // The extra 6 matches the 2-byte count and 4-byte zero offset that writeData writes. It
            // is added only when something was counted.
            if ((dataSize & 0xFFFFFFFFL) > 0) {
                dataSize = ((dataSize & 0xFFFFFFFFL) + 6) & 0xFFFFFFFFL;
            }
            this.dataSize = dataSize;
        }

        @Override
        public long getValueCount() {
            // A count of 1 makes hasValue true, so the parent always writes this entry.
            return 1;
        }

        @Override
        public int getType() {
            return 4;
        }

        @Override
        public long getValue() {
            return dataSize;
        }

        @Override
        public Object getValueObject() {
            // Reading, copying and setting a value all throw; within this file the entry is only
            // built in the TiffDirectory constructor and then written.
            throw new NotImplementedException();
        }

        @Override
        protected void readValue(TiffDataReader dataStream, long offset, long itemCount) {
            throw new NotImplementedException();
        }

        @Override
        protected void writeOffset(TiffWriter dataStream, long offset) {
            // The value field holds the offset that the parent assigned to the nested block.
            dataStream.writeUInt32(offset & 0xFFFFFFFFL);
        }

        @Override
        protected TiffTagEntry createEmpty() {
            throw new NotImplementedException();
        }

        @Override
        public void setValue(Object value) {
            throw new NotImplementedException();
        }

        @Override
        public long writeData(TiffWriter dataStream) {
            dataStream.writeUInt16((int) (itemCount & 0xFFFF));
            // This is the position after the count and the 12-byte entries. The +4 below skips the
            // zero next-directory offset, so sub-values start right after it. For example, 100 + 36
            // gives values at 140.
            final long endDataAddress = dataStream.getPosition() + ((12 * (itemCount & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
            writeEntryData(dataStream, subEntries, endDataAddress + 4);
            // A zero offset ends the nested directory chain.
            dataStream.writeUInt32(0L);
            writePadding(dataStream, subEntries);

            // Pads the block from dataSize up to getByteSize. The return value is that size, not a
            // stream position, and the parent's writePadding aligns using it.
            final long nextOffset = getByteSize() & 0xFFFFFFFFL;
            final long padding = nextOffset - (dataSize & 0xFFFFFFFFL);
            if (padding > 0) {
                dataStream.writeBytes(new byte[(int) padding]);
            }
            return nextOffset;
        }
    }
}
