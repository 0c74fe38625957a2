/*
 * Static helpers for reading records from a BinaryReader. The peeks read a value and then seek
 * back, so the position is unchanged. Other helpers decode a given byte count as a string in a
 * code page or an Encoding2, and readUntil collects bytes up to a delimiter.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;

class RecordReader {
    public static int peekUInt16(com.aspose.slides.internal.io2.BinaryReader binaryReader) {
        if (binaryReader == null) {
            throw new ArgumentNullException("reader");
        }
        int temp = binaryReader.readUInt16();
        // Seeks two bytes back from the current position so the next read sees the same value;
        // this needs a seekable stream.
        binaryReader.getBaseStream().seek(-2L, 1);
        return temp;
    }

    public static byte peekByte(com.aspose.slides.internal.io2.BinaryReader binaryReader) {
        if (binaryReader == null) {
            throw new ArgumentNullException("reader");
        }
        byte b = binaryReader.readByte();
        binaryReader.getBaseStream().seek(-1L, 1);
        return b;
    }

    public static String readString(com.aspose.slides.internal.io2.BinaryReader binaryReader, int length, int codePage) {
        if (binaryReader == null) {
            throw new ArgumentNullException("reader");
        }

        // length counts bytes, not characters, so multi-byte code pages yield fewer characters.
        return ByteStringHelper.decodeWithCodePage(binaryReader.readBytesUpTo(length), codePage);
    }

    public static String readStringWithEncoding(com.aspose.slides.internal.io2.BinaryReader binaryReader, int length, com.aspose.slides.internal.encoding.Encoding2 encoding) {
        if (binaryReader == null) {
            throw new ArgumentNullException("reader");
        }
        if (encoding == null) {
            throw new ArgumentNullException("encoding");
        }
        return ByteStringHelper.decode(binaryReader.readBytesUpTo(length), encoding);
    }

    public static byte[] readUntil(com.aspose.slides.internal.io2.BinaryReader binaryReader, byte last) {
        List<Byte> res = new List<Byte>();
        byte ch = binaryReader.readByte();

        // Both bytes pass through the same conversion before comparing, and the delimiter is
        // consumed but left out: for A, B, 0 with last 0, the result is A, B and the position ends
        // after the 0.
        while (com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(Byte.valueOf(ch), 6) != com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(Byte.valueOf(last), 6)) {
            res.addItem(ch);
            ch = binaryReader.readByte();
        }

        return com.aspose.slides.internal.markup.ExceptionLogger.toByteArray(res);
    }
}
