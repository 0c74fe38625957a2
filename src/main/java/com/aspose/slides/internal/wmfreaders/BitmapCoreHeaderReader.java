/*
 * Reads a 12-byte core bitmap header in stream order: a 32-bit size, then 16-bit width, height,
 * planes and bit count. The bit count must be a defined BitCount value. Otherwise
 * InvalidFormatException ends parsing and no header is returned.
 */
package com.aspose.slides.internal.wmfreaders;

import com.aspose.slides.internal.exceptions.InvalidFormatException;
import com.aspose.slides.internal.imaging.BitmapCoreHeader;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.imaging.ImageRecord;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.wmfenums.BitCount;
import com.aspose.slides.ms.System.EnumBase;

public class BitmapCoreHeaderReader extends RecordReader {
    @Override
    public ImageRecord read(BinaryReader reader) {
        BitmapCoreHeader header = new BitmapCoreHeader();
        header.setSize(reader.readUInt32());
        // Width and height are unsigned 16-bit here, unlike the signed 32-bit fields read by
        // BitmapInfoHeaderReader.
        header.setWidth(reader.readUInt16());
        header.setHeight(reader.readUInt16());
        header.setPlanes(reader.readUInt16());
        int bitCountE = reader.readUInt16();
        if (!EnumBase.isDefined(TypeCasts.getTypeInfo(BitCount.class), bitCountE)) {
            throw new InvalidFormatException("Invalid BitCount value for BitmapCoreHeader");
        }
        header.setBitCount(bitCountE & 0xFFFF);
        return header;
    }
}
