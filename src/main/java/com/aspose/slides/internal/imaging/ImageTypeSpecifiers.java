package com.aspose.slides.internal.imaging;

import java.awt.image.DataBuffer;

import javax.imageio.ImageTypeSpecifier;

/**
 * Destination image types for decoded rasters with 1 to 8 bits per sample.
 */
public final class ImageTypeSpecifiers {
    private ImageTypeSpecifiers() {
    }

    /**
     * Greyscale packed into bytes, without alpha.
     */
    public static ImageTypeSpecifier createGrayscale(int bitDepth) {
        return ImageTypeSpecifier.createGrayscale(bitDepth, DataBuffer.TYPE_BYTE, false);
    }

    /**
     * Palette indexes of bitDepth bits packed into bytes, with the given red, green and blue
     * tables and no alpha table.
     */
    public static ImageTypeSpecifier createIndexed(int bitDepth, byte[] red, byte[] green, byte[] blue) {
        // The colour model needs a table of 2^bitDepth entries; a shorter palette is padded with
        // black.
        int size = 1 << bitDepth;
        return ImageTypeSpecifier.createIndexed(pad(red, size), pad(green, size), pad(blue, size), null, bitDepth,
                DataBuffer.TYPE_BYTE);
    }

    private static byte[] pad(byte[] table, int size) {
        byte[] result = new byte[size];
        System.arraycopy(table, 0, result, 0, Math.min(size, table.length));
        return result;
    }
}
