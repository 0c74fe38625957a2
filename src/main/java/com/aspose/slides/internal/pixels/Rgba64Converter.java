package com.aspose.slides.internal.pixels;

import com.aspose.slides.internal.pngcodec.PngStreamReader;

import java.awt.image.BufferedImage;

/**
 * Truecolour with alpha, 16 bits per sample, into an ARGB destination: each sample keeps its high byte.
 */
public class Rgba64Converter extends RowConverter {
    public Rgba64Converter(PngStreamReader reader, BufferedImage destination) {
        super(reader, destination);
    }

    @Override
    protected void convertRow(int[] samples, int bands, int width, int y) {
        for (int x = 0; x < width; x++) {
            int i = x * bands;
            int alpha = bands >= 4 ? to8(samples[i + 3]) : 255;
            destination.setRGB(x, y, argb(alpha, to8(samples[i]), to8(samples[i + 1]), to8(samples[i + 2])));
        }
    }
}
