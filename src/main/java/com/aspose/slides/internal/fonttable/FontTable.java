/*
 * Holds one font table's position (tag, offset, length, checksum) and moves its contents between a
 * FontDataReader and a BufferWriter. The two static factories lower-case a tag, find its position
 * in tableNames and pick a class, either to read at a font offset or to build from known field
 * values. A table whose fieldTypes map is set is read, written and measured field by field, each
 * field carrying an integer type code, with lengths for the string and byte types taken from
 * fieldSizes. Otherwise read keeps the raw bytes, which write and measure then reuse. On a plain
 * table, read must run before write or measure, since those use the fieldValues or data that read
 * fills.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringHelper;

public class FontTable {
    protected String tag;
    protected long offset;
    protected long length;
    protected long size;
    protected long checksum;
    /**
     * Maps each field name to its integer type code, and read visits fields in this map's order.
     * When it is null the table is handled as raw bytes.
     */
    protected Dictionary<String, Integer> fieldTypes;
    /**
     * Byte lengths for fields of types 11 and 12, which have no fixed size in DataTypeSizes.
     */
    protected Dictionary<String, Long> fieldSizes;
    /**
     * Decoded values keyed by field name, filled by read or setValue. write and measure look each
     * key up in fieldTypes, so every key here needs an entry there.
     */
    protected Dictionary<String, Object> fieldValues;

    /**
     * Raw table bytes, filled by read only when fieldTypes is null.
     */
    private byte[] data;

    /**
     * Positions in this list are the switch cases of both factories. For example, "OS/2"
     * lower-cases to "os/2" at index 1, and "glyf" sits at 20.
     */
    private static final AttributeNameTable tableNames = new AttributeNameTable("cff", "os/2", "cmap", "head", "hhea",
            "hmtx", "maxp", "name", "post", "posthead", "fftm", "gdef", "gsub", "cvt", "fpgm", "gasp","gpos",
                     "kern", "prep", "directory", "glyf", "loca");
    public FontTable(String tag, long offset, long length, long checksum) {
        this.tag = tag;
        this.offset = offset;
        this.length = length;
        this.checksum = checksum;
    }

    public FontTable(String tag) {
        this(tag,0,0,0);
    }

    public final String getTag() {
        return tag;
    }

    public final long getOffset() {
        return offset;
    }

    public final void setOffset(long value) {
        offset = value;
    }

    public final long getChecksum() {
        return checksum;
    }

    public final void setChecksum(long value) {
        checksum = value;
    }

    public final long getLength() {
        return length;
    }

    public final void setLength(long value) {
        length = value;
    }

    public final long getSize() {
        return size;
    }

    public final void setSize(long value) {
        size = value;
    }

    /**
     * Picks the class for a tag found at offset. Only the OS/2 case reads font data; the rest just
     * record the position. Positions 10 to 18 get a plain FontTable, which read treats as raw
     * bytes because fieldTypes stays null. Index 19 and any other index, including glyf and loca,
     * throw.
     */
    public static FontTable createTable(FontDataReader dataReader, FontContext context, String tag, long offset, long length, long checksum) {
        FontTable result;
        switch (tableNames.indexOf(StringHelper.toLower(tag))) {
            case 0:
                result = new CffTable(offset, length, checksum);
                break;
            case 1:
                // The table's first unsigned 16-bit value selects the class: 0 gives OS2Table, 1
                // gives Os2Version1Table, and anything else, such as 3, gives Os2ExtendedTable.
                int version = dataReader.readUShortAt(new Nullable<>(Long.valueOf(offset)));
                if ((version & 0xFFFF) == 0) {
                    result = new OS2Table(offset, length, checksum);
                } else if ((version & 0xFFFF) == 1) {
                    result = new Os2Version1Table(offset, length, checksum);
                } else {
                    result = new Os2ExtendedTable(offset, length, checksum);
                }
                break;
            case 2:
                result = new CmapTable(offset, length, checksum);
                break;
            case 3:
                result = new HeadTable(offset, length, checksum);
                break;
            case 4:
                result = new HheaTable(offset, length, checksum);
                break;
            case 5:
                result = new HmtxTable(offset, length, checksum);
                break;
            case 6:
                result = new MaxpTable(offset, length, checksum);
                break;
            case 7:
                result = new NameTable(offset, length, checksum);
                break;
            case 8:
                result = new PostTable(offset, length, checksum);
                break;
            case 9:
                result = new PostHeadTable(offset, length, checksum);
                break;
            case 10:
            case 11:
            case 12:
                result = new FontTable(tag, offset, length, checksum);
                break;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                result = new FontTable(tag, offset, length, checksum);
                break;
            case 19:
                throw new Exception("Can't recursively create directory table.");
            default:
                throw new Exception("Unknown table.");
        }
        return result;
    }

    /**
     * Builds a table from field values instead of reading the font. For OS/2 the "version" entry
     * must be present and unbox as an int, and it picks the class just as createTable does.
     * Positions 9 to 18 throw NotImplementedException, 19 yields a GlyphWriter, and cff or an
     * unlisted tag throws.
     */
    public static FontTable createFromDictionary(String tag, Dictionary<String, Object> fields) {
        FontTable result;
        switch (tableNames.indexOf(StringHelper.toLower(tag))) {
            case 1:
                int fontVersion = TypeCasts.unboxCast(fields.get_Item("version"), int.class).intValue();
                if ((fontVersion & 0xFFFF) == 0) {
                    result = new OS2Table(fields);
                } else if ((fontVersion & 0xFFFF) == 1) {
                    result = new Os2Version1Table(fields);
                } else {
                    result = new Os2ExtendedTable(fields);
                }
                break;
            case 2:
                result = new CmapTable(fields);
                break;
            case 3:
                result = new HeadTable(fields);
                break;
            case 4:
                result = new HheaTable(fields);
                break;
            case 5:
                result = new HmtxTable(fields);
                break;
            case 6:
                result = new MaxpTable(fields);
                break;
            case 7:
                result = new NameTable(fields);
                break;
            case 8:
                result = new PostTable(fields);
                break;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                throw new NotImplementedException();
            case 19:
                result = new GlyphWriter();
                break;
            case 20:
                result = new GlyfTable(fields);
                break;
            case 21:
                result = new LocaTable(fields);
                break;
            default:
                throw new Exception("Unknown table.");
        }
        return result;
    }

    /**
     * Returns null both for a missing field and for a field stored as null. fieldValues must
     * already be set, by read or a subclass, or the call fails on the null map.
     */
    public final Object getValue(String fieldName) {
        if (fieldValues.containsKey(fieldName)) {
            return fieldValues.get_Item(fieldName);
        }
        return null;
    }

    /**
     * Adds the key first when it is absent, so that set_Item always targets an existing entry. A
     * new name also needs a fieldTypes entry before write or measure run.
     */
    public final void setValue(String fieldName, Object value) {
        if (!fieldValues.containsKey(fieldName)) {
            fieldValues.addItem(fieldName, null);
        }
        fieldValues.set_Item(fieldName, value);
    }

    /**
     * Seeks to the table offset, then reads each field in fieldTypes order, each read starting
     * where the previous one ended. The result is a new dictionary built from fieldValues rather
     * than fieldValues itself.
     */
    public Dictionary<String,Object> read(FontDataReader dataReader, FontContext context) {
        dataReader.seek(offset);
        if (fieldTypes != null) {
            // Replaced on every call, so values set earlier through setValue are discarded.
            fieldValues = new Dictionary<String, Object>();
            for (KeyValuePair<String, Integer> field : fieldTypes) {
                String name = field.getKey();
                int fieldType = field.getValue();
                switch (fieldType) {
                    case 6:
                        fieldValues.addItem(name, dataReader.readFixed());
                        break;
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 13:
                        // These codes go through the reader's generic typed read at the current
                        // reader position.
                        fieldValues.addItem(name, dataReader.readValue(fieldType, dataReader.getOffset()));
                        break;
                    case 10:
                        fieldValues.addItem(name, dataReader.readChar());
                        break;
                    case 9:
                        fieldValues.addItem(name, dataReader.readDate().copy());
                        break;
                    case 11:
                        Long[] stringSize = new Long[] { 0L };
                        // String and byte fields need a length from fieldSizes. A null map or a
                        // missing name throws and aborts the whole read, leaving fieldValues
                        // partly filled.
                        boolean stringSizeExists = (fieldSizes != null) && fieldSizes.tryGetValue(name, stringSize);

                        if (stringSizeExists) {
                            fieldValues.addItem(name, dataReader.readString(dataReader.getOffset(), stringSize[0]));
                        } else {
                            throw new Exception(StringHelper.concat4("Unknown size for DataType.String structure: ", name, "."));
                        }
                        break;
                    case 12:
                        Long[] bytesSize = new Long[] { 0L };
                        boolean bytesSizeExists = (fieldSizes != null) && fieldSizes.tryGetValue(name, bytesSize);

                        if (bytesSizeExists) {
                            fieldValues.addItem(name, dataReader.readBytesAt(dataReader.getOffset(), bytesSize[0]));
                        } else {
                            throw new Exception(StringHelper.concat4("Unknown size for DataType.Bytes structure: ", name, "."));
                        }
                        break;
                    default:
                        throw new Exception("Unknown data structure type.");
                }
            }
            return new Dictionary<String, Object>(fieldValues);
        }
        // With no field layout, the length bytes starting at offset are kept in data and returned
        // as the single entry of the result.
        data = dataReader.readBytesAt(offset, length);
        Dictionary<String,Object> result =  new Dictionary<String, Object>();
        result.addItem("",data);
        return result;
    }

    /**
     * Writes fields in fieldValues iteration order at the writer's current position, using the
     * same type codes as read. With no field values it writes the raw bytes kept by read, passing
     * position 0.
     */
    public void write(BufferWriter writer, FontContext context) {
        if (fieldValues != null) {
            for (KeyValuePair<String, Object> field : fieldValues) {
                String name = field.getKey();
                Object value = field.getValue();
                // Every value's name must have a type in fieldTypes, and the unboxing below
                // requires the stored object to match that type.
                int fieldType = fieldTypes.get_Item(name);

                switch (fieldType) {
                    case 6:
                        writer.writeFixed(TypeCasts.unboxCast(value, double.class).doubleValue());
                        break;
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 13:
                        writer.writeTyped(fieldType, value, writer.getPosition());
                        break;
                    case 10:
                        writer.writeChar(TypeCasts.unboxCast(value, char.class).charValue());
                        break;
                    case 9:
                        writer.writeDate(TypeCasts.unboxCast(value, DateTime.class).copy());
                        break;
                    case 11:
                        Long[] stringSize = new Long[] { 0L };
                        boolean stringSizeExists = (fieldSizes != null) && fieldSizes.tryGetValue(name, stringSize);
                        if (stringSizeExists) {
                            writer.writeStringRange((String) value, new Nullable<>(Long.valueOf(writer.getPosition())), stringSize[0]);
                        } else {
                            throw new Exception(StringHelper.concat4("Unknown size for DataType.String structure: ", name, "."));
                        }
                        break;
                    case 12:
                        Long[] bytesSize = new Long[] { 0L };
                        // For byte fields the size entry is only checked for presence; the whole
                        // array held in value is written, whatever its length.
                        boolean bytesSizeExists = (fieldSizes != null) && fieldSizes.tryGetValue(name, bytesSize);
                        long cnt = bytesSize[0];
                        if (bytesSizeExists) {
                            writer.writeBytes(TypeCasts.cast(value, byte[].class), new Nullable<>(Long.valueOf(writer.getPosition())));
                        } else {
                            throw new Exception(StringHelper.concat4("Unknown size for DataType.Bytes structure: ", name, "."));
                        }
                        break;
                    default:
                        throw new Exception("Unknown data structure type.");
                }
            }
        } else {
            writer.writeBytes(data, new Nullable<>(Long.valueOf(0L)));
        }
    }

    /**
     * Computes the table size. It sums per-type sizes from DataTypeSizes, using the fieldSizes
     * entry for string and byte fields. Without fields it returns the raw data length, and 0 when
     * neither fields nor data exist, as before read.
     */
    public long measure(FontContext context) {
        if (fieldValues != null) {
            long size = 0;
            for (KeyValuePair<String, Object> field : fieldValues) {
                String name = field.getKey();
                int fieldType = fieldTypes.get_Item(field.getKey());
                long fieldSize = 0;
                if (fieldSizes != null) {
                    Long[] out = { fieldSize };
                    fieldSizes.tryGetValue(name, out);
                    fieldSize = out[0];
                }
                switch (fieldType) {
                    case 11:
                    case 12:
                        // A string or byte field with no size entry, or whose size is 0 in its low
                        // 32 bits, throws.
                        if ((fieldSize & 0xFFFFFFFFL) == 0) { throw new Exception("Data size is undefined."); }
                        // Sums are kept to unsigned 32 bits, so overflow wraps: 0xFFFFFFF0 plus
                        // 0x20 gives 0x10.
                        size = (size & 0xFFFFFFFFL) + (fieldSize & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                        break;
                    default:
                        size = (size & 0xFFFFFFFFL) + (DataTypeSizes.dataTypeSize(fieldType) & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                        break;
                }
            }
            return size;
        } else if (data != null) {
            return (Integer.valueOf(data.length)) & 0xFFFFFFFFL;
        } else {
            return 0;
        }
    }
}
