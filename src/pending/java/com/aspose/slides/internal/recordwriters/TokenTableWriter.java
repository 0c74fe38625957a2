package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.emf.TextMetric;

/**
 * Write table of tokens
 */
public class TokenTableWriter extends RecordWriter {

    /**
     * Write.
     *
     * @param writer the writer
     * @param record the record
     */
    public void write(BinaryWriter writer, EmfObject record) {
        TextMetric textMetric = (TextMetric) record;
        // The layout is two shorts, one int, twenty single-byte fields and three ints, 40 bytes in
        // all.
        writer.writeShort(textMetric.getVersion());
        writer.writeShort(textMetric.getFamily());
        writer.writeInt(textMetric.getWeight());
        // Each value from here through the reserved field takes exactly one byte, with no padding
        // between them.
        writer.writeByte(textMetric.getHeight());
        writer.writeByte(textMetric.getAscent());
        writer.writeByte(textMetric.getDescent());
        writer.writeByte(textMetric.getInternalLeading());
        writer.writeByte(textMetric.getExternalLeading());
        writer.writeByte(textMetric.getAverageCharWidth());
        writer.writeByte(textMetric.getMaxCharWidth());
        writer.writeByte(textMetric.getOverhang());
        writer.writeByte(textMetric.getDigitizedAspectX());
        writer.writeByte(textMetric.getDigitizedAspectY());
        writer.writeByte(textMetric.getFirstChar());
        writer.writeByte(textMetric.getLastChar());
        writer.writeByte(textMetric.getDefaultChar());
        writer.writeByte(textMetric.getBreakChar());
        writer.writeByte(textMetric.getItalic());
        writer.writeByte(textMetric.getUnderlined());
        writer.writeByte(textMetric.getStrikeOut());
        writer.writeByte(textMetric.getPitchAndFamily());
        writer.writeByte(textMetric.getCharSet());
        writer.writeByte(textMetric.getReserved());
        // The three trailing ints follow the byte block directly, with no alignment step.
        writer.writeInt(textMetric.getSpacing());
        writer.writeInt(textMetric.getBold());
        writer.writeInt(textMetric.getExtra());
    }
}
