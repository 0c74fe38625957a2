/*
 * Writes a TextFormat record as five 16-bit values, then eight single bytes from family through
 * reserved, then the panose bytes as they stand.
 */
package com.aspose.slides.internal.recordwriter;

import com.aspose.slides.internal.imaging.ImageRecord;
import com.aspose.slides.internal.imaging.TextFormat;
import com.aspose.slides.internal.io2.BinaryWriter;

public class HeaderWriter extends RecordWriter {
    public void write(BinaryWriter w, ImageRecord value) {
        TextFormat item = (TextFormat) value;
        // These values are passed without masking, unlike most fields in the other writers.
        w.writeShort(item.getSpacing());
        w.writeShort(item.getKerning());
        w.writeShort(item.getScale());
        w.writeShort(item.getOffset());
        w.writeShort(item.getShift());
        w.writeByte(item.getFamily());
        w.writeByte(item.getPitch());
        w.writeByte(item.getCharSet());
        w.writeByte(item.getOutPrecision());
        w.writeByte(item.getClipPrecision());
        w.writeByte(item.getQuality());
        w.writeByte(item.getPitchAndFamily());
        w.writeByte(item.getReserved());
        // No length is written for the panose bytes, so the record ends with however many the
        // array holds.
        w.write(item.getPanose());
    }
}
