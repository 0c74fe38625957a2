/*
 * Writes a ScanLine: 16-bit count, top and bottom, each segment via StopWriter, then a closing
 * 16-bit second count.
 */
package com.aspose.slides.internal.recordwriter;

import com.aspose.slides.internal.imaging.ImageRecord;
import com.aspose.slides.internal.imaging.ScanLine;
import com.aspose.slides.internal.io2.BinaryWriter;

public class FloatArrayWriter extends RecordWriter {
    public void write(BinaryWriter w, ImageRecord value) {
        ScanLine gr = (ScanLine) value;

        w.writeShort(gr.getCount() & 0XFF_FF);
        w.writeShort(gr.getTop() & 0XFF_FF);
        w.writeShort(gr.getBottom() & 0XFF_FF);

        // The number of segments written follows the array length, not either count field.
        for (int i = 0; i < gr.getSegments().length; i++) {
            new StopWriter().write(w, gr.getSegments()[i]);
        }

        w.writeShort(gr.getCount2() & 0XFF_FF);
    }
}
