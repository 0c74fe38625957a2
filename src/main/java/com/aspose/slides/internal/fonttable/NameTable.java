/*
 * Reads and rebuilds a font's 'name' table. GlyphInfo2 objects serve as the 12-byte name records,
 * with flags, weight, stemWidth, stemHeight, nominalWidth and defaultWidth holding the platform,
 * encoding, language, name id, length and offset fields. read parses the records, then decodes one
 * language family of records into a dictionary keyed by the names from NameIdTable. measure turns
 * the context's "name" field dictionary into a sorted record array, stores it on the table under
 * "names", and returns the table size. write emits that array, so measure must run before write.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class NameTable extends FontTable {
    /**
     * Used for a table found in the font directory; offset and length locate it in the font data.
     */
    public NameTable(long offset, long length, long checksum) {
        super("name", offset, length, checksum);
    }

    /**
     * Used for a table built from field values rather than parsed from font data.
     */
    public NameTable(Dictionary<String, Object> fieldValues) {
        super("name");
        this.fieldValues = fieldValues;
    }

    @Override
    public Dictionary<String, Object> read(FontDataReader reader, FontContext context) {
        // The format field is read only to move past it.
        reader.seek(offset);

        reader.readUShort(); // format

        int count = reader.readUShort();
        // storageOffset counts from the start of the table, not from the start of the file.
        int storageOffset = reader.readUShort();

        List<GlyphInfo2> names = new List<GlyphInfo2>();

        // count is masked to treat it as unsigned, so the loop runs 0 to 65535 times.
        for (int i = 0; i < (count & 0xFFFF); i++) {
            int flags = reader.readUShort(); //PlatformID
            int weight = reader.readUShort(); //EncodingID
            int stemWidth = reader.readUShort(); //LanguageID
            int stemHeight = reader.readUShort(); //NameID
            int nominalWidth = reader.readUShort(); //Length
            int defaultWidth = reader.readUShort(); //Offset

            names.addItem(new GlyphInfo2(flags, weight, stemWidth, stemHeight, nominalWidth, defaultWidth));
        }

        // This is the absolute start of the string storage. For a table at 1000 with two records,
        // storageOffset is 6 + 2*12 = 30, which gives a base of 1030.
        long baseOffset = (offset & 0xFFFFFFFFL) + (storageOffset & 0xFFFF) & 0xFFFFFFFFL;

        boolean englishFound = false;
        for (int i = 0; i < (count & 0xFFFF); i++) {
            GlyphInfo2 entry = names.get_Item(i);
            // Each record's offset is relative to the storage start; its length bytes are read at
            // that absolute position.
            entry.setCharData(reader.readBytesAt((baseOffset & 0xFFFFFFFFL) + (entry.getDefaultWidth() & 0xFFFF) & 0xFFFFFFFFL, entry.getNominalWidth() & 0xFFFF));

            // Scans for any record with platform 3, encoding 1 and language 0x0409, which decides
            // the family decoded below.
            if (!englishFound) {
                if (entry.getFlags() == 3 && entry.getWeight() == 1 && (entry.getStemWidth() & 0xFFFF) == 0x0409) {
                    englishFound = true;
                }
            }
        }

        // prefer Windows Unicode English (US) records when present
        int flags = 1, weight = 0, stemWidth = 0x0;
        // Without such a record, only records with platform 1, encoding 0 and language 0 are
        // decoded; all other records are skipped.
        if (englishFound) {
            flags = 3;
            weight = 1;
            stemWidth = 0x0409;
        }

        Dictionary<String, Object> table = new Dictionary<String, Object>();

        for (int i = 0; i < (count & 0xFFFF); i++) {
            GlyphInfo2 entry = names.get_Item(i);
            if (entry.getFlags() == flags && entry.getWeight() == weight && entry.getStemWidth() == stemWidth) {
                // Name ids that NameIdTable does not know are dropped.
                if (NameIdTable.getInstance().containsId(entry.getStemHeight())) {
                    table.addItem(NameIdTable.getInstance().getName(entry.getStemHeight()),
                            (stemWidth & 0xFFFF) == 0x0 ? FontUtil.decodeBytes(entry.getCharData()) : FontUtil.readUtf16(entry.getCharData()));
                }
            }
        }

        return table;
    }

    @Override
    public void write(BufferWriter writer, FontContext context) {
    	// This is the array that measure stored on the "name" table object.
    	GlyphInfo2[] names = TypeCasts.castTo(context.getTables().get_Item("name").getValue("names"), GlyphInfo2[].class);
        writer.writeUInt16(0x0);
        writer.writeUInt16(names.length & 0xFFFF);
        // The storage offset is the 6-byte header plus 12 bytes per record; for example, 4 records
        // give 54.
        writer.writeUInt16((6 + names.length * 12) & 0xFFFF);

        // This running total lays the strings end to end in record order, so each record's offset
        // is the sum of the earlier lengths.
        int offset = 0;

        for (GlyphInfo2 name : names) {
            writer.writeUInt16(name.getFlags());
            writer.writeUInt16(name.getWeight());
            writer.writeUInt16(name.getStemWidth());
            writer.writeUInt16(name.getStemHeight());
            writer.writeUInt16(name.getCharData().length & 0xFFFF);
            writer.writeUInt16(offset & 0xFFFF);

            offset += name.getCharData().length;
        }

        for (GlyphInfo2 name : names) {
            writer.writeBytes(name.getCharData());
        }
    }

    @Override
    public long measure(FontContext context) {
        // The source is the context's field dictionary for "name", which maps name strings to
        // String values.
        Dictionary<String, Object> names = context.getTableData("name");
        int size = 6;

        List<GlyphInfo2> records = new List<GlyphInfo2>();

        Iterator iterator = names.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<String, Object> name = (KeyValuePair<String, Object>) iterator.next();
            	Integer[] temp = new Integer[1];
            	// The slot is preset to 0xFFFF, and only an id other than 0xFFFF leads to records
            	// below.
            	temp[0] = 0xFFFF;
            	Dictionary<String, Integer> nameToIdMap = NameIdTable.getInstance().getNameToIdMap();
                nameToIdMap.tryGetValue(name.getKey(),temp);
                int id = (int) temp[0];

                // Each value is cast to String, so a value of any other type fails here.
                byte[] asciiName = Encoding2.getASCII().getBytes((String) name.getValue());
                byte[] unicodeName = FontUtil.toUtf16Bytes((String) name.getValue());

                if ((id & 0xFFFF) != 0xFFFF) {
                    // Each known name gives two records: platform 1, encoding 0, language 0 with
                    // ASCII bytes, and platform 3, encoding 1, language 0x0409 with UTF-16 bytes.
                    // Their length and offset fields stay 0 because write computes them.
                    GlyphInfo2 entryOne = new GlyphInfo2(1, 0, 0, id, 0, 0);
                    entryOne.setCharData(asciiName);

                    GlyphInfo2 entryTwo = new GlyphInfo2(3, 1, 0x0409, id, 0, 0);
                    entryTwo.setCharData(unicodeName);

                    records.addItem(entryOne);
                    records.addItem(entryTwo);

                    // For a name with 5 ASCII bytes and 10 UTF-16 bytes, the size grows by 24 + 15
                    // = 39 bytes.
                    size += 12 * 2 + asciiName.length + unicodeName.length;
                }
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // The records are sorted before they are stored, and write emits them in this order.
        records.sort();
        context.getTables().get_Item("name").setValue("names", records.toArray(new GlyphInfo2[] {}));

        // The int size is masked to an unsigned 32-bit value.
        return size & 0xFFFFFFFFL;
    }
}
