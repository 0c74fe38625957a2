/*
 * Writes one plane of grey samples into the image as opaque pixels whose red, green and blue all
 * equal the sample.
 */
package com.aspose.slides.internal.jpegconv;

import java.awt.image.BufferedImage;

/**
 * Grey samples, one plane, written as grey pixels.
 */
public class GrayConverter extends PixelConverter {
    public GrayConverter(int width, int height, BufferedImage image) {
        super(width, height, image);
    }

    @Override
    public void convert(byte[][] planes, int stride) {
        byte[] gray = planes[0];
        for (int y = 0; y < height; y++) {
            int row = y * stride;
            for (int x = 0; x < width; x++) {
                // The mask maps the signed byte to 0..255, so a byte of -1 gives 255 rather than a
                // negative that would spill into the alpha bits.
                int v = gray[row + x] & 0xFF;
                image.setRGB(x, y, rgb(v, v, v));
            }
        }
    }
}
