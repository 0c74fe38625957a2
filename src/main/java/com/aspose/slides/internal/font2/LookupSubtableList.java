/*
 * Keeps character-map subtables grouped by platform and encoding, under keys such as "3_1". A
 * table either parses its encoding records and subtables from font data in readData, or is built
 * in memory. A table built in memory starts with three format 4 entries whose subtables collect
 * mappings through applyToGlyphs and are serialized by writeTable. getSubtables and
 * getPrimarySubtable read the grouped map, and the primary choice is kept once found.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;

public class LookupSubtableList extends FontTableWriter {
    /**
     * Registers format 4 entries for the pairs (0,3), (1,0) and (3,1), the same pairs
     * applyToGlyphs writes to.
     */
    public LookupSubtableList(FontTableSet fontTableSet, FontOptions font) {
        super(fontTableSet, font);
        addSubtable(0, 3, 4);
        addSubtable(1, 0, 4);
        addSubtable(3, 1, 4);
    }
    /**
     * Appends an entry whose subtable starts as a new SegmentMapTable, so adding the same pair
     * twice keeps two entries under one key.
     */
    public final void addSubtable(int platformId, int encodingId, int format) {
        Entry entry = new Entry(platformId & 0xffff, encodingId & 0xffff, format, this);
        String key;
        key = formatKey(platformId & 0xffff, encodingId & 0xffff);
        if (!subtablesByKey.containsKey(key)) {
            subtablesByKey.set_Item(key, new List<Entry>());
        }
        subtablesByKey.get_Item(key).addItem(entry);
    }
    public LookupSubtableList(OutlineSource font, long offset, long size, long length) {
        super(font, offset, size, length);
    }
    /**
     * Returns the subtables for one platform and encoding in insertion order, or an empty array
     * when the key is absent. Unlike addSubtable, the ids are not masked here, so they must lie in
     * 0..65535 to match.
     */
    public final CmapSubtable[] getSubtables(int platformId, int encodingId) {
        this.close();
        String key;
        key = formatKey(platformId, encodingId);
        if (!subtablesByKey.containsKey(key)) {
            return new CmapSubtable[0];
        }
        Entry[] keysToList;
        keysToList = subtablesByKey.get_Item(key).toArray(new Entry[0]);
        List<CmapSubtable> sts;
        sts = new List<CmapSubtable>();
        for (Entry et : keysToList) {
            sts.addItem(et.subtable);
        }
        return sts.toArray(new CmapSubtable[0]);
    }
    /** Whether the table was built in memory, so its subtables map codes from their own lists. */
    public final boolean isSegmented() {
        return isInitialized();
    }

    public final CmapSubtable getPrimarySubtable() {
        this.close();
        // A subtable found by an earlier call is returned at once; a null result is not kept, so
        // the search runs again next time.
        if (primarySubtable != null) {
            return primarySubtable;
        }
        List<CmapSubtable> prefs;
        prefs = new List<CmapSubtable>();
        boolean interrupt;
        interrupt = false;
        // Preferred subtables go to the front; a platform 3 table with encoding 0 or 10 ends the search.
        for (String key : subtablesByKey.getKeys()) {
            for (Entry et : subtablesByKey.get_Item(key)) {
                CmapSubtable st;
                st = et.subtable;
                // Platform 0 with encoding 4 goes to the front and other platform 0 encodings go
                // to the back. Platform 3 with encoding 1 or 4, and any platform 2 table, go to
                // the back. Other platforms and other platform 3 encodings are ignored.
                switch(st.getPlatformId()) {
                    case 0:
                        switch(st.getEncodingId()) {
                            case 4:
                                prefs.insertItem(0, st);
                                break;
                            default:
                                prefs.addItem(st);
                                break;
                        }
                        break;
                    case 3:
                        if ((st.getEncodingId() & 0xffff) == 0) {
                            prefs.insertItem(0, st);
                            interrupt = true;
                        } else if ((st.getEncodingId() & 0xffff) == 1) {
                            prefs.addItem(st);
                        } else if ((st.getEncodingId() & 0xffff) == 10) {
                            prefs.insertItem(0, st);
                            interrupt = true;
                        } else if ((st.getEncodingId() & 0xffff) == 4) {
                            prefs.addItem(st);
                        }
                        break;
                    case 2:
                        prefs.addItem(st);
                        break;
                    default:
                        break;
                }
                if (interrupt) {
                    break;
                }
            }
            if (interrupt) {
                break;
            }
        }
        // The front element wins: entries (3,1) then (0,4) give the list [(0,4),(3,1)], so (0,4)
        // is chosen.
        if (prefs.size() > 0) {
            primarySubtable = prefs.get_Item(0);
        }
        return primarySubtable;
    }
    @Override
    public void read(BinaryReader reader) {
        super.read(reader);
    }
    @Override
    public void readData(BinaryReader reader) {
        super.readData(reader);
        // Parsing runs only for a table not built in memory. The table starts at getLength(), and
        // its first 16-bit value is skipped before the record count.
        if (!isInitialized()) {
            reader.seek((getLength() & 0xffffffffL));
            reader.readUInt16();
            int tableCount;
            tableCount = reader.readUInt16();
            for (int i = 0; i < (tableCount & 0xffff); i++) {
                int pltId;
                pltId = reader.readUInt16();
                int encoding;
                encoding = reader.readUInt16();
                long nextTable;
                // Each encoding record is a platform id, an encoding id and a 32-bit offset from
                // the table start.
                nextTable = reader.readUInt32();
                long pt;
                // The record position is saved because reading a subtable moves the reader; the
                // seek at the end of the loop returns to the next record.
                pt = reader.getPosition();
                long sOffset;
                sOffset = (((getLength() & 0xffffffffL)) + ((nextTable & 0xffffffffL))) & 0xffffffffL;
                reader.seek(sOffset);
                int format;
                format = reader.readUInt16();
                // For formats above 6, the 16-bit field after the format word is skipped. In
                // formats 8, 10 and 12 that is the reserved field, so each read begins at the
                // length field.
                if ((format & 0xffff) > 6) {
                    reader.readUInt16();
                }
                CmapSubtable st;
                st = null;
                switch(format) {
                    case 0:
                        st = new ChartAxisModel(pltId, encoding, this);
                        break;
                    case 2:
                        st = new HighByteCmap(pltId, encoding, this);
                        break;
                    case 4:
                        st = new SegmentMapTable(pltId, encoding, this);
                        break;
                    case 6:
                        st = new TrimmedTableCmap(pltId, encoding, this);
                        break;
                    case 8:
                        st = new SeriesFormat(pltId, encoding, this);
                        break;
                    case 10:
                        st = new TrimmedArrayCmap(pltId, encoding, this);
                        break;
                    case 12:
                        st = new SegmentedCoverageCmap(pltId, encoding, this);
                        break;
                }
                // Records with any other format, 14 for example, create no entry and are passed
                // over.
                if (st != null) {
                    st.read(reader);
                    Entry et;
                    // The entry's third argument takes the format, and its default subtable is
                    // replaced by the one just read.
                    et = new Entry(pltId, encoding, format & 0xffff, this);
                    et.subtable = st;
                    String ss;
                    ss = formatKey(pltId, encoding);
                    if (!subtablesByKey.containsKey(ss)) {
                        subtablesByKey.set_Item(ss, new List<Entry>());
                    }
                    subtablesByKey.get_Item(ss).addItem(et);
                }
                reader.seek(pt);
            }
        }
    }
    /**
     * Adds one mapping to every entry stored under the pairs (0,3), (1,0) and (3,1). An entry's
     * lookupType and flags hold its platform and encoding ids.
     */
    public final void applyToGlyphs(int code, int index) {
        for (String k : subtablesByKey.getKeys()) {
            for (Entry entry : subtablesByKey.get_Item(k)) {
                if (((entry.lookupType & 0xffff) == 0 && (entry.flags & 0xffff) == 3) || 
                    ((entry.lookupType & 0xffff) == 1 && (entry.flags & 0xffff) == 0) || 
                    ((entry.lookupType & 0xffff) == 3 && (entry.flags & 0xffff) == 1)) {
                    (entry.subtable).addMapping(code, index);
                }
            }
        }
    }
    @Override
    public void writeTable(byte[][] tables, long[] length, long[] checksum) {
        // Only a table built in memory is serialized here; a parsed table is written by the parent
        // class.
        if (isInitialized()) {
            com.aspose.slides.internal.io2.MemoryStream stream;
            stream = new com.aspose.slides.internal.io2.MemoryStream();
            try {
                BinaryWriter writer;
                writer = new BinaryWriter(stream, true);
                try {
                    List<Entry> subtables;
                    subtables = new List<Entry>();
                    SortedList<String, List<Entry>> subtblMap;
                    subtblMap = new SortedList<String, List<Entry>>();
                    // Copying into a SortedList writes the groups in sorted key order rather than
                    // dictionary order, while entries within a key keep their insertion order.
                    for (String key : subtablesByKey.getKeys()) {
                        subtblMap.addItem(key, subtablesByKey.get_Item(key));
                    }
                    for (String key : subtblMap.getKeys()) {
                        for (Entry entry : subtblMap.get_Item(key)) {
                            subtables.addItem(entry);
                        }
                    }
                    Entry[] sub;
                    sub = subtables.toArray(new Entry[0]);
                    writer.writeUInt16(0);
                    writer.writeUInt16(((sub.length & 0xffff)));
                    int limit;
                    limit = 0;
                    // syncData must run before dataLength is used, because it fills data and
                    // dataLength from the subtable.
                    for (int i = 0; i < sub.length; i++) {
                        sub[i].syncData();
                        writer.writeUInt16(sub[i].lookupType);
                        writer.writeUInt16(sub[i].flags);
                        // Offsets count from the table start past the 4-byte header and the 8-byte
                        // records. With three entries the first data starts at 28, and the second
                        // at 28 plus the first data length.
                        writer.writeUInt32Bytes(4L + sub.length * 8 + limit & 0xffffffffL);
                        limit += ((int) sub[i].dataLength);
                    }
                    for (int i = 0; i < sub.length; i++) {
                        writer.writeBytes(sub[i].data);
                    }
                    finishTable(writer, stream, tables, length, checksum);
                } finally {
                    if (writer != null) {
                        writer.dispose();
                    }
                }
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        } else {
            super.writeTable(tables, length, checksum);
        }
    }
    /**
     * Both writers create a key's list and add to it at once, so no empty list is stored.
     */
    private Dictionary<String, List<Entry>> subtablesByKey = new Dictionary<String, List<Entry>>();
    private CmapSubtable primarySubtable = null;
    private String keyFormat = "{0}_{1}";
    /**
     * Builds the grouping key; for example, (3,1) becomes "3_1".
     */
    private String formatKey(int loc, int loc2) {
        return com.aspose.slides.ms.System.StringHelper.format(keyFormat, loc, loc2);
    }
    private static class Entry {
        public int lookupType;
        public int flags;
        public int subtableIndex;
        public byte[] data;
        public long dataLength;
        public CmapSubtable subtable;
        public Entry(int lookupType, int flags, int subtableIndex, LookupSubtableList owner) {
            this.lookupType = lookupType;
            this.flags = flags;
            this.subtableIndex = subtableIndex;
            subtable = new SegmentMapTable(lookupType, flags, owner);
        }
        /**
         * Passes data and dataLength through one-element arrays so the subtable's writeTable can
         * replace both, then copies the new values back.
         */
        public final void syncData() {
            byte[][] ret;
            ret = new byte[][] { data };
            long[] len;
            len = new long[] { dataLength };
            (subtable).writeTable(ret, len);
            data = ret[0];
            dataLength = len[0];
        }
    }
}
