package com.aspose.slides.internal.codec;

import java.nio.charset.StandardCharsets;

/**
 * The JFIF APP0 segment of a JPEG stream: version, density unit and densities, and the
 * uncompressed RGB thumbnail, if any. Its presence tells that the components are Y (one) or
 * YCbCr (three).
 */
public class JfifHeader {
    private int version;
    private int units;
    private int densityX;
    private int densityY;
    private int thumbnailWidth;
    private int thumbnailHeight;
    private byte[] data = new byte[0];

    /**
     * Reads the segment after its APP0 marker: the length, then the payload. A payload that is not
     * JFIF (such as the JFXX extension) is skipped and gives null.
     */
    public static JfifHeader read(BufferedByteReader reader) {
        int[] value = new int[1];
        if (!reader.readUnsignedShort(value) || value[0] < 2) {
            return null;
        }
        byte[] payload = new byte[value[0] - 2];
        int read = 0;
        while (read < payload.length) {
            int n = reader.read(payload, read, payload.length - read);
            if (n <= 0) {
                break;
            }
            read += n;
        }
        if (read < 14 || !"JFIF".equals(new String(payload, 0, 4, StandardCharsets.US_ASCII)) || payload[4] != 0) {
            return null;
        }
        JfifHeader header = new JfifHeader();
        header.version = ((payload[5] & 0xFF) << 8) | (payload[6] & 0xFF);
        header.units = payload[7] & 0xFF;
        header.densityX = ((payload[8] & 0xFF) << 8) | (payload[9] & 0xFF);
        header.densityY = ((payload[10] & 0xFF) << 8) | (payload[11] & 0xFF);
        header.thumbnailWidth = payload[12] & 0xFF;
        header.thumbnailHeight = payload[13] & 0xFF;
        int thumbnailSize = Math.min(read - 14, 3 * header.thumbnailWidth * header.thumbnailHeight);
        header.data = new byte[Math.max(0, thumbnailSize)];
        System.arraycopy(payload, 14, header.data, 0, header.data.length);
        return header;
    }

    /** The version, major in the high byte: 0x0102 for 1.02. */
    public final int getVersion() {
        return version;
    }

    /** 0 for an aspect ratio only, 1 for dots per inch, 2 for dots per centimetre. */
    public final int getUnits() {
        return units;
    }

    public final int getDensityX() {
        return densityX;
    }

    public final int getDensityY() {
        return densityY;
    }

    public final int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public final int getThumbnailHeight() {
        return thumbnailHeight;
    }

    /** The RGB bytes of the thumbnail, three per pixel, row by row; empty without one. */
    public final byte[] getData() {
        return data;
    }
}
