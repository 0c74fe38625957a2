package com.aspose.slides.internal.recordwriter;

import com.aspose.slides.internal.imaging.ScanSegment;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Writes a region scan segment as two unsigned 16-bit values: left, then right.
 */
public class StopWriter {
    public final void write(BinaryWriter w, ScanSegment segment) {
        w.writeShort(segment.getLeft() & 0XFF_FF);
        w.writeShort(segment.getRight() & 0XFF_FF);
    }
}
