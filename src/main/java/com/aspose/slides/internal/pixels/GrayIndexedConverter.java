package com.aspose.slides.internal.pixels;

import com.aspose.slides.internal.pngcodec.PngStreamReader;

import java.awt.image.BufferedImage;

/**
 * 1-bit greyscale into a 1-bit greyscale destination: the samples are copied as they are.
 */
public class GrayIndexedConverter extends RowConverter {
    public GrayIndexedConverter(PngStreamReader reader, BufferedImage destination) {
        super(reader, destination);
    }

    @Override
    protected void convertRow(int[] samples, int bands, int width, int y) {
        for (int x = 0; x < width; x++) {
            destination.getRaster().setSample(x, y, 0, samples[x * bands]);
        }
    }
}
