package com.aspose.slides.internal.wmfreaders;

import com.aspose.slides.internal.imaging.LongPoint;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads a pair of unsigned 32-bit values (x, then y), as used for extents.
 */
public class LongPointReader {
    public Object read(BinaryReader reader) {
        LongPoint point = new LongPoint();
        point.setX(reader.readUInt32());
        point.setY(reader.readUInt32());
        return point;
    }

    /**
     * Same as read.
     */
    public Object parse(BinaryReader reader) {
        return read(reader);
    }
}
