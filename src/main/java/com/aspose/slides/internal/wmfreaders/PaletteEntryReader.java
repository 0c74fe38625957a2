package com.aspose.slides.internal.wmfreaders;

import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads a color stored as four bytes: red, green, blue, reserved.
 */
public class PaletteEntryReader {
    public Object read(BinaryReader reader) {
        PaletteEntry entry = new PaletteEntry();
        entry.setRed(reader.readByte());
        entry.setGreen(reader.readByte());
        entry.setBlue(reader.readByte());
        entry.setReserved(reader.readByte());
        return entry;
    }

    /**
     * Same as read.
     */
    public Object parse(BinaryReader reader) {
        return read(reader);
    }
}
