/*
 * Serializes a LogPen record: the style as an unsigned 32-bit value, then the width through
 * PointWriter and the color through ColorRefWriter, with new field writers created on every call.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.emf.LogPen;
import com.aspose.slides.internal.fieldwriters.ColorRefWriter;
import com.aspose.slides.internal.fieldwriters.PointWriter;

/**
 * The type Nested record writer.
 */
public class NestedRecordWriter extends RecordWriter {

    /**
     * Write to stream.
     *
     * @param writer  the stream
     * @param record the logPen
     */
    public void write(BinaryWriter writer, EmfObject record) {
        LogPen logPen = (LogPen) record;
        // Masking with 0xffffffffL turns the int into its unsigned value, so a style of -1 is
        // passed on as 4294967295.
        writer.writeUInt32(logPen.getStyle() & 0xffffffffL);
        PointWriter pointRecordWriter = new PointWriter();

        pointRecordWriter.write(writer, logPen.getWidth());

        ColorRefWriter colorRecordWriter = new ColorRefWriter();
        colorRecordWriter.write(writer, logPen.getColorRef());
    }
}
