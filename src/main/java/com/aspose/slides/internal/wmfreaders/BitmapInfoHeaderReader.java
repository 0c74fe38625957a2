/*
 * Reads a 40-byte bitmap info header in stream order and returns it as an ImageRecord. Two fields
 * are validated against enums: the 16-bit bit count against BitCount and the 32-bit compression
 * against Compression. If either fails, InvalidFormatException is thrown with the stream left just
 * after the rejected field.
 */
package com.aspose.slides.internal.wmfreaders;

import com.aspose.slides.internal.exceptions.InvalidFormatException;
import com.aspose.slides.internal.imaging.BitmapInfoHeader;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.imaging.ImageRecord;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.wmfenums.BitCount;
import com.aspose.slides.internal.wmfenums.Compression;
import com.aspose.slides.ms.System.EnumBase;

public class BitmapInfoHeaderReader extends RecordReader {
    @Override
    public ImageRecord read(BinaryReader reader) {
        BitmapInfoHeader header = new BitmapInfoHeader();
        header.setSize(reader.readUInt32());
        // Width and height are signed 32-bit values, so negative numbers pass through unchanged.
        header.setWidth(reader.readInt32());
        header.setHeight(reader.readInt32());
        header.setPlanes(reader.readUInt16());
        int bitCountE = reader.readUInt16();
        if (!EnumBase.isDefined(TypeCasts.getTypeInfo(BitCount.class), bitCountE)) {
            throw new InvalidFormatException("Invalid BitCount value for BitmapInfoHeader");
        }
        header.setBitCount(bitCountE & 0xFFFF);
        // Read as unsigned 32-bit into a long, so values above 0x7FFFFFFF stay positive for the
        // enum check.
        long compressionE = reader.readUInt32();
        if (!EnumBase.isDefined(TypeCasts.getTypeInfo(Compression.class), compressionE)) {
            throw new InvalidFormatException("Invalid Compression value for BitmapInfoHeader");
        }
        header.setCompression(compressionE & 0xFFFFFFFFL);
        header.setImageSize(reader.readUInt32());
        header.setXPelsPerMeter(reader.readInt32());
        header.setYPelsPerMeter(reader.readInt32());
        header.setColorUsed(reader.readUInt32());
        header.setColorImportant(reader.readUInt32());
        return header;
    }
}
