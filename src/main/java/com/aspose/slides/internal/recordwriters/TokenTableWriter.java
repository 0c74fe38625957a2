/*
 * Serializes a TextMetric record as a fixed 40-byte layout: version and family as shorts, weight
 * as an int, twenty single-byte parts in numbered order, then three ints.
 */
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
        writer.writeShort(textMetric.getVersion());
        writer.writeShort(textMetric.getFamily());
        writer.writeInt(textMetric.getWeight());
        // The parts must keep this order, with one byte each, so the trailing ints start 8 + 20 =
        // 28 bytes into the record.
        writer.writeByte(textMetric.getPart1());
        writer.writeByte(textMetric.getPart2());
        writer.writeByte(textMetric.getPart3());
        writer.writeByte(textMetric.getPart4());
        writer.writeByte(textMetric.getPart5());
        writer.writeByte(textMetric.getPart6());
        writer.writeByte(textMetric.getPart7());
        writer.writeByte(textMetric.getPart8());
        writer.writeByte(textMetric.getPart9());
        writer.writeByte(textMetric.getPart10());
        writer.writeByte(textMetric.getPart11());
        writer.writeByte(textMetric.getPart12());
        writer.writeByte(textMetric.getPart13());
        writer.writeByte(textMetric.getPart14());
        writer.writeByte(textMetric.getPart15());
        writer.writeByte(textMetric.getPart16());
        writer.writeByte(textMetric.getPart17());
        writer.writeByte(textMetric.getPart18());
        writer.writeByte(textMetric.getPart19());
        writer.writeByte(textMetric.getPart20());
        // The three extra ints end the record at byte 40, and inserting or dropping any field
        // shifts every later offset.
        writer.writeInt(textMetric.getExtra1());
        writer.writeInt(textMetric.getExtra2());
        writer.writeInt(textMetric.getExtra3());
    }
}
