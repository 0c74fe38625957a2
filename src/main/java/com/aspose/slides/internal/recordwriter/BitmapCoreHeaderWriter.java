/*
 * Writes a BitmapInfoHeader record as eleven fields in a fixed order: size, width, height, planes,
 * bit count, compression, image size, two resolutions and two colour counts.
 */
package com.aspose.slides.internal.recordwriter;

import com.aspose.slides.internal.imaging.ImageRecord;
import com.aspose.slides.internal.imaging.BitmapInfoHeader;
import com.aspose.slides.internal.io2.BinaryWriter;

public class BitmapCoreHeaderWriter extends RecordWriter {
    public void write(BinaryWriter w, ImageRecord value) {
        // Any other record type makes this cast throw.
        BitmapInfoHeader header = (BitmapInfoHeader) value;

        // Fields that are unsigned in the record are masked to their low 32 bits as a long; width,
        // height and resolutions go out signed and unmasked.
        w.writeInt(header.getSize() & 0XFF_FF_FF_FFL);
        w.writeInt(header.getWidth());
        w.writeInt(header.getHeight());
        // Planes and bit count are masked to 16 bits.
        w.writeShort(header.getPlanes() & 0XFF_FF);
        w.writeShort(header.getBitCount() & 0XFF_FF);
        w.writeInt(header.getCompression() & 0XFF_FF_FF_FFL);
        w.writeInt(header.getImageSize() & 0XFF_FF_FF_FFL);
        w.writeInt(header.getXPelsPerMeter());
        w.writeInt(header.getYPelsPerMeter());
        w.writeInt(header.getColorUsed() & 0XFF_FF_FF_FFL);
        w.writeInt(header.getColorImportant() & 0XFF_FF_FF_FFL);
    }
}
