package com.aspose.slides.internal.recordwriter;

import com.aspose.slides.internal.imaging.ColorRef;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Writes a palette colour as the reader takes it: red, green, blue, then the reserved byte.
 */
public class PointWriter {
    public final void write(BinaryWriter w, ColorRef color) {
        w.writeByte(color.getRed());
        w.writeByte(color.getGreen());
        w.writeByte(color.getBlue());
        w.writeByte(color.getReserved());
    }
}
