package com.aspose.slides.internal.wmfreaders;

import com.aspose.slides.internal.imaging.ShortPoint;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads a point stored as two 16-bit signed values: x, then y.
 */
public class ShortPointReader {
    public Object read(BinaryReader reader) {
        ShortPoint point = new ShortPoint();
        point.setX(reader.readShort());
        point.setY(reader.readShort());
        return point;
    }
}
