package com.aspose.slides.internal.wmfreaders;

import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads a rectangle stored as four 32-bit signed values: left, top, right, bottom.
 */
public class IntBoundsReader {
    public Object read(BinaryReader reader) {
        IntBounds bounds = new IntBounds();
        bounds.setLeft(reader.readInt32());
        bounds.setTop(reader.readInt32());
        bounds.setRight(reader.readInt32());
        bounds.setBottom(reader.readInt32());
        return bounds;
    }

    /**
     * Same as read.
     */
    public Object parse(BinaryReader reader) {
        return read(reader);
    }
}
