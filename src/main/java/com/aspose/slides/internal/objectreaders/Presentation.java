package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfplus.CompressedRectData;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads an EMF+ compressed rectangle: four 16-bit signed values x, y, width, height.
 */
public class Presentation {
    public Object read(BinaryReader reader) {
        short x = reader.readShort();
        short y = reader.readShort();
        short width = reader.readShort();
        short height = reader.readShort();
        return new CompressedRectData(x, y, width, height);
    }
}
