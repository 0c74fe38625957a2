package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfplus.FontCollection;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads an EMF+ RectF: four 32-bit floats x, y, width, height.
 */
public class RectFReader {
    public Object read(BinaryReader reader) {
        float x = reader.readFloat();
        float y = reader.readFloat();
        float width = reader.readFloat();
        float height = reader.readFloat();
        return new FontCollection(x, y, width, height);
    }
}
