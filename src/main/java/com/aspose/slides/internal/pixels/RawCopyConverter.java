package com.aspose.slides.internal.pixels;

import com.aspose.slides.internal.pngcodec.PngStreamReader;

import java.awt.image.BufferedImage;

/**
 * Indexed colour into an indexed destination of the same palette: the indexes are copied as they are.
 */
public class RawCopyConverter extends RowConverter {
    public RawCopyConverter(PngStreamReader reader, BufferedImage destination) {
        super(reader, destination);
    }

    @Override
    protected void convertRow(int[] samples, int bands, int width, int y) {
        for (int x = 0; x < width; x++) {
            destination.getRaster().setSample(x, y, 0, samples[x * bands]);
        }
    }
}
