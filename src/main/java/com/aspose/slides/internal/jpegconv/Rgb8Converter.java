package com.aspose.slides.internal.jpegconv;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

/**
 * Indexed samples, one plane of 8-bit indexes, copied into the first band of the image's raster,
 * whose colour model maps them to colours.
 */
public class Rgb8Converter extends PixelConverter {
    public Rgb8Converter(int width, int height, BufferedImage image) {
        super(width, height, image);
    }

    @Override
    public void convert(byte[][] planes, int stride) {
        WritableRaster raster = image.getRaster();
        byte[] indexes = planes[0];
        for (int y = 0; y < height; y++) {
            int row = y * stride;
            for (int x = 0; x < width; x++) {
                raster.setSample(x, y, 0, indexes[row + x] & 0xFF);
            }
        }
    }
}
