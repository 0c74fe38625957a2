package com.aspose.slides.internal.c0;

/**
 * Writes a color as four bytes in the order red, green, blue, reserved.
 */
public class ColorRefWriter {
    public final void write(com.aspose.slides.internal.io2.BinaryWriter writer, com.aspose.slides.internal.imaging.PaletteEntry color) {
        writer.writeByte(color.getRed());
        writer.writeByte(color.getGreen());
        writer.writeByte(color.getBlue());
        writer.writeByte(color.getReserved());
    }
}
