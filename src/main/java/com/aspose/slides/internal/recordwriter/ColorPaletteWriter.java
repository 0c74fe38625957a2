/*
 * Writes a Region: 16-bit left and top, a 32-bit count, 16-bit right, bottom and flags, the scale
 * via ScaleWriter, then every rect via FloatArrayWriter.
 */
package com.aspose.slides.internal.recordwriter;

import com.aspose.slides.internal.imaging.ImageRecord;
import com.aspose.slides.internal.imaging.Region;
import com.aspose.slides.internal.io2.BinaryWriter;

public class ColorPaletteWriter extends RecordWriter {
    public void write(BinaryWriter w, ImageRecord value) {
        Region t = (Region) value;

        w.writeShort(t.getLeft());
        w.writeShort(t.getTop());
        w.writeInt(t.getCount());
        w.writeShort(t.getRight());
        w.writeShort(t.getBottom());
        w.writeShort(t.getFlags());

        new ScaleWriter().write(w, t.getScale());

        // The loop follows the array length, not the count field, so the two are not tied together
        // here.
        for (int i = 0; i < t.getRects().length; i++) {
            new FloatArrayWriter().write(w, t.getRects()[i]);
        }
    }
}
