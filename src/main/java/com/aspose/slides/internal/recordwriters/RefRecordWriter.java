package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.emf.LogBrush;
import com.aspose.slides.internal.fieldwriters.ColorRefWriter;

/**
 * The type log brush writer.
 */
public class RefRecordWriter extends RecordWriter {

    /**
     * Writes to stream.
     *
     * @param writer     the stream
     * @param emfObject the logBrush
     */
    public void write(BinaryWriter writer, EmfObject emfObject) {
        LogBrush logBrush = (LogBrush) emfObject;
        // The brush style is masked to 16 bits but written as a 32-bit field. The color reference
        // sits between the style and the hatch.
        writer.writeUInt32(logBrush.getBrushStyle() & 0xffff);
        ColorRefWriter colorRefWriter = new ColorRefWriter();
        colorRefWriter.write(writer, logBrush.getColorRef());
        writer.writeUInt32(logBrush.getBrushHatch() & 0xffffffffL);
    }
}
