/*
 * Writes a PathData record: a 16-bit size, the stream moved by that size unless it is 0x0300, a
 * 16-bit count, then that many points via PointWriter.
 */
package com.aspose.slides.internal.recordwriter;

import com.aspose.slides.internal.imaging.ImageRecord;
import com.aspose.slides.internal.imaging.PathData;
import com.aspose.slides.internal.io2.BinaryWriter;

public class ColorListWriter extends RecordWriter {
    public void write(BinaryWriter w, ImageRecord value) {
        PathData pd = (PathData) value;

        w.writeShort(pd.getSize() & 0XFF_FF);
        if ((pd.getSize() & 0XFF_FF) != 0x0300) {
            w.getBaseStream().seek(pd.getSize() & 0XFF_FF, 0);
        }

        w.writeShort(pd.getCount() & 0XFF_FF);
        // Exactly count points are written, so the points array needs at least that many entries.
        for (int i = 0; i < (pd.getCount() & 0XFF_FF); i++) {
            new PointWriter().write(w, pd.getPoints()[i]);
        }
    }
}
