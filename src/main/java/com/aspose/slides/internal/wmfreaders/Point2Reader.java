package com.aspose.slides.internal.wmfreaders;

import com.aspose.slides.internal.imaging.Point2;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads a point stored as two 32-bit signed values: x, then y.
 */
public class Point2Reader {
    public Object read(BinaryReader reader) {
        Point2 point = new Point2();
        point.setX(reader.readInt32());
        point.setY(reader.readInt32());
        return point;
    }

    /**
     * Same as read.
     */
    public Object parse(BinaryReader reader) {
        return read(reader);
    }
}
