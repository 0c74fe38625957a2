package com.aspose.slides.internal.pixels;

import com.aspose.slides.internal.pngcodec.PngStreamReader;

import java.awt.image.BufferedImage;

/**
 * Greyscale of 2 to 16 bits into an ARGB destination: the grey is scaled to 8 bits, and a sample equal to the tRNS grey is fully transparent.
 */
public class Gray8AlphaConverter extends RowConverter {
    public Gray8AlphaConverter(PngStreamReader reader, BufferedImage destination) {
        super(reader, destination);
    }

    @Override
    protected void convertRow(int[] samples, int bands, int width, int y) {
        int key = info.getTransparency() != null ? info.getTransparency().getGrayKey() : -1;
        // The decoder turns the tRNS grey into an alpha sample, and depths below 8 into 8 bits.
        boolean expanded = bands >= 2 && reader.header.bitDepth < 8;
        for (int x = 0; x < width; x++) {
            int i = x * bands;
            int grey = expanded ? samples[i] : to8(samples[i]);
            int alpha;
            if (bands >= 2) {
                alpha = expanded ? samples[i + 1] : to8(samples[i + 1]);
            } else {
                alpha = samples[i] == key ? 0 : 255;
            }
            destination.setRGB(x, y, argb(alpha, grey, grey, grey));
        }
    }
}
