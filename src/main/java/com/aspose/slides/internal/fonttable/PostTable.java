/*
 * Reads, sizes and writes a font's 'post' table. read takes the format number and passes the
 * header fields to a "posthead" table at the same offset. For format 2.0 it also reads the
 * per-glyph name indices and the Pascal-string name data. measure fills defaults into the
 * context's "post" field dictionary and returns the table size. For format 2 it builds the index
 * and name arrays from the glyph entries and stores them on the "post" table object. write emits
 * the header from the field dictionary and, for format 2.0, those stored arrays, so measure must
 * run before write.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public class PostTable extends FontTable
    {
        public PostTable(long offset, long length, long checksum)
        {
            super("post", offset, length, checksum);
        }

        public PostTable(Dictionary<String, Object> tableData)
        {
            super("post");

            this.fieldValues = tableData;
        }

        @Override
        public Dictionary<String, Object> read(FontDataReader reader, FontContext fontContext)
        {
            reader.seek(offset);

            // The format read here chooses the branch below; the other header fields come from the
            // "posthead" table's result.
            double format = reader.readFixed();

            FontTable table = FontTable.createTable(reader, fontContext, "posthead", offset, length, checksum);

            Dictionary<String, Object> result = table.read(reader, fontContext);

            if (format == 2.0)
            {
                // The glyph count comes before one 16-bit name index per glyph.
                int numGlyphs = reader.readUShort();

                List<Integer> nameIndex = new List<Integer>();

                for (int i = 0; i < (numGlyphs & 0xFFFF); i++)
                {
                    nameIndex.addItem(reader.readUShort());
                }

                long currentOffset = reader.getOffset();
                // The remaining bytes run from the current position to the table's end, masked to
                // 32 bits. A table at 500 of length 300, read up to 770, leaves 30 bytes of Pascal
                // strings.
                long remainder = (offset & 0xFFFFFFFFL) + (length & 0xFFFFFFFFL) - (currentOffset & 0xFFFFFFFFL) & 0xFFFFFFFFL;

                byte[] namesData = reader.readBytesAt(reader.getOffset(), remainder);

                result.set_Item("nameIndex", nameIndex);
                result.set_Item("names", FontUtil.readPascalStrings(namesData));
            }
            else if (format == 2.5)
            {
                // For format 2.5 only the format is recorded, as 3, and no per-glyph data is read.
                result.set_Item("format", 3);
            }

            return result;
        }

        @Override
        public void write(BufferWriter writer, FontContext context)
        {
            Dictionary<String, Object> postData = context.getTableData("post");

            // The header is four bytes each for format and italic angle, two bytes each for the
            // two underline fields, and five 32-bit fields. That makes 32 bytes, the size measure
            // reports for formats 1 and 3.
            writer.writeFixed(TypeCasts.unboxCast(postData.get_Item("format"), double.class).doubleValue());

            writer.writeFixed(TypeCasts.unboxCast(postData.get_Item("italicAngle"), double.class).doubleValue());
            writer.writeShort(TypeCasts.unboxCast(postData.get_Item("underlinePosition"), short.class).shortValue());
            writer.writeShort(TypeCasts.unboxCast(postData.get_Item("underlineThickness"), short.class).shortValue());
            writer.writeUInt32(TypeCasts.unboxCast(postData.get_Item("isFixedPitch"), long.class).longValue());
            writer.writeUInt32(TypeCasts.unboxCast(postData.get_Item("minMemType42"), long.class).longValue());
            writer.writeUInt32(TypeCasts.unboxCast(postData.get_Item("maxMemType42"), long.class).longValue());
            writer.writeUInt32(TypeCasts.unboxCast(postData.get_Item("minMemType1"), long.class).longValue());
            writer.writeUInt32(TypeCasts.unboxCast(postData.get_Item("maxMemType1"), long.class).longValue());

            if (TypeCasts.unboxCast(postData.get_Item("format"), double.class).doubleValue() == 2.0)
            {
                // The count comes from the glyph entries, and measure built one index per entry,
                // so the count and the indices agree.
                writer.writeUInt16(context.getGlyphEntries().length & 0xFFFF);

                Integer[] indices = TypeCasts.castTo(context.getTables().get_Item("post").getValue("nameIndex"), Integer[].class);

                for (int index : indices)
                {
                    writer.writeUInt16(index & 0xFFFF);
                }

                byte[][] pascalStrings = TypeCasts.castTo(context.getTables().get_Item("post").getValue("names"), byte[][].class);

                for (byte[] pascalString : pascalStrings)
                {
                    writer.writeBytes(pascalString);
                }
            }
        }

        @Override
        public long measure(FontContext fontContext)
        {
            // number of glyphs 
            int len = fontContext.getGlyphEntries().length;

            // A missing format defaults to 3.0, the form without per-glyph names.
            if (fontContext.getTableData("post").get_Item("format") == null)
            {
                fontContext.getTableData("post").set_Item("format", 3.0);
            }

            // maxMemType1 is always overwritten with the glyph count before any size is worked
            // out.
            fontContext.getTableData("post").set_Item("maxMemType1", len & 0xFFFFFFFFL);

            // Formats 3.0 and 1.0 carry only the 32-byte header. Any other format is sized and
            // built as format 2 below.
            if (TypeCasts.unboxCast(fontContext.getTableData("post").get_Item("format"), double.class).doubleValue() == 3.0 ||
                TypeCasts.unboxCast(fontContext.getTableData("post").get_Item("format"), double.class).doubleValue() == 1.0)
            {
                return 32;
            }
            else
            {
                // The size starts at the 32-byte header plus the 2-byte count plus 2 bytes per
                // glyph; for example, 10 glyphs give 54 before the strings are added.
                int dataSize = 34 + len * 2;

                List<byte[]> names = new List<byte[]>();
                List<Integer> indices = new List<Integer>();

                int nameIndex = 0;

                for (int i = 0; i < len; i++)
                {
                    // Glyph 0 always maps to index 0.
                    if (i == 0)
                    {
                        indices.addItem(0);
                        continue;
                    }

                    GlyphInfo entry = fontContext.getGlyphEntries()[i];

                    // The glyph's first code point is used, or 0 if it has none.
                    int unicode = entry.getIndices().size() > 0 ? entry.getIndices().get_Item(0) : 0;

                    // A result other than -1 means the standard name list already holds a name for
                    // this code point, so no string is stored.
                    int glyphIndex = GlyphNameIndex.getInstance().getMacIndex(unicode);

                    if (glyphIndex != -1)
                    {
                        indices.addItem(glyphIndex);
                    }
                    else
                    {
                        String name = entry.getName();

                        // Each custom name gets index 258 plus its position among the custom
                        // names. An empty name, or one starting with a control character, is
                        // stored as a single zero byte, an empty Pascal string.
                        if (StringHelper.isNullOrEmpty(name) || name.charAt(0) < 0x20)
                        {
                            indices.addItem(258 + nameIndex++);
                            names.addItem(new byte[] { (byte)0 });

                            dataSize++;
                        }
                        else
                        {
                            indices.addItem(258 + nameIndex++);

                            // The Pascal form includes its length byte, and all of its bytes count
                            // toward the table size.
                            byte[] stringData = FontUtil.toPascalBytes(name);

                            names.addItem(stringData);
                            dataSize += stringData.length;
                        }
                    }
                }

                // These arrays are what write emits; indices has exactly one entry per glyph.
                fontContext.getTables().get_Item("post").setValue("nameIndex", indices.toArray(new Integer[] { }));
                fontContext.getTables().get_Item("post").setValue("names", names.toArray(new byte[][] { }));

                return dataSize & 0xFFFFFFFFL;
            }
        }
    }
