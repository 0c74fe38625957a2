package com.aspose.slides.internal.jpegconv;

import java.awt.image.BufferedImage;

/**
 * YCbCr samples, three planes, converted to RGB pixels with the full-range JFIF equations.
 */
public class BgrConverter extends PixelConverter {
    public BgrConverter(int width, int height, BufferedImage image) {
        super(width, height, image);
    }

    @Override
    public void convert(byte[][] planes, int stride) {
        int[] rgb = new int[3];
        for (int y = 0; y < height; y++) {
            int row = y * stride;
            for (int x = 0; x < width; x++) {
                int i = row + x;
                toRgb(planes[0][i] & 0xFF, planes[1][i] & 0xFF, planes[2][i] & 0xFF, rgb);
                image.setRGB(x, y, rgb(rgb[0], rgb[1], rgb[2]));
            }
        }
    }

    /**
     * JFIF YCbCr to RGB: R = Y + 1.402 (Cr - 128), G = Y - 0.344136 (Cb - 128) - 0.714136 (Cr -
     * 128), B = Y + 1.772 (Cb - 128), each clamped to 0..255.
     */
    static void toRgb(int luma, int cb, int cr, int[] rgb) {
        rgb[0] = clamp(luma + 1.402 * (cr - 128));
        rgb[1] = clamp(luma - 0.344136 * (cb - 128) - 0.714136 * (cr - 128));
        rgb[2] = clamp(luma + 1.772 * (cb - 128));
    }
}
