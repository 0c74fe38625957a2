package com.aspose.slides.internal.common;

import com.aspose.slides.internal.io2.ByteStream;

/**
 * Writes integer fields to a stream in little-endian byte order.
 */
public final class LittleEndianWriter {
    private LittleEndianWriter() {
    }

    /**
     * Writes the low 16 bits of value, low byte first: 0x1234 is written as 34 12.
     */
    public static void writeUInt16(ByteStream stream, int value) {
        stream.writeByte((byte) value);
        stream.writeByte((byte) (value >> 8));
    }
}
