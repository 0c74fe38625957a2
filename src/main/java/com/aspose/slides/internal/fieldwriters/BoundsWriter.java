package com.aspose.slides.internal.fieldwriters;

import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Writes a rectangle as four 32-bit signed values: left, top, right, bottom.
 */
public class BoundsWriter {
    public final void write(BinaryWriter writer, IntBounds bounds) {
        writer.writeInt(bounds.getLeft());
        writer.writeInt(bounds.getTop());
        writer.writeInt(bounds.getRight());
        writer.writeInt(bounds.getBottom());
    }
}
