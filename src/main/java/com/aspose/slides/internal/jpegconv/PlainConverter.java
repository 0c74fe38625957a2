package com.aspose.slides.internal.jpegconv;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

/**
 * Four-component samples (CMYK or YCCK) copied unconverted into the bands of the image's raster,
 * whose colour model interprets them. Planes beyond the raster's bands are left out.
 */
public class PlainConverter extends PixelConverter {
    public PlainConverter(int width, int height, BufferedImage image) {
        super(width, height, image);
    }

    @Override
    public void convert(byte[][] planes, int stride) {
        WritableRaster raster = image.getRaster();
        int bands = Math.min(planes.length, raster.getNumBands());
        for (int y = 0; y < height; y++) {
            int row = y * stride;
            for (int x = 0; x < width; x++) {
                for (int b = 0; b < bands; b++) {
                    raster.setSample(x, y, b, planes[b][row + x] & 0xFF);
                }
            }
        }
    }
}
