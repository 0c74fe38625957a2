package com.aspose.slides.internal.recordwriter;

import com.aspose.slides.internal.imaging.ShortBounds;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Writes a rectangle as four 16-bit signed values: left, top, right, bottom.
 */
public class ScaleWriter {
    public final void write(BinaryWriter w, ShortBounds bounds) {
        w.writeShort(bounds.getLeft());
        w.writeShort(bounds.getTop());
        w.writeShort(bounds.getRight());
        w.writeShort(bounds.getBottom());
    }
}
