/*
 * Reads the same layout as DibPatternBrushReader but fills an ObjectInfo: four 32-bit fields, a
 * 36-byte ColorTriple and three 32-bit ints. A name follows, decoded with the Unicode encoding of
 * Encoding2.
 */
package com.aspose.slides.internal.wmfreaders;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.imaging.ColorTriple;
import com.aspose.slides.internal.imaging.ObjectInfo;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.imaging.ImageRecord;

public class ExtendedPatternBrushReader extends RecordReader {
    @Override
    public ImageRecord read(BinaryReader reader) {
        long start = reader.getBaseStream().getPosition() - 8;

        ObjectInfo info = new ObjectInfo();
        info.setSignature(reader.readUInt32());
        info.setHeaderSize(reader.readUInt32());
        info.setX((int) reader.readUInt32());
        info.setY((int) reader.readUInt32());
        info.setFill((ColorTriple) new BrushPatternReader().read(reader));
        info.setWidth(reader.readInt32());
        info.setHeight(reader.readInt32());
        info.setStride(reader.readInt32());
        // Measured from 8 bytes before the read began: 64 field bytes plus 8 gives 72, the byte
        // count requested for the name.
        int count = (int) (reader.getBaseStream().getPosition() - start);
        if (count > 0) {
            byte[] data = reader.readBytesUpTo(count);
            info.setName(Encoding2.getUnicode().getString(data));
        }

        return info;
    }
}
