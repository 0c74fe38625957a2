package com.aspose.slides.internal.pixels;

import com.aspose.slides.internal.pngcodec.PngStreamReader;

import java.awt.image.BufferedImage;

/**
 * Indexed colour into an ARGB destination: each index becomes its palette colour with the alpha of its tRNS entry (opaque without one).
 */
public class PaletteConverter extends RowConverter {
    public PaletteConverter(PngStreamReader reader, BufferedImage destination) {
        super(reader, destination);
    }

    @Override
    protected void convertRow(int[] samples, int bands, int width, int y) {
        for (int x = 0; x < width; x++) {
            int i = x * bands;
            if (bands >= 3) {
                // The decoder already expanded the palette.
                int alpha = bands >= 4 ? to8(samples[i + 3]) : 255;
                destination.setRGB(x, y, argb(alpha, to8(samples[i]), to8(samples[i + 1]), to8(samples[i + 2])));
                continue;
            }
            int index = samples[i];
            int alpha = info.getTransparency() != null ? info.getTransparency().getPaletteAlpha(index) : 255;
            int rgb = info.getPalette() != null ? info.getPalette().getRgb(index) : 0;
            destination.setRGB(x, y, (alpha << 24) | (rgb & 0xFFFFFF));
        }
    }
}
