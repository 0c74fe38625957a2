/*
 * Fills a TextMetric from a fixed sequence of fields: two shorts, one 32-bit integer, twenty
 * single bytes and three more 32-bit integers, 40 bytes in all.
 */
package com.aspose.slides.internal.emf4;

import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.emf.TextMetric;
import com.aspose.slides.internal.io2.BinaryReader;

public class DesignHeaderReader extends RecordReader {

    public EmfObject parse(BinaryReader reader) {
        TextMetric metric = new TextMetric();
        // Each setter consumes the next value in the stream, so adding, removing or reordering any
        // read shifts every field after it.
        metric.setVersion(reader.readShort());
        metric.setFamily(reader.readShort());
        metric.setWeight(reader.readInt32());
        // Part1 through Part20 are twenty consecutive bytes, filling bytes 8 to 27 of the
        // structure.
        metric.setPart1(reader.readByte());
        metric.setPart2(reader.readByte());
        metric.setPart3(reader.readByte());
        metric.setPart4(reader.readByte());
        metric.setPart5(reader.readByte());
        metric.setPart6(reader.readByte());
        metric.setPart7(reader.readByte());
        metric.setPart8(reader.readByte());
        metric.setPart9(reader.readByte());
        metric.setPart10(reader.readByte());
        metric.setPart11(reader.readByte());
        metric.setPart12(reader.readByte());
        metric.setPart13(reader.readByte());
        metric.setPart14(reader.readByte());
        metric.setPart15(reader.readByte());
        metric.setPart16(reader.readByte());
        metric.setPart17(reader.readByte());
        metric.setPart18(reader.readByte());
        metric.setPart19(reader.readByte());
        metric.setPart20(reader.readByte());
        // The three trailing integers take bytes 28 to 39.
        metric.setExtra1(reader.readInt32());
        metric.setExtra2(reader.readInt32());
        metric.setExtra3(reader.readInt32());
        return metric;
    }
}
