/*
 * Writes a ColorTriple as nine integers: the first, second and third values of red, then of green,
 * then of blue. BitmapInfoWriter and ExtendedHeaderWriter both embed it.
 */
package com.aspose.slides.internal.recordwriter;

import com.aspose.slides.internal.imaging.ImageRecord;
import com.aspose.slides.internal.imaging.ColorTriple;
import com.aspose.slides.internal.io2.BinaryWriter;

public class ColorMatrixWriter extends RecordWriter {
    public void write(BinaryWriter w, ImageRecord value) {
        ColorTriple t = (ColorTriple) value;

        w.writeInt(t.getRed().getFirst());
        w.writeInt(t.getRed().getSecond());
        w.writeInt(t.getRed().getThird());

        w.writeInt(t.getGreen().getFirst());
        w.writeInt(t.getGreen().getSecond());
        w.writeInt(t.getGreen().getThird());

        w.writeInt(t.getBlue().getFirst());
        w.writeInt(t.getBlue().getSecond());
        w.writeInt(t.getBlue().getThird());
    }
}
