/*
 * Writes each decoded truecolour row into the destination pixel by pixel, taking the first three
 * samples of each pixel as red, green and blue and making every pixel opaque.
 */
package com.aspose.slides.internal.pixels;

import com.aspose.slides.internal.pngcodec.PngStreamReader;

import java.awt.image.BufferedImage;

/**
 * Truecolour of 8 or 16 bits per sample into an opaque RGB destination.
 */
public class Bgr24Converter extends RowConverter {
    public Bgr24Converter(PngStreamReader reader, BufferedImage destination) {
        super(reader, destination);
    }

    @Override
    protected void convertRow(int[] samples, int bands, int width, int y) {
        for (int x = 0; x < width; x++) {
            // Samples are interleaved, bands per pixel, so an extra band is skipped.
            int i = x * bands;
            destination.setRGB(x, y, argb(255, to8(samples[i]), to8(samples[i + 1]), to8(samples[i + 2])));
        }
    }
}
