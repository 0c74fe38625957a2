/*
 * Copies three planes of red, green and blue samples into the image as opaque pixels.
 */
package com.aspose.slides.internal.jpegconv;

import java.awt.image.BufferedImage;

/**
 * RGB samples, three planes, written as RGB pixels.
 */
public class Rgb24Converter extends PixelConverter {
    public Rgb24Converter(int width, int height, BufferedImage image) {
        super(width, height, image);
    }

    @Override
    public void convert(byte[][] planes, int stride) {
        for (int y = 0; y < height; y++) {
            int row = y * stride;
            for (int x = 0; x < width; x++) {
                // With stride 100, pixel (3, 2) reads index 203 of each plane; samples past width
                // in a row are skipped.
                int i = row + x;
                image.setRGB(x, y, rgb(planes[0][i] & 0xFF, planes[1][i] & 0xFF, planes[2][i] & 0xFF));
            }
        }
    }
}
