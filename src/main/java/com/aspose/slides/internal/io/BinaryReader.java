package com.aspose.slides.internal.io;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

/**
 * Reads little-endian values of metafile records out of a byte array at an index.
 */
public final class BinaryReader {
    private BinaryReader() {
    }

    public static short readInt16(byte[] bytes, int index) {
        return (short) ((bytes[index] & 0xFF) | (bytes[index + 1] & 0xFF) << 8);
    }

    public static short readShort(byte[] bytes, int index) {
        return readInt16(bytes, index);
    }

    public static int readUnsignedShort(byte[] bytes, int index) {
        return readInt16(bytes, index) & 0xFFFF;
    }

    public static int readUInt16(byte[] bytes, int index) {
        return readUnsignedShort(bytes, index);
    }

    public static int readInt(byte[] bytes, int index) {
        return readInt32(bytes, index);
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

    /**
     * A rectangle of four 32-bit values: left, top, right, bottom.
     */
    public static Rectangle readRectangle(byte[] bytes, int index) {
        return readBounds32(bytes, index);
    }

    /**
     * A size of two 32-bit values, width first.
     */
    public static Dimension readDimension(byte[] bytes, int index) {
        return new Dimension(readInt32(bytes, index), readInt32(bytes, index + 4));
    }

    /**
     * A color stored as red, green, blue and an unused byte.
     */
    public static Color readColor(byte[] bytes, int index) {
        return new Color(bytes[index] & 0xFF, bytes[index + 1] & 0xFF, bytes[index + 2] & 0xFF);
    }

    /**
     * A transform of six 32-bit floats: m11, m12, m21, m22, dx, dy.
     */
    public static AffineTransform readTransform(byte[] bytes, int index) {
        float[] m = new float[6];
        for (int i = 0; i < 6; i++) {
            m[i] = Float.intBitsToFloat(readInt32(bytes, index + 4 * i));
        }
        return new AffineTransform(m[0], m[1], m[2], m[3], m[4], m[5]);
    }

    public static void writeInt(byte[] bytes, int index, int value) {
        bytes[index] = (byte) value;
        bytes[index + 1] = (byte) (value >> 8);
        bytes[index + 2] = (byte) (value >> 16);
        bytes[index + 3] = (byte) (value >> 24);
    }

    public static void writeShort(byte[] bytes, int index, short value) {
        bytes[index] = (byte) value;
        bytes[index + 1] = (byte) (value >> 8);
    }
}
