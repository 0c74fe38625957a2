package com.aspose.slides.internal.recordwriter;

import com.aspose.slides.internal.errors.InvalidBitsException;
import com.aspose.slides.internal.imaging.ImageRecord;
import com.aspose.slides.internal.imaging.MetafileSource;
import com.aspose.slides.internal.io2.BinaryWriter;

public class BitsWriter extends RecordWriter {
    /**
     * A wrong data length throws only after the six header fields are already in the stream.
     */
    public void write(BinaryWriter w, ImageRecord value) {
        MetafileSource pair = (MetafileSource) value;

        w.writeShort(pair.getLeft());
        w.writeShort(pair.getTop());
        w.writeShort(pair.getRight());
        w.writeShort(pair.getBottom());
        w.writeByte(pair.getFlags());
        w.writeByte(pair.getReserved());

        // each scan line is padded to a whole number of 16-bit words
        int length = 2 * (((pair.getTop() * (pair.getReserved() & 0XFF) + 15) >> 4)) * pair.getRight();
        // For example, top 10 and reserved 1 give (10 + 15) >> 4 = 1 word, which is 2 bytes per
        // line; with right 4, data must be 8 bytes.
        if (pair.getData().length != length) {
            throw new InvalidBitsException("Invalid Bits length.");
        }

        w.write(pair.getData());
    }

    /**
     * Writes the same fields as write but with no length check, so data of any size is accepted.
     */
    public final void writeCommon(BinaryWriter w, MetafileSource red) {
        w.writeShort(red.getLeft());
        w.writeShort(red.getTop());
        w.writeShort(red.getRight());
        w.writeShort(red.getBottom());
        w.writeByte(red.getFlags());
        w.write(red.getData());
    }
}
