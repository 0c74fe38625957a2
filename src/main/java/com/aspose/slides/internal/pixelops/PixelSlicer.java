package com.aspose.slides.internal.pixelops;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * Packs pixel values into raw rows.
 */
public final class PixelSlicer {
    private PixelSlicer() {
    }

    /**
     * Packs the pixels of the rectangle (row by row, the rectangle's width per row) into rows of
     * bitsPerPixel bits per pixel: each pixel keeps the low bitsPerPixel bits of its value, the
     * most significant bit first, and every row starts on a new byte (the unused low bits of its
     * last byte are 0). At 8 bits per pixel a 3x2 rectangle gives 6 bytes; at 1 bit per pixel
     * a 10-pixel row takes 2 bytes.
     */
    public static byte[] pack(int[] pixels, IntRectangle rect, int bitsPerPixel) {
        if (pixels == null) {
            throw new ArgumentNullException("pixels");
        }
        if (bitsPerPixel < 1 || bitsPerPixel > 32) {
            throw new ArgumentOutOfRangeException("bitsPerPixel");
        }
        int width = rect.getWidth();
        int height = rect.getHeight();
        if ((long) width * height > pixels.length) {
            throw new ArgumentException("The pixel array is smaller than the rectangle.");
        }

        int rowSize = (int) (((long) width * bitsPerPixel + 7) / 8);
        byte[] result = new byte[rowSize * height];
        for (int y = 0; y < height; y++) {
            int rowOffset = y * rowSize;
            long bitPosition = 0;
            for (int x = 0; x < width; x++) {
                int value = pixels[y * width + x];
                for (int bit = bitsPerPixel - 1; bit >= 0; bit--) {
                    if (((value >>> bit) & 1) != 0) {
                        int index = rowOffset + (int) (bitPosition >>> 3);
                        result[index] |= (byte) (0x80 >>> (int) (bitPosition & 7));
                    }
                    bitPosition++;
                }
            }
        }
        return result;
    }
}
