package com.aspose.slides.internal.images;

/**
 * Checks that image data starts with a complete GIF header: the "GIF87a" or "GIF89a" signature
 * followed by the logical screen descriptor with a non-zero screen width and height.
 */
public class HeaderChecker {
    private static final int HEADER_LENGTH = 13;

    private final byte[] data;

    public HeaderChecker(byte[] data) {
        this.data = data;
    }

    public boolean isValid() {
        if (data == null || data.length < HEADER_LENGTH) {
            return false;
        }
        if (data[0] != 'G' || data[1] != 'I' || data[2] != 'F' || data[3] != '8'
                || (data[4] != '7' && data[4] != '9') || data[5] != 'a') {
            return false;
        }
        // Logical screen width and height, little-endian, follow the signature.
        int width = (data[6] & 0xFF) | (data[7] & 0xFF) << 8;
        int height = (data[8] & 0xFF) | (data[9] & 0xFF) << 8;
        return width > 0 && height > 0;
    }
}
