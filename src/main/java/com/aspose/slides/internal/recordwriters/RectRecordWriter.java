package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.emf.FillFormatKey;
import com.aspose.slides.internal.fieldwriters.BoundsWriter;

/**
 * The type Rect record writer.
 */
public class RectRecordWriter extends RecordWriter {

    /**
     * Write.
     *
     * @param writer the writer
     * @param record the record
     */
    public void write(BinaryWriter writer, EmfObject record) {
        FillFormatKey ffk = (FillFormatKey) record;
        // Four unsigned 32-bit metrics come first and the matrix comes last. BoundsWriter is
        // the same writer OffsetTableWriter uses for its rectangle.
        writer.writeUInt32(ffk.getAscent() & 0xffffffffL);
        writer.writeUInt32(ffk.getDescent() & 0xffffffffL);
        writer.writeUInt32(ffk.getLeading() & 0xffffffffL);
        writer.writeUInt32(ffk.getLineGap() & 0xffffffffL);
        BoundsWriter ff = new BoundsWriter();
        ff.write(writer, ffk.getMatrix());
    }
}
