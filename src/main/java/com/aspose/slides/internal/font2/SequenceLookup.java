/*
 * Reads and writes a table of glyph offsets, one per glyph plus a final one, whose width follows
 * the head table's index-to-location format. readData fills the list only when the table is not
 * yet initialized. writeTable encodes the current list back in the same format and hands the bytes
 * to finishTable. getRules calls close before returning the list.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.MemoryStream;

public class SequenceLookup extends FontTableWriter {
    private LongList rules;

    public SequenceLookup(FontTableSet tables, FontOptions masterTable) {
        super(tables, masterTable);

    }

    public SequenceLookup(OutlineSource tables, long offset, long length, long checksum) {
        super(tables, offset, length, checksum);

    }

    public LongList getRules() {
        close();
        return rules;
    }

    @Override
    public void read(BinaryReader reader) {
        super.read(reader);
    }

    @Override
    public void readData(BinaryReader reader) {
        super.readData(reader);
        if (!isInitialized()) {
            reader.seek(getLength() & 0xFFFFFFFFL);
            // The glyph count is the maxp value from getHintLimit, masked to 16 bits. numGlyphs +
            // 1 entries are read so the last glyph also has an end offset.
            int numGlyphs = getTables().getMaxp().getHintLimit() & 0xFFFF;
            short indexToLoc = getTables().getHeadTable().getIndexToLocFormat();
            rules = new LongList(numGlyphs + 1);
            if (indexToLoc == 0) {
                // short format: stored values are halved
                for (int i = 0; i < numGlyphs + 1; i++) {
                    // A stored 210 becomes offset 420.
                    rules.add((reader.readUInt16() & 0xFFFF) * 2 & 0xFFFFFFFFL);
                }
            } else {
                // Any format other than 0 is read as 32-bit values.
                for (int i = 0; i < numGlyphs + 1; i++) {
                    rules.add(reader.readUInt32());
                }
            }
        } else {
            // An initialized table gets an empty list, so writeTable writes no entries for it.
            rules = new LongList(1);
        }
    }

    @Override
    public void writeTable(byte[][] stream, long[] offsets, long[] lengths) {
        if (!isInitialized()) {
            super.writeTable(stream, offsets, lengths);
        }

        MemoryStream ms = new MemoryStream();
        BinaryWriter bw = new BinaryWriter(ms, true);
        try {
            for (int i = 0; i < getRules().size(); i++) {
                // Format 0 writes each value halved into 16 bits (420 becomes 210) and format 1
                // writes the low 32 bits; any other format writes nothing for that entry.
                switch (getTables().getHeadTable().getIndexToLocFormat()) {
                    case 0:
                        bw.writeInt16((short) ((getRules().getValue(i) & 0xFFFFFFFFL) / 2L));
                        break;
                    case 1:
                        bw.writeInt32((int) getRules().getValue(i));
                        break;
                }
            }
            finishTable(bw, ms, stream, offsets, lengths);
        } finally {
            if (bw != null) {
                bw.dispose();
            }
        }

    }

    public static class LongList {
        private List<Long> values;

        public LongList(int capacity) {
            values = new List<Long>(capacity);
        }

        public final int size() {
            return values.size();
        }

        public final long getValue(int i) {
            return values.get_Item(i);
        }

        public final void setValue(int i, long value) {
            values.set_Item(i, value);
        }

        public final void add(long a) {
            values.addItem(a);
        }

        public final void addUnsigned(int a) {
            // Zero-extends the int, so -1 is stored as 4294967295.
            values.addItem(a & 0xFFFFFFFFL);
        }
    }
}
