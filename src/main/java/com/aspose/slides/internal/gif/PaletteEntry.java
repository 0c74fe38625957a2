/*
 * Holds one colour as red, green and blue Java bytes, which are signed, so components above 127
 * read back negative; copy returns a separate entry.
 */
package com.aspose.slides.internal.gif;

/**
 * One colour of a GIF colour table.
 */
public class PaletteEntry {
    public byte red;
    public byte green;
    public byte blue;

    public PaletteEntry() {
    }

    public PaletteEntry(byte red, byte green, byte blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public final PaletteEntry copy() {
        return new PaletteEntry(red, green, blue);
    }
}
