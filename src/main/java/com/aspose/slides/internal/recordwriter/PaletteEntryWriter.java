/*
 * Writes a BitmapCoreHeader as its size as an unsigned 32-bit value, then width, height, planes
 * and bit count masked to 16 bits. ImageDataBlock.writeBlock picks it when the size field is 12.
 */
package com.aspose.slides.internal.recordwriter;

import com.aspose.slides.internal.imaging.ImageRecord;
import com.aspose.slides.internal.imaging.BitmapCoreHeader;
import com.aspose.slides.internal.io2.BinaryWriter;

public class PaletteEntryWriter extends RecordWriter {
    public void write(BinaryWriter w, ImageRecord value) {
        BitmapCoreHeader header = (BitmapCoreHeader) value;
        w.writeInt(header.getSize() & 0XFF_FF_FF_FFL);
        w.writeShort(header.getWidth() & 0XFF_FF);
        w.writeShort(header.getHeight() & 0XFF_FF);
        w.writeShort(header.getPlanes() & 0XFF_FF);
        w.writeShort(header.getBitCount() & 0XFF_FF);
    }
}
