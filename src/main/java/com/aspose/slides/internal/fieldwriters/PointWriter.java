package com.aspose.slides.internal.fieldwriters;

import com.aspose.slides.internal.imaging.Point2;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Writes a point as two 32-bit signed values: x, then y.
 */
public class PointWriter {
    public final void write(BinaryWriter writer, Point2 point) {
        writer.writeInt(point.getX());
        writer.writeInt(point.getY());
    }
}
