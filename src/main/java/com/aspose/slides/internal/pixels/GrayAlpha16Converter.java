/*
 * Writes each decoded greyscale row into the destination pixel by pixel, using the first sample of
 * each pixel as red, green and blue and the second as alpha.
 */
package com.aspose.slides.internal.pixels;

import com.aspose.slides.internal.pngcodec.PngStreamReader;

import java.awt.image.BufferedImage;

/**
 * Greyscale with alpha (8 or 16 bits per sample) into an ARGB destination.
 */
public class GrayAlpha16Converter extends RowConverter {
    public GrayAlpha16Converter(PngStreamReader reader, BufferedImage destination) {
        super(reader, destination);
    }

    @Override
    protected void convertRow(int[] samples, int bands, int width, int y) {
        for (int x = 0; x < width; x++) {
            int i = x * bands;
            int grey = to8(samples[i]);
            // A row with a single band has no alpha sample, so its pixels are opaque.
            int alpha = bands >= 2 ? to8(samples[i + 1]) : 255;
            destination.setRGB(x, y, argb(alpha, grey, grey, grey));
        }
    }
}
