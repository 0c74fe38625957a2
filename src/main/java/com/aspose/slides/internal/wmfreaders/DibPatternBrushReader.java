/*
 * Reads a header made of four 32-bit fields, a 36-byte ColorTriple from BrushPatternReader and
 * three 32-bit ints, followed by an ASCII description.
 */
package com.aspose.slides.internal.wmfreaders;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.imaging.ColorTriple;
import com.aspose.slides.internal.imaging.EnhancedMetafileHeader;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.imaging.ImageRecord;

public class DibPatternBrushReader extends RecordReader {
    @Override
    public ImageRecord read(BinaryReader reader) {
        // start sits 8 bytes before the current position, so it counts bytes the caller already
        // consumed.
        long start = reader.getBaseStream().getPosition() - 8;

        EnhancedMetafileHeader header = new EnhancedMetafileHeader();
        header.setSignature(reader.readUInt32());
        header.setPageSize(reader.readUInt32());
        header.setHandleCount((int) reader.readUInt32());
        header.setRecordCount((int) reader.readUInt32());
        header.setDeviceInfo((ColorTriple) new BrushPatternReader().read(reader));
        header.setDeviceWidth(reader.readInt32());
        header.setDeviceHeight(reader.readInt32());
        header.setMillimeterWidth(reader.readInt32());
        // The distance from start is 16 + 36 + 12 = 64 field bytes plus 8, giving 72, so 72 bytes
        // are requested for the description.
        int count = (int) (reader.getBaseStream().getPosition() - start);
        if (count > 0) {
            byte[] data = reader.readBytesUpTo(count);
            header.setDescription(Encoding2.getAscii().getString(data));
        }

        return header;
    }
}
