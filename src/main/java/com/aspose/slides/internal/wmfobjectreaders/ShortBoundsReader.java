package com.aspose.slides.internal.wmfobjectreaders;

import com.aspose.slides.internal.imaging.ShortBounds;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads a rectangle stored as four 16-bit signed values: left, top, right, bottom.
 */
public class ShortBoundsReader {
    public Object read(BinaryReader reader) {
        ShortBounds bounds = new ShortBounds();
        bounds.setLeft(reader.readShort());
        bounds.setTop(reader.readShort());
        bounds.setRight(reader.readShort());
        bounds.setBottom(reader.readShort());
        return bounds;
    }
}
