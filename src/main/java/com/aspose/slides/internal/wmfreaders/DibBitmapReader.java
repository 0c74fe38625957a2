/*
 * Reads four 16-bit values, a flags byte and a bits-per-pixel byte, then a pixel block whose
 * length is computed from them. readColorHeader reads the same leading fields but no bits byte,
 * and then requests a fixed four data bytes.
 */
package com.aspose.slides.internal.wmfreaders;

import com.aspose.slides.internal.imaging.MetafileSource;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.imaging.ImageRecord;

public class DibBitmapReader extends RecordReader {
    @Override
    public ImageRecord read(BinaryReader reader) {
        MetafileSource source = new MetafileSource();
        source.setLeft(reader.readShort());
        source.setTop(reader.readShort());
        source.setRight(reader.readShort());
        source.setBottom(reader.readShort());
        source.setFlags(reader.readByte());
        // The bits per pixel follow the planes byte.
        source.setReserved(reader.readByte());
        // Rows are padded to a multiple of 16 bits
        source.setData(reader.readBytesUpTo((((((source.getTop() * (source.getReserved() & 0xFF)) + 15) >> 4) << 1) * source.getRight())));
        return source;
    }

    public final MetafileSource readColorHeader(BinaryReader reader) {
        MetafileSource source = new MetafileSource();
        source.setLeft(reader.readShort());
        source.setTop(reader.readShort());
        source.setRight(reader.readShort());
        source.setBottom(reader.readShort());
        source.setFlags(reader.readByte());
        source.setData(reader.readBytesUpTo(4));
        return source;
    }
}
