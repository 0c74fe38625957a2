package com.aspose.slides.internal.recordwriter;

import com.aspose.slides.internal.imaging.ImageRecord;
import com.aspose.slides.internal.metafile.GradientRecord;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Three 16-bit fields come first, then every stop with no count written, then the closing 16-bit
 * end value.
 */
public class FloatArrayWriter extends RecordWriter {
    public void write(BinaryWriter w, ImageRecord value) {
        GradientRecord gr = (GradientRecord) value;

        w.writeShort(gr.getType() & 0XFF_FF);
        w.writeShort(gr.getWidth() & 0XFF_FF);
        w.writeShort(gr.getHeight() & 0XFF_FF);

        for (int i = 0; i < gr.getStops().length; i++) {
            new StopWriter().write(w, gr.getStops()[i]);
        }

        w.writeShort(gr.getEnd() & 0XFF_FF);
    }
}
