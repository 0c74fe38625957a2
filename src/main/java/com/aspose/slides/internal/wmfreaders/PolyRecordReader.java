/*
 * Reads a 16-bit size that may reposition the stream, then a 16-bit count followed by that many
 * ColorRef entries from ColorRefReader.
 */
package com.aspose.slides.internal.wmfreaders;

import com.aspose.slides.internal.imaging.ColorRef;
import com.aspose.slides.internal.imaging.PathData;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.imaging.ImageRecord;

public class PolyRecordReader extends RecordReader {
    @Override
    public ImageRecord read(BinaryReader reader) {
        PathData data = new PathData();
        data.setSize(reader.readUInt16());

        // Origin 0: seek from the beginning of the stream
        if ((data.getSize() & 0xFFFF) != 0x0300) {
            // Any size other than 0x0300 is used as an absolute offset: a size of 0x0040 moves the
            // stream to byte 64 before the count is read.
            reader.getBaseStream().seek((data.getSize() & 0xFFFF), 0);
        }

        data.setCount(reader.readUInt16());

        data.setPoints(new ColorRef[data.getCount()]);
        for (int i = 0; i < (data.getCount() & 0xFFFF); i++) {
            data.getPoints()[i] = (ColorRef) new ColorRefReader().read(reader);
        }

        return data;
    }
}
