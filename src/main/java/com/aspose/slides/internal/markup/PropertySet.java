package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.PptReadException;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Provide means for parsing ancillary information in binary format.
 * <p/>
 * This implemetation is used for parsing named ancillary information.
 * Use getNextKey, setItem, getItem, findKey and removeItem methods to keep relation between
 * the stream and its name.
 */
public class PropertySet {
    /**
     * Dictionary name under which hyperlink data is stored. The default constructor binds it to
     * key 2.
     */
    static String hyperlinksKey = "_PID_HLINKS";
    public static String linkBaseKey = "_PID_LINKBASE";
    /** Dictionary name under which the document character set string is stored. */
    public static final String CHARSET_PROPERTY_ID = "_PID_CHARSET";

    /**
     * Keyed by property id in ascending order. serialize writes entries in this order, and
     * getNextKey relies on the last key being the largest.
     */
    private final SortedList<Long, BinaryConvertible> properties;

    public final SortedList<Long, BinaryConvertible> getProperties() {
        return properties;
    }

    private int codePage;

    private EncodedStringTable dictionary;

    public final EncodedStringTable getDictionary() {
        return this.dictionary;
    }

    private NameRecordList firstSection;

    /**
     * The hyperlink list ("_PID_HLINKS") of the set: the entries of all such properties, in
     * dictionary order; null when a set read from a stream has none.
     */
    public final NameRecordList getHyperlinks() {
        return firstSection;
    }

    /**
     * Get next free key, which can be used to set new property.
     *
     * @return The next free key, which can be used to set new property.
     */
    public final long getNextKey() {
        // Requires at least one property. Example: keys 0, 1, 2 give 3, and the mask makes
        // 0xFFFFFFFF wrap to 0.
        return (properties.getKeys().get_Item(properties.size() - 1) + 1L) & 0xFFFFFFFFL;
    }


    /**
     * Create new property set.
     */
    public PropertySet() {
        // Key 0 holds the name dictionary, key 1 the code page, and key 2 the hyperlink list that
        // the dictionary names hyperlinksKey.
        this.properties = new SortedList<Long, BinaryConvertible>();
        this.codePage = 1252;
        dictionary = new EncodedStringTable();
        properties.set_Item(0L, getDictionary());
        // The code page actually stored is 1200, written as a 16-bit Variant.
        this.codePage = 1200;
        properties.set_Item(1L, new Variant((short) codePage));
        this.getDictionary().getEntries().set_Item(2L, hyperlinksKey);
        firstSection = new NameRecordList();
        properties.set_Item(2L, firstSection);
    }

    /**
     * Remove dictionary from the ancillary information.
     */
    public final void resetDictionary() {
        // Only the names are dropped. Data already stored under their keys stays, but findKey and
        // the ByName getters can no longer reach it.
        dictionary = new EncodedStringTable();
        properties.set_Item(0L, getDictionary());
    }

    /**
     * Get info from stream and create new property set.
     *
     * @param stream The stream to read.
     * @param offset Where to start reading.
     * @param mode   Parsing Mode.
     */
    PropertySet(ByteStream stream, long offset, int mode) {
        // Layout at offset: total size and entry count (both 32-bit), then count {id, offset}
        // pairs, then the values. Offsets are relative to the start of the set.
        properties = new SortedList<Long, BinaryConvertible>();
        // seek origin 0 is the beginning of the stream
        stream.seek(offset & 0xFFFFFFFFL, 0);
        BinaryReader reader = new BinaryReader(stream);

        long length = reader.readUInt32();
        long number = reader.readUInt32();

        // A value whose low 16 bits are zero but whose high bits are not is taken as byte-swapped.
        // For example, a size of 0x48 written big-endian reads as 0x48000000.
        if (((length & 0xFFFFFFFFL) & 0xFFFFL & 0xFFFFFFFFL) == 0 && ((length & 0xFFFF0000L) & 0xFFFFFFFFL) != 0) {
            throw new PptReadException("Property set stored in BigEndian format (Size)");
        }

        if (((number & 0xFFFFFFFFL) & 0xFFFFL & 0xFFFFFFFFL) == 0 && ((number & 0xFFFF0000L) & 0xFFFFFFFFL) != 0) {
            throw new PptReadException("Property set stored in BigEndian format (Number)");
        }

        if (((length & 0xFFFFFFFFL) > stream.getLength())) {
            throw new PptReadException("Property set is not valid");
        }

        // The id table must fit inside the set: 3 entries need 8 + 3 * 8 = 32 bytes.
        if (8L + (number & 0xFFFFFFFFL) * 8L > (length & 0xFFFFFFFFL)) {
            throw new PptReadException("Property set is not valid");
        }


        //{Offset, Id}
        SortedList<Long, Long> offsets = new SortedList<Long, Long>();
        //{Id, Length}
        SortedList<Long, Long> lengths = new SortedList<Long, Long>();

        for (int i = 0; i < (number & 0xFFFFFFFFL); i++) {
            long id = reader.readUInt32();
            long itemOffset = reader.readUInt32();
            if ((itemOffset & 0xFFFFFFFFL) > (length & 0xFFFFFFFFL)) {
                throw new PptReadException("Property set is not valid");
            }
            // Keyed by offset, so two entries at the same offset keep only the later id.
            offsets.set_Item(itemOffset, id);
        }

        for (int i = 0; i < offsets.size(); i++) {
            long itemOffset = offsets.getKeys().get_Item(i);
            long id = offsets.get_Item(itemOffset);
            long endPos;

            // Each value runs to the next offset, and the last runs to the end of the set.
            // Example: offsets 32 and 40 in a 64-byte set give lengths 8 and 24.
            if (i + 1 < offsets.size()) {
                endPos = (offsets.getKeys().get_Item(i + 1) & 0xFFFFFFFFL) - (itemOffset & 0xFFFFFFFFL) & 0xFFFFFFFFL;
            } else {
                endPos = (length & 0xFFFFFFFFL) - (itemOffset & 0xFFFFFFFFL) & 0xFFFFFFFFL;
            }

            // Keyed by id, so a repeated id keeps the length from its higher offset.
            lengths.set_Item(id, endPos);
        }

        Iterator iterator = offsets.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<Long, Long> entry = (KeyValuePair<Long, Long>) iterator.next();
                long itemOffset = entry.getKey();
                long id = entry.getValue();
                long len = lengths.get_Item(id);
                stream.seek((offset & 0xFFFFFFFFL) + (itemOffset & 0xFFFFFFFFL) & 0xFFFFFFFFL, 0);
                final byte[] d = reader.readBytesUpTo((int) len);

                // Id 0, the dictionary, is skipped here. Its strings are decoded with the code
                // page, which this first pass must read first.
                if ((id & 0xFFFFFFFFL) != 0) {
                    properties.set_Item(id, new Variant(d));
                }
            }
        } finally {
            if (iterator instanceof IDisposable) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Falls back to 1252 when id 1 is absent or is not a 16-bit value.
        codePage = getCodePage();

        Iterator iterator1 = offsets.iterator();
        try {
            while (iterator1.hasNext()) {
                KeyValuePair<Long, Long> entry = (KeyValuePair<Long, Long>) iterator1.next();
                long id = entry.getValue();

                if ((id & 0xFFFFFFFFL) == 0) {
                    long itemOffset = entry.getKey();
                    long len = lengths.get_Item(id);
                    stream.seek((offset & 0xFFFFFFFFL) + (itemOffset & 0xFFFFFFFFL) & 0xFFFFFFFFL, 0);
                    final byte[] d = reader.readBytesUpTo((int) len);
                    // A dictionary shorter than 12 bytes is stored as an empty table. In that
                    // case, or when there is no id 0, the dictionary field stays null and name
                    // lookups find nothing.
                    if ((len & 0xFFFFFFFFL) < 12) {
                        properties.set_Item(id, new EncodedStringTable());
                    } else {
                        dictionary = new EncodedStringTable(d, codePage);

                        properties.set_Item(id, dictionary);
                    }
                }
            }
        } finally {
            if (iterator1 instanceof IDisposable) {
                ((IDisposable) iterator1).dispose();
            }
        }

        // Mode 1 turns each property named hyperlinksKey from raw bytes into a NameRecordList and
        // gathers all their entries into firstSection.
        if ((mode == 1)) {
            if (getDictionary() != null) {
                Iterator iterator2 = getDictionary().getEntries().iterator();
                try {
                    while (iterator2.hasNext()) {
                        KeyValuePair<Long, String> e = (KeyValuePair<Long, String>) iterator2.next();
                        if (StringHelper.equalsOrdinal(e.getValue(), hyperlinksKey)) {
                            long prikey = e.getKey();
                            Variant hlinks = (Variant) properties.get_Item(prikey);
                            NameRecordList nrl = new NameRecordList(hlinks);
                            properties.set_Item(prikey, nrl);

                            if (firstSection != null) {
                                NameRecordList merged = new NameRecordList();
                                merged.getEntries().addRange(firstSection.getEntries());
                                merged.getEntries().addRange(nrl.getEntries());
                                firstSection = merged;
                            } else {
                                firstSection = nrl;
                            }
                        }
                    }
                } finally {
                    if (iterator2 instanceof IDisposable) {
                        ((IDisposable) iterator2).dispose();
                    }
                }
            }
        }
    }

    /**
     * Get code page.
     *
     * @return Code page.
     */
    private int getCodePage() {
        BinaryConvertible[] val = new BinaryConvertible[]{null};
        if (properties.tryGetValue(1L, val)) {
            if (val[0] instanceof Variant) {
                Variant v = (Variant) val[0];
                {
                    short[] out = new short[1];
                    boolean stateVar_out = v.tryGetShort(out);
                    short value_out = out[0];
                    short s = value_out;
                    {
                        if (stateVar_out) {
                            // The mask reads the short as unsigned: 65001 is stored as -535 and
                            // comes back as 65001.
                            return s & 0xFFFF;
                        }
                    }
                }
            }
        }

        // Default used when no usable code page is stored.
        return 1252;
    }

    /**
     * Get serialized info.
     *
     * @return Serialized ancillary info.
     */
    public final byte[] serialize() {
        MemoryStream memoryStream = new MemoryStream();
        {
            BinaryWriter writer = new BinaryWriter(memoryStream);
            {
                // A zeroed header and id table are written first, then the values. The writer then
                // seeks back to fill in both once the item sizes are known.
                writer.writeUInt32(0L);
                writer.writeUInt32(0L);
                int cnt = properties.size();
                // reserve space for the {Id, Offset} table
                writer.write(new byte[cnt * 8]);
                int[] itemLen = new int[cnt];
                int i = 0;
                Iterator iterator = properties.iterator();
                try {
                    while (iterator.hasNext()) {
                        BinaryConvertible item = (BinaryConvertible) ((KeyValuePair) iterator.next()).getValue();
                        byte[] d = item.toBytes();
                        writer.write(d);
                        // itemLen is indexed by position, so both loops must visit the properties
                        // in the same order.
                        itemLen[i++] = d.length;
                    }
                } finally {
                    if (iterator instanceof IDisposable) {
                        ((IDisposable) iterator).dispose();
                    }
                }
                memoryStream.seek(0L, 0);
                // The stream length at this point already includes every value.
                writer.writeUInt32((memoryStream.getLength() & 0xFFFFFFFFL));
                writer.writeUInt32(cnt & 0xFFFFFFFFL);
                // Example: values of 12, 8 and 20 bytes give a 32-byte head, offsets 32, 44 and
                // 52, and a total size of 72.
                final int headLen = 8 * cnt + 8;
                int offset = headLen;
                i = 0;
                Iterator iterator1 = properties.iterator();
                try {
                    while (iterator1.hasNext()) {
                        KeyValuePair<Long, BinaryConvertible> item = (KeyValuePair<Long, BinaryConvertible>) iterator1.next();
                        writer.writeUInt32(item.getKey());
                        writer.writeUInt32(offset & 0xFFFFFFFFL);
                        offset += itemLen[i++];
                    }
                } finally {
                    if (iterator1 instanceof IDisposable) {
                        ((IDisposable) iterator1).dispose();
                    }
                }

                writer.close();
                return memoryStream.toArray();
            }
        }

    }

    /**
     * Get Int32 value from the ancillary information by the specified key.
     *
     * @param key         The key to look for.
     * @param drawingMode The Int32 value.
     * @return The boolean value, which indicates success.
     */
    public final boolean getInt(long key, int[] drawingMode) {
        // All typed getters follow this pattern. A missing key or a non-Variant value gives the
        // default and false. For a Variant, its own tryGet call decides success.
        Object tempObject_drawingMode = getItem(key);
        if (tempObject_drawingMode instanceof Variant) {
            return ((Variant) tempObject_drawingMode).tryGetInt(drawingMode);
        }

        drawingMode[0] = 0;
        return false;
    }

    /**
     * Get Boolean value from the ancillary information by the specified key.
     *
     * @param key      The key to look for.
     * @param borderVisible The Boolean value.
     * @return The Boolean value, which indicates success.
     */
    public final boolean getBoolean(long key, boolean[] borderVisible) {
        Object tempObject_borderVisible = getItem(key);
        if (tempObject_borderVisible instanceof Variant) {
            return ((Variant) tempObject_borderVisible).tryGetBoolean(borderVisible);
        }

        borderVisible[0] = false;
        return false;
    }

    /**
     * Get Float value from the ancillary information by the specified key.
     *
     * @param key   The key to look for.
     * @param width The Float value.
     * @return The Boolean value, which indicates success.
     */
    public final boolean getFloat(long key, float[] width) {
        Object tempObject_width = getItem(key);
        if (tempObject_width instanceof Variant) {
            return ((Variant) tempObject_width).tryGetFloat(width);
        }

        width[0] = 0;
        return false;
    }

    /**
     * Get Double value from the ancillary information by the specified key.
     *
     * @param key   The key to look for.
     * @param width The Double value.
     * @return The Boolean value, which indicates success.
     */
    public final boolean getDouble(long key, double[] width) {
        Object tempObject_width = getItem(key);
        if (tempObject_width instanceof Variant) {
            return ((Variant) tempObject_width).tryGetDouble(width);
        }

        width[0] = 0;
        return false;
    }

    /**
     * Get Int64 value from the ancillary information by the specified key.
     *
     * @param key   The key to look for.
     * @param width The Int64 value.
     * @return The Boolean value, which indicates success.
     */
    public final boolean getLong(long key, long[] width) {
        Object tempObject_width = getItem(key);
        if (tempObject_width instanceof Variant) {
            return ((Variant) tempObject_width).tryGetLong(width);
        }

        width[0] = 0;
        return false;
    }

    /**
     * Get String value from the ancillary information by the specified key.
     *
     * @param key         The key to look for.
     * @param description The String value.
     * @return The Boolean value, which indicates success.
     */
    public final boolean getString(long key, String[] description) {
        Object tempObject_description = getItem(key);
        if (tempObject_description instanceof Variant) {
            // Strings are decoded with the set's code page, masked to 16 bits.
            return ((Variant) tempObject_description).tryGetString(description, codePage & 0xFFFF);
        }

        description[0] = StringHelper.EMPTY;
        return false;
    }

    /**
     * Get binary data from the ancillary information by the specified key.
     *
     * @param key         The key to look for.
     * @param description The length-prefixed data.
     * @return The Boolean value, which indicates success.
     */
    public final boolean getBytes(long key, LengthPrefixedString[] description) {
        Object tempObject_description = getItem(key);
        if (tempObject_description instanceof Variant) {
            return ((Variant) tempObject_description).tryGetBinary(description);
        }

        // When there is no data, the out slot gets null, not an empty string.
        description[0] = null;
        return false;
    }

    /**
     * Get object from the ancillary information by the specified key.
     *
     * @param key      The key to look for.
     * @param drawingMode The object.
     * @return The Boolean value, which indicates success.
     */
    public final boolean getObject(long key, DateTime[] drawingMode) {
        Object tempObject_drawingMode = getItem(key);

        if (tempObject_drawingMode instanceof Variant) {
            return ((Variant) tempObject_drawingMode).tryGetDateTime(drawingMode);
        }

        DateTime.DEFAULT.reset(drawingMode[0]);
        return false;
    }

    /**
     * Get index of named entry in ancillary information.
     *
     * @param name        The name to look for.
     * @param drawingMode The Int32 value.
     * @return The Boolean value, which indicates success.
     */
    public final boolean getIntByName(String name, int[] drawingMode) {
        // The name is resolved to a key through the dictionary. An unknown name gives the default
        // value and false without consulting the properties.
        long key = 0L;

        {
            long[] key_out = new long[1];
            boolean stateVar_key_out = findKey(name, key_out);
            long key_out_wrapped = key_out[0];
            key = key_out_wrapped;

            if (stateVar_key_out) {
                return getInt(key, drawingMode);
            }
        }

        drawingMode[0] = 0;
        return false;
    }

    /**
     * Get boolean value from the ancillary information by the specified name.
     *
     * @param name          The name to look for.
     * @param borderVisible The Boolean value.
     * @return true, if the value is found.
     */
    public final boolean getBooleanByName(String name, boolean[] borderVisible) {
        long key = 0L;

        {
            long[] key_out = new long[1];
            boolean stateVar_key_out = findKey(name, key_out);
            long key_out_wrapped = key_out[0];
            key = key_out_wrapped;

            if (stateVar_key_out) {
                return getBoolean(key, borderVisible);
            }
        }

        borderVisible[0] = false;
        return false;
    }

    /**
     * Get single value from the ancillary information by the specified name.
     *
     * @param name      The name to look for.
     * @param thickness The Float value.
     * @return The Boolean value, which indicates success.
     */
    public final boolean getFloatByName(String name, float[] thickness) {
        long key = 0L;

        {
            long[] key_out = new long[1];
            boolean stateVar_key_out = findKey(name, key_out);
            long key_out_wrapped = key_out[0];
            key = key_out_wrapped;

            if (stateVar_key_out) {
                return getFloat(key, thickness);
            }
        }

        thickness[0] = 0;
        return false;
    }

    /**
     * Get double value from the ancillary information by the specified name.
     *
     * @param name  The name to look for.
     * @param width The Double data.
     * @return The Boolean value, which indicates success.
     */
    public final boolean getDoubleByName(String name, double[] width) {
        long key = 0L;

        {
            long[] key_out = new long[1];
            boolean stateVar_key_out = findKey(name, key_out);
            long key_out_wrapped = key_out[0];
            key = key_out_wrapped;

            if (stateVar_key_out) {
                return getDouble(key, width);
            }
        }

        width[0] = 0;
        return false;
    }

    /**
     * Get object value from the ancillary information by the specified name.
     *
     * @param name       The name to look for.
     * @param openedItem The object.
     * @return true, if object is found.
     */
    public final boolean getObjectByName(String name, DateTime[] openedItem) {
        long key = 0L;

        {
            long[] key_out = new long[1];
            boolean stateVar_openedItem_out = findKey(name, key_out);
            long key_out_wrapped = key_out[0];
            key = key_out_wrapped;

            if (stateVar_openedItem_out) {
                return getObject(key, openedItem);
            }
        }

        DateTime.getDefaults().reset(openedItem[0]);
        return false;
    }

    /**
     * Get string value from the ancillary information by the specified name.
     *
     * @param name         The name to look for.
     * @param opStatusText The String value.
     * @return true, if string is found.
     */
    public final boolean getStringByName(String name, String[] opStatusText) {
        long key = 0L;

        {
            long[] key_out = new long[1];
            boolean stateVar_opStatusText_out = findKey(name, key_out);
            long key_out_wrapped = key_out[0];
            key = key_out_wrapped;

            if (stateVar_opStatusText_out) {
                return getString(key, opStatusText);
            }
        }

        opStatusText[0] = StringHelper.EMPTY;
        return false;
    }

    /**
     * Check, if the key is in ancillary info, and it is not null.
     *
     * @param key The key to check.
     * @return The Boolean value, which indicates success.
     */
    public final boolean isTrue(long key) {
        BinaryConvertible obj = getItem(key);

        // Only a Variant can be true. A NameRecordList, an EncodedStringTable or any other stored
        // type gives false.
        if ((obj instanceof Variant)) {
            Variant v = (Variant) obj;
            return v.isValidType();
        }

        return false;
    }

    /**
     * Get info by key.
     *
     * @param key The key to look for.
     * @return Data corresponding to the key.
     */
    public final BinaryConvertible getItem(long key) {
        // Returns null for an absent key, and the getters treat null like a non-Variant.
        if (properties.containsKey(key)) {
            return properties.get_Item(key);
        }

        return null;
    }

    /**
     * Look for data and return its key.
     *
     * @param name The name to look for.
     * @param key  The corresponding key.
     */
    public final boolean findKey(String name, long[] key) {
        if (getDictionary() != null) {
            // With duplicate names, indexOfValue picks the first match found.
            if (getDictionary().getEntries().containsValue(name)) {
                int index = getDictionary().getEntries().indexOfValue(name);
                key[0] = getDictionary().getEntries().getKeys().get_Item(index);
                return true;
            }
        }

        key[0] = 0L;
        return false;
    }


    /**
     * Set data for the specified key.
     *
     * @param name The key.
     * @param o    Data to set.
     */
    public final void setItem(String name, BinaryConvertible o) {
        // Creates an empty dictionary when none was read, so the name can always be recorded.
        if (getDictionary() == null) {
            resetDictionary();
        }

        // An existing name keeps its key, and only its data is replaced.
        if (getDictionary().getEntries().containsValue(name)) {
            int index = getDictionary().getEntries().indexOfValue(name);
            properties.set_Item(getDictionary().getEntries().getKeys().get_Item(index), o);
        } else {
            // A new name takes the lowest free key from 2 upward, leaving 0 and 1 for the
            // dictionary and the code page. Example: keys 0, 1, 2, 4 give 3.
            long index = 2L;

            while (properties.containsKey(index)) {
                index++;
            }

            getDictionary().getEntries().addItem(index, name);
            properties.addItem(index, o);
        }
    }


    /**
     * Remove the specified key and corresponding data.
     *
     * @param name The key to remove.
     */
    public final void removeItem(String name) {
        long index = 0;

        // A name that is not in the dictionary leaves both maps unchanged.
        if (getDictionary() != null) {
            if (getDictionary().getEntries().containsValue(name)) {
                int i = getDictionary().getEntries().indexOfValue(name);
                index = getDictionary().getEntries().getKeys().get_Item(i);
                getDictionary().getEntries().removeItemByKey(index);

                // The data stored under that key is removed along with the name.
                properties.removeItemByKey(index);
            }
        }
    }
}
