package com.aspose.slides.internal.pixels;

import com.aspose.slides.internal.pngcodec.PngStreamReader;

import java.awt.image.BufferedImage;

/**
 * Truecolour of 8 bits per sample into an ARGB destination: the pixel equal to the tRNS colour is fully transparent, all others opaque.
 */
public class Bgr24KeyedConverter extends RowConverter {
    public Bgr24KeyedConverter(PngStreamReader reader, BufferedImage destination) {
        super(reader, destination);
    }

    @Override
    protected void convertRow(int[] samples, int bands, int width, int y) {
        int[] key = info.getTransparency() != null ? info.getTransparency().getRgbKey() : null;
        for (int x = 0; x < width; x++) {
            int i = x * bands;
            int red = samples[i] & 0xFF;
            int green = samples[i + 1] & 0xFF;
            int blue = samples[i + 2] & 0xFF;
            int alpha;
            if (bands >= 4) {
                alpha = samples[i + 3] & 0xFF;
            } else {
                alpha = key != null && red == key[0] && green == key[1] && blue == key[2] ? 0 : 255;
            }
            destination.setRGB(x, y, argb(alpha, red, green, blue));
        }
    }
}
