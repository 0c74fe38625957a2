/*
 * Writes and reads big-endian integers in byte arrays at a given offset, most significant byte
 * first; only the reader checks its arguments, so the writers need four or two bytes available
 * from index.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public class ByteConverter {

    public static void writeInt32BigEndian(int value, byte[] bytes, int index) {
        bytes[index] = (byte) ((value >> 24) & 0xFFL);
        bytes[index + 1] = (byte) ((value >> 16) & 0xFFL);
        bytes[index + 2] = (byte) ((value >> 8) & 0xFFL);
        bytes[index + 3] = (byte) value;
    }

    public static void writeUInt32BigEndian(long value, byte[] bytes, int index) {
        // Only the low 32 bits of value are written, so 0x1000000FF stores 00 00 00 FF.
        bytes[index] = (byte) ((((value) & 0xFFFFFFFFL) >> 24) & 0xFFL);
        bytes[index + 1] = (byte) ((((value) & 0xFFFFFFFFL) >> 16) & 0xFFL);
        bytes[index + 2] = (byte) ((((value) & 0xFFFFFFFFL) >> 8) & 0xFFL);
        bytes[index + 3] = (byte) ((value) & 0xFFFFFFFFL);
    }

    public static void writeInt16BigEndian(int value, byte[] bytes, int index) {
        bytes[index] = (byte) ((value & 0xFFFF) >> 8);
        bytes[index + 1] = (byte) (value & 0xFFFF);
    }

    public static int readInt32BigEndian(byte[] bytes, int index) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        if (index < 0 || index + 4 > bytes.length) {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }
        // Masking with 0xff stops sign extension: bytes 12 34 56 78 give 0x12345678, and FF FF FF
        // FF gives -1.
        return ((bytes[index] & 0xff) << 24) |
                ((bytes[index + 1] & 0xff) << 16) |
                ((bytes[index + 2] & 0xff) << 8) |
                (bytes[index + 3] & 0xff);
    }
}
