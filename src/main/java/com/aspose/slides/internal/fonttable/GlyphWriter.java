/*
 * Reads and writes a font's table directory, a run of 16-byte entries holding a tag, checksum,
 * offset and length. read walks the entries from this table's offset and builds a tag-keyed
 * dictionary of tables created by FontTable.createTable, then stores it in the context. write
 * emits one entry per table in that dictionary, and measure gives the directory's size in bytes.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class GlyphWriter extends FontTable {
    public GlyphWriter() {
        super("directory");
    }

    public GlyphWriter(long offset) {
        super("directory", offset, 0L, 0L);
    }

    @Override
    public Dictionary<String, Object> read(FontDataReader reader, FontContext context) {
        Dictionary<String, FontTable> tables = new Dictionary<String, FontTable>();

        long uOffset = offset;
        // The loop stops at this byte position, 16 times the context's getUnderlinePosition value;
        // the masks keep the arithmetic unsigned 32-bit.
        long uEnd = (((long) ((context.getUnderlinePosition() & 0xFFFF) * 0x10)) & 0xFFFFFFFFL);
        // Each directory entry is 16 bytes: tag, checksum, offset, length.
        while ((uOffset & 0xFFFFFFFFL) < (uEnd & 0xFFFFFFFFL)) {
            // Tags shorter than four characters are padded on write, so trimming restores them;
            // for example, "cvt " reads back as "cvt".
            String tag = StringHelper.trim(reader.readString(uOffset, 0x4));
            long checksum = reader.readUInt32At(new Nullable<Long>((uOffset & 0xFFFFFFFFL) + 0x4));
            FontTable table = FontTable.createTable(reader, context, tag,
                    reader.readUInt32At(new Nullable<Long>((uOffset & 0xFFFFFFFFL) + 0x8)),
                    reader.readUInt32At(new Nullable<Long>((uOffset & 0xFFFFFFFFL) + 0xC)), checksum);
            tables.addItem(tag, table);

            uOffset = ((uOffset & 0xFFFFFFFFL) + 0x10) & 0xFFFFFFFFL;
        }
        context.setTables(tables);

        // The directory returns no values of its own; its result is the table dictionary set on
        // the context.
        return null;
    }

    @Override
    public void write(BufferWriter writer, FontContext context) {
        Iterator<?> iterator = context.getTables().getValues().iterator();
        try {
            while (iterator.hasNext()) {
                FontTable table = (FontTable) iterator.next();

                // Appending spaces and cutting to four characters makes each tag exactly four
                // bytes, matching the 16-byte entry layout.
                writer.writeString(StringHelper.substring(StringHelper.concat(table.getTag(), "     "), 0, 0x4));
                writer.writeUInt32(table.getChecksum());
                writer.writeUInt32(table.getOffset());
                writer.writeUInt32(table.getLength());
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    public long measure(FontContext context) {
        // For example, a getUnderlinePosition value of 3 gives 48 bytes, room for three entries.
        return (((long) ((context.getUnderlinePosition() & 0xFFFF) * 0x10)) & 0xFFFFFFFFL);
    }
}
