package com.aspose.slides.internal.pixels;

import com.aspose.slides.internal.pngcodec.PngStreamReader;

import java.awt.image.BufferedImage;

/**
 * Truecolour of 16 bits per sample into an ARGB destination: each sample keeps its high byte, and the pixel equal to the tRNS colour (compared on the full 16-bit samples) is fully transparent.
 */
public class IndexedRgbConverter extends RowConverter {
    public IndexedRgbConverter(PngStreamReader reader, BufferedImage destination) {
        super(reader, destination);
    }

    @Override
    protected void convertRow(int[] samples, int bands, int width, int y) {
        int[] key = info.getTransparency() != null ? info.getTransparency().getRgbKey() : null;
        for (int x = 0; x < width; x++) {
            int i = x * bands;
            int alpha;
            if (bands >= 4) {
                alpha = to8(samples[i + 3]);
            } else {
                alpha = key != null && samples[i] == key[0] && samples[i + 1] == key[1] && samples[i + 2] == key[2] ? 0 : 255;
            }
            destination.setRGB(x, y, argb(alpha, to8(samples[i]), to8(samples[i + 1]), to8(samples[i + 2])));
        }
    }
}
