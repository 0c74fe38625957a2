/*
 * Writes each decoded RGBA row into the destination pixel by pixel, reading red, green, blue and
 * alpha from each pixel's interleaved samples.
 */
package com.aspose.slides.internal.pixels;

import com.aspose.slides.internal.pngcodec.PngStreamReader;

import java.awt.image.BufferedImage;

/**
 * Truecolour with alpha, 8 bits per sample, into an ARGB destination.
 */
public class Rgba32Converter extends RowConverter {
    public Rgba32Converter(PngStreamReader reader, BufferedImage destination) {
        super(reader, destination);
    }

    @Override
    protected void convertRow(int[] samples, int bands, int width, int y) {
        for (int x = 0; x < width; x++) {
            int i = x * bands;
            // Masking with 0xFF keeps the low 8 bits; with fewer than four bands the pixel is
            // opaque.
            int alpha = bands >= 4 ? samples[i + 3] & 0xFF : 255;
            destination.setRGB(x, y, argb(alpha, samples[i] & 0xFF, samples[i + 1] & 0xFF, samples[i + 2] & 0xFF));
        }
    }
}
