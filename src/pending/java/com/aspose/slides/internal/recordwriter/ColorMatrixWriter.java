package com.aspose.slides.internal.recordwriter;

import com.aspose.slides.internal.imaging.ImageRecord;
import com.aspose.slides.internal.imaging.ColorTriple;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Writes nine signed ints, 36 bytes, in the order red, green, blue, each as X, Y, Z.
 */
public class ColorMatrixWriter extends RecordWriter {
    public void write(BinaryWriter w, ImageRecord value) {
        ColorTriple t = (ColorTriple) value;

        w.writeInt(t.getRed().getX());
        w.writeInt(t.getRed().getY());
        w.writeInt(t.getRed().getZ());

        w.writeInt(t.getGreen().getX());
        w.writeInt(t.getGreen().getY());
        w.writeInt(t.getGreen().getZ());

        w.writeInt(t.getBlue().getX());
        w.writeInt(t.getBlue().getY());
        w.writeInt(t.getBlue().getZ());
    }
}
