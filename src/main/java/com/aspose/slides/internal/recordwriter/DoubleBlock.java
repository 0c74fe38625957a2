package com.aspose.slides.internal.recordwriter;

import com.aspose.slides.internal.imaging.LongPoint;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Writes a pair of unsigned 32-bit values: x, then y.
 */
public class DoubleBlock {
    public final void write(BinaryWriter writer, LongPoint point) {
        writer.writeUInt32(point.getX() & 0xffffffffL);
        writer.writeUInt32(point.getY() & 0xffffffffL);
    }
}
