package com.aspose.slides.internal.objectrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_CREATEPATTERNBRUSH: creates a brush object from a device-dependent bitmap. The parameters
 * are a 14-byte Bitmap16 header (type, width, height, bytes per scan line, planes, bits per pixel
 * and an unused bits field), 18 reserved bytes and the bits of the pattern.
 */
public class WmfRecord505 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x01F9;

    private static final int HEADER_SIZE = 14 + 18;

    private int width;
    private int height;
    private int widthBytes;
    private int planes;
    private int bitsPixel;
    private byte[] pattern = new byte[0];

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * Reads the Bitmap16 header fields, skips the reserved bytes and keeps the rest as the pattern
     * bits.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        width = BinaryReader.readInt16(data, offset + 2);
        height = BinaryReader.readInt16(data, offset + 4);
        widthBytes = BinaryReader.readInt16(data, offset + 6);
        planes = data[offset + 8] & 0xFF;
        bitsPixel = data[offset + 9] & 0xFF;
        int size = Math.max(0, length - HEADER_SIZE);
        pattern = new byte[size];
        System.arraycopy(data, offset + HEADER_SIZE, pattern, 0, size);
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    /**
     * The bytes of one scan line of the pattern.
     */
    public final int getWidthBytes() {
        return widthBytes;
    }

    public final int getPlanes() {
        return planes;
    }

    public final int getBitsPixel() {
        return bitsPixel;
    }

    public final byte[] getPattern() {
        return pattern;
    }
}
