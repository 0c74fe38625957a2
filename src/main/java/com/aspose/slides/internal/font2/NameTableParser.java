/*
 * Builds a FontFaceInfo holding a font stream's localized names without loading the rest of the
 * font. parse stores the stream, and readNameTable walks the table directory to the first entry
 * tagged name. It reads each name record there and decodes the matching ones through decodeName.
 * The per-language results are wrapped in LocalizedNames together with a FontFace over the same
 * stream. Errors are handled as in parse: end-of-stream errors are swallowed under policy 1, other
 * failures become FontParseException unless they are already FontException.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Reads only the name table of a TrueType/OpenType stream. It collects name ID 4 and name ID 2
 * strings keyed by language ID, and reads no other table.
 */
public class NameTableParser {
    private StreamSource src;
    private FontFaceInfo result;

    /**
     * Returns null when an end-of-stream error is swallowed before result is assigned. If the
     * instance is reused, it returns the previous call's result instead.
     */
    public final FontFaceInfo parse(StreamSource src) {
        try {
            this.src = src;
            prepare();
            readNameTable();
        } catch (EndOfStreamException ex) {
            if (FontSettings.getInstance().getEndOfStreamPolicy() != 1) {
                throw new FontParseException("Unexpected font parsing exception", ex);
            }
        }
        catch (FontException exf) {
            throw exf;
        }
        catch (RuntimeException e) {
            throw new FontParseException("Unexpected font parsing exception", e);
        }

        return result;
    }

    private void prepare() {
    }

    private void readNameTable() {
        BinaryReader br = new BinaryReader(src);
        try {
            FontTableSet tables = FontTableSet.create();

            // сначала читаем заголовок шрифта TrueType\OpenType
            // читаем таблицу оглавления
            br.seek(src.getStartOffset());

            OffsetTable head = new OffsetTable(
                    br.readUInt32(),
                    br.readUInt16(),
                    br.readUInt16(),
                    br.readUInt16(),
                    br.readUInt16());

            tables.setFontHeader(head);


            Hashtable fullNames = new Hashtable();
            Hashtable subFamNames = new Hashtable();

            // поиск таблицы name
            for (int i = 0; i < TypeCasts.castToInt(tables.getFontHeader().getNumTables(),8); i++) {
                String tag = br.readString(4);
                long chkSum = br.readUInt32();
                long offs = br.readUInt32();
                long len = br.readUInt32();

                if ("name".equals(StringHelper.trim(StringHelper.toLower(tag)))) {
                    // чтение таблицы
                    br.seek(TypeCasts.castToLong(offs, 10));
                    // The name table header holds format, record count and the offset of string
                    // storage from the table start. fmt is read only to advance the reader.
                    int fmt = br.readUInt16();
                    int count = br.readUInt16();
                    int offset = br.readUInt16();

                    // decodeName seeks to each string and then returns to the saved position, so
                    // consecutive record reads stay aligned.
                    for (int n = 0; n < TypeCasts.castToInt(count,8); n++) {
                        int platformID = br.readUInt16();
                        int encodingID = br.readUInt16();
                        int languageID = br.readUInt16();
                        int nameID = br.readUInt16();
                        int length = TypeCasts.convertToInt(br.readUInt16(),8);
                        int sOffs = TypeCasts.convertToInt(br.readUInt16(),8);

                        if (TypeCasts.castToInt(Integer.valueOf(nameID),8) == TypeCasts.castToInt(Integer.valueOf(4),8)) {
                            String name = decodeName(br, offs, platformID, languageID, encodingID, offset, sOffs, length);

                            // Only the first non-empty name per language ID is kept; later records
                            // with the same language ID are ignored.
                            if (!StringHelper.isNullOrEmpty(name) && !fullNames.containsKey(languageID)) {
                                fullNames.addItem(languageID, name);
                            }
                        } else if (TypeCasts.castToInt(Integer.valueOf(nameID),8) == TypeCasts.castToInt(Integer.valueOf(2),8)) {
                            String name = decodeName(br, offs, platformID, languageID, encodingID, offset, sOffs, length);

                            if (!StringHelper.isNullOrEmpty(name) && !subFamNames.containsKey(languageID)) {
                                subFamNames.addItem(languageID, name);
                            }
                        }
                    }

                    break;
                }
            }

            // A stream without a name table, or without matching records, yields empty
            // LocalizedNames rather than an error.
            LocalizedNames fullNamesHash = new LocalizedNames();
            LocalizedNames subFamNamesHash = new LocalizedNames();
            Iterator iterator1 = fullNames.getKeys().iterator();
            try {
                while (iterator1.hasNext()) {
                    int key = TypeCasts.unbox(iterator1.next(), int.class).intValue();
                    fullNamesHash.add((String) fullNames.get_Item(key), TypeCasts.convertToInt(key,8));
                }
            } finally { if (TypeCasts.canCast(iterator1, IDisposable.class)) { ((IDisposable)iterator1).dispose(); } }

            Iterator iterator2 = subFamNames.getKeys().iterator();
            try {
                while (iterator2.hasNext()) {
                    int key = TypeCasts.unbox(iterator2.next(), int.class).intValue();
                    subFamNamesHash.add((String) subFamNames.get_Item(key), TypeCasts.convertToInt(key,8));
                }
            } finally { if (TypeCasts.canCast(iterator2, IDisposable.class)) { ((IDisposable)iterator2).dispose(); } }

            result = new FontFaceInfo(fullNamesHash, subFamNamesHash, 0, new FontFace(src));
        } finally {
            if (br != null) {
                br.dispose();
            }
        }
    }

    /**
     * Returns the empty string unless the record's platform equals the name platform ID set in
     * FontSettings. Otherwise it picks an encoding by platform, and for platform 2 also by
     * encoding ID. It reads length bytes of the string and then seeks back to the record position.
     */
    private static String decodeName(BinaryReader reader, long tableOffs, int platformID, int languageID, int encodingID, int storageOffs, int offs, int length) {
        // строка читается только для платформы, заданной в настройках

        String name = StringHelper.EMPTY;

        if (TypeCasts.convertToInt(Integer.valueOf(platformID),8) == FontSettings.getInstance().getNamePlatformId()) {
            long pos = reader.getPosition();

            // ISO-8859-1 remains for Macintosh records, for unlisted platforms, and for platform 2
            // encoding IDs other than 0, 1 and 2.
            String encName = "ISO-8859-1";

            if (TypeCasts.castToInt(Integer.valueOf(platformID),8) == 0) {
                encName = "utf-16be";
            } else if (TypeCasts.castToInt(Integer.valueOf(platformID),8) == 1) // Macintosh
            {
                // остаётся кодировка по умолчанию
            } else if (TypeCasts.castToInt(Integer.valueOf(platformID),8) == 3) {
                encName = "utf-16be";
            } else if (TypeCasts.castToInt(Integer.valueOf(platformID),8) == 2) // ISO
            {
                if (TypeCasts.castToInt(Integer.valueOf(encodingID),8) == 0) {
                    encName = "us-ascii";
                } else if (TypeCasts.castToInt(Integer.valueOf(encodingID),8) == 1) {
                    encName = "ISO-10646-UCS-2";
                } else if (TypeCasts.castToInt(Integer.valueOf(encodingID),8) == 2) {
                    encName = "ISO-8859-1";
                }
            }

            // String position = table offset + storage offset + string offset. For example, 1000 +
            // 300 + 20 reads from byte 1320.
            reader.seek(TypeCasts.convertToLong(TypeCasts.castToLong(TypeCasts.convertToLong(tableOffs, 10) + TypeCasts.convertToLong(storageOffs, 8), 10) + offs, 11));
            name = reader.readEncodedString(length, encName, true);
            reader.seek(pos);
        }
        return name;
    }
}
