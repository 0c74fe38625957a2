package com.aspose.slides.internal.fieldwriters;

import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Writes a color as four bytes: red, green, blue, reserved.
 */
public class ColorRefWriter {
    public final void write(BinaryWriter writer, PaletteEntry color) {
        writer.writeByte(color.getRed());
        writer.writeByte(color.getGreen());
        writer.writeByte(color.getBlue());
        writer.writeByte(color.getReserved());
    }
}
