package com.aspose.slides.internal.wmfreaders;

import com.aspose.slides.internal.imaging.ColorRef;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads a colour entry stored as four bytes: red, green, blue, reserved (flags).
 */
public class ColorRefReader {
    public Object read(BinaryReader reader) {
        ColorRef color = new ColorRef();
        color.setRed(reader.readByte());
        color.setGreen(reader.readByte());
        color.setBlue(reader.readByte());
        color.setReserved(reader.readByte());
        return color;
    }
}
