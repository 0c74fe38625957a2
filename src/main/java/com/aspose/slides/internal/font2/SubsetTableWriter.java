/*
 * Reads a structure laid out like a CFF INDEX from the stream into a RangeTable. The layout is a
 * 16-bit count, an offset-size byte, count+1 offsets of that size, and then the data bytes the
 * offsets span. The table's start position is recorded before the read and its end position minus
 * one after it.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.io.ByteArrayOutputStream;

class SubsetTableWriter {
    private CffStreamReader source;

    public SubsetTableWriter(CffStreamReader reader) {
        source = reader;
    }

    final void write(RangeTable table) {
        table.setTableOffset(source.getPosition());
        table.setGlyphCount(TypeCasts.toInt32(source.readUInt16Twin(), 8));

        // A count of 0 means no offset size, offsets or data follow.
        if (table.getGlyphCount() > 0) {
            table.setFormat(source.readByteChecked());
            table.setGlyphIds(new int[table.getGlyphCount() + 1]);

            for (int i = 0; i <= table.getGlyphCount(); i++) {
                table.getGlyphIds()[i] = source.readUInt(TypeCasts.toInt32(table.getFormat(), 6));
            }

            // Offsets start at 1, so the data length is the last offset minus 1; for example
            // offsets 1, 5, 9 give 8 data bytes.
            int dataLength = table.getGlyphIds()[table.getGlyphIds().length - 1] - 1;
            ByteArrayOutputStream rawData = new ByteArrayOutputStream();

            for (int i = 0; i < dataLength; i++) {
                rawData.write(source.readByte());
            }

            table.setRawData(rawData.toByteArray());
        }

        table.setTableLength(source.getPosition() - 1);
    }
}
