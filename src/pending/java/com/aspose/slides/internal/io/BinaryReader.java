package com.aspose.slides.internal.io;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * Reads little-endian values of metafile records out of a byte array at an index.
 */
public final class BinaryReader {
    private BinaryReader() {
    }

    public static short readInt16(byte[] bytes, int index) {
        return (short) ((bytes[index] & 0xFF) | (bytes[index + 1] & 0xFF) << 8);
    }

    public static int readInt32(byte[] bytes, int index) {
        return (bytes[index] & 0xFF) | (bytes[index + 1] & 0xFF) << 8 | (bytes[index + 2] & 0xFF) << 16
                | (bytes[index + 3] & 0xFF) << 24;
    }

    /**
     * A UTF-16 code unit.
     */
    public static char readChar(byte[] bytes, int index) {
        return (char) readInt16(bytes, index);
    }

    /**
     * A point of two 32-bit coordinates, x first.
     */
    public static Point readPoint(byte[] bytes, int index) {
        return new Point(readInt32(bytes, index), readInt32(bytes, index + 4));
    }

    /**
     * A rectangle of four 16-bit values: left, top, right, bottom.
     */
    public static Rectangle readBounds(byte[] bytes, int index) {
        int left = readInt16(bytes, index);
        int top = readInt16(bytes, index + 2);
        int right = readInt16(bytes, index + 4);
        int bottom = readInt16(bytes, index + 6);
        return new Rectangle(left, top, right - left, bottom - top);
    }

    /**
     * A rectangle of four 32-bit values: left, top, right, bottom.
     */
    public static Rectangle readBounds32(byte[] bytes, int index) {
        int left = readInt32(bytes, index);
        int top = readInt32(bytes, index + 4);
        int right = readInt32(bytes, index + 8);
        int bottom = readInt32(bytes, index + 12);
        return new Rectangle(left, top, right - left, bottom - top);
    }
}
