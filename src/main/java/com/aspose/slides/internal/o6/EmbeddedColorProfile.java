package com.aspose.slides.internal.o6;

import java.nio.charset.StandardCharsets;

/**
 * Whether encoded image data carries its own ICC colour profile (a JPEG APP2 "ICC_PROFILE"
 * segment, a PNG iCCP chunk, a TIFF InterColorProfile tag or a BMP v5 header with an embedded
 * profile). Such images are drawn through a 32 bits ARGB copy, which brings their colours into
 * sRGB before they are encoded again.
 */
public final class EmbeddedColorProfile {
    private static final byte[] ICC_PROFILE = "ICC_PROFILE\0".getBytes(StandardCharsets.US_ASCII);
    private static final int TIFF_ICC_TAG = 34675;
    private static final int BMP_V5_HEADER_SIZE = 124;
    private static final int PROFILE_EMBEDDED = 0x4D424544; // 'MBED'

    private final boolean embedded;

    private EmbeddedColorProfile(boolean embedded) {
        this.embedded = embedded;
    }

    /** Reads the headers of the data; null, short or unknown data has no embedded profile. */
    public static EmbeddedColorProfile detect(byte[] data) {
        boolean found = false;
        if (data != null) {
            switch (ImageTypeDetector.detect(data)) {
                case ImageTypeDetector.JPEG:
                    found = jpegHasProfile(data);
                    break;
                case ImageTypeDetector.PNG:
                    found = pngHasProfile(data);
                    break;
                case ImageTypeDetector.TIFF:
                    found = tiffHasProfile(data);
                    break;
                case ImageTypeDetector.BMP:
                    found = bmpHasProfile(data);
                    break;
                default:
                    break;
            }
        }
        return new EmbeddedColorProfile(found);
    }

    public boolean isEmbedded() {
        return embedded;
    }

    /** Walks the marker segments up to the start of scan. */
    private static boolean jpegHasProfile(byte[] data) {
        int offset = 2;
        while (offset + 4 <= data.length) {
            if ((data[offset] & 0xFF) != 0xFF) {
                return false;
            }
            int marker = data[offset + 1] & 0xFF;
            if (marker == 0xFF) {
                offset++; // fill byte
                continue;
            }
            if (marker == 0xDA || marker == 0xD9) {
                return false;
            }
            if (marker == 0x01 || marker >= 0xD0 && marker <= 0xD7) {
                offset += 2; // markers without a length
                continue;
            }
            int length = bigEndian16(data, offset + 2);
            if (length < 2) {
                return false;
            }
            if (marker == 0xE2 && matches(data, offset + 4, ICC_PROFILE)) {
                return true;
            }
            offset += 2 + length;
        }
        return false;
    }

    /** Walks the chunks up to the first image data chunk. */
    private static boolean pngHasProfile(byte[] data) {
        int offset = 8;
        while (offset + 8 <= data.length) {
            long length = bigEndian32(data, offset) & 0xFFFFFFFFL;
            String type = new String(data, offset + 4, 4, StandardCharsets.US_ASCII);
            if ("iCCP".equals(type)) {
                return true;
            }
            if ("IDAT".equals(type) || "IEND".equals(type)) {
                return false;
            }
            long next = offset + 12 + length;
            if (next > data.length) {
                return false;
            }
            offset = (int) next;
        }
        return false;
    }

    /** Looks for the InterColorProfile tag in the first image file directory. */
    private static boolean tiffHasProfile(byte[] data) {
        boolean little = data[0] == 'I';
        if (data.length < 8) {
            return false;
        }
        long ifd = read32(data, 4, little) & 0xFFFFFFFFL;
        if (ifd + 2 > data.length) {
            return false;
        }
        int count = read16(data, (int) ifd, little);
        for (int i = 0; i < count; i++) {
            int entry = (int) ifd + 2 + i * 12;
            if (entry + 12 > data.length) {
                return false;
            }
            if (read16(data, entry, little) == TIFF_ICC_TAG) {
                return true;
            }
        }
        return false;
    }

    /** A BITMAPV5HEADER whose colour space type says the profile follows in the file. */
    private static boolean bmpHasProfile(byte[] data) {
        if (data.length < 14 + BMP_V5_HEADER_SIZE) {
            return false;
        }
        int headerSize = read32(data, 14, true);
        return headerSize >= BMP_V5_HEADER_SIZE && read32(data, 14 + 56, true) == PROFILE_EMBEDDED;
    }

    private static boolean matches(byte[] data, int offset, byte[] expected) {
        if (offset + expected.length > data.length) {
            return false;
        }
        for (int i = 0; i < expected.length; i++) {
            if (data[offset + i] != expected[i]) {
                return false;
            }
        }
        return true;
    }

    private static int bigEndian16(byte[] data, int offset) {
        return read16(data, offset, false);
    }

    private static int bigEndian32(byte[] data, int offset) {
        return read32(data, offset, false);
    }

    private static int read16(byte[] data, int offset, boolean little) {
        int b0 = data[offset] & 0xFF;
        int b1 = data[offset + 1] & 0xFF;
        return little ? b0 | b1 << 8 : b0 << 8 | b1;
    }

    private static int read32(byte[] data, int offset, boolean little) {
        int high = read16(data, offset + (little ? 2 : 0), little);
        int low = read16(data, offset + (little ? 0 : 2), little);
        return high << 16 | low;
    }
}
