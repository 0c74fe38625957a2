/*
 * Writes a RangeTable at a chosen offset of a FontStreamWriter. It seeks there and writes the
 * glyph count as 16 bits. Only when that count is positive does it go on to write the format byte,
 * the glyph ids and then the raw data bytes.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class LinearTableWriter {
    private FontStreamWriter writer;

    public LinearTableWriter(FontStreamWriter writer) {
        this.writer = writer;
    }

    final void write(RangeTable target, long offset) {
        this.writer.seek(offset);
        this.writer.writeUInt16(TypeCasts.toUInt16(target.getGlyphCount(), 9));
        if (target.getGlyphCount() > 0) {
            this.writer.writeByteValue(target.getFormat());
            int i = 0;

            // Runs count+1 times, so getGlyphIds must hold at least count+1 entries.
            while (i <= target.getGlyphCount()) {
                this.writer.writeBigEndian(TypeCasts.toInt32(target.getFormat(), 6), target.getGlyphIds()[i]);
                i++;
            }

            i = 0;

            while (i < target.getRawData().length) {
                this.writer.writeByte(target.getRawData()[i]);
                i++;
            }
        }
    }
}
