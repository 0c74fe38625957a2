package com.aspose.slides.internal.elementwriters;

import com.aspose.slides.internal.emf.ColorRef;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Writes a 4-byte COLORREF as the reader takes it: red, green, blue, then the reserved byte.
 */
public class ColorRefWriter {
    public final void write(BinaryWriter writer, ColorRef color) {
        writer.writeByte(color.getRed());
        writer.writeByte(color.getGreen());
        writer.writeByte(color.getBlue());
        writer.writeByte(color.getReserved());
    }
}
