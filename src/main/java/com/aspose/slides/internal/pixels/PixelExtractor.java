package com.aspose.slides.internal.pixels;

import com.aspose.slides.internal.drawing2.ArcPath;

import java.awt.image.BufferedImage;

/**
 * Reads the pixels of a bitmap.
 */
public final class PixelExtractor {
    private PixelExtractor() {
    }

    /**
     * The pixels of the bitmap's current frame as packed ARGB ints, row by row from the top-left
     * corner (width times height entries).
     */
    public static int[] getPixels(ArcPath bitmap) {
        BufferedImage image = bitmap.getBitmap();
        int width = image.getWidth();
        int height = image.getHeight();
        return image.getRGB(0, 0, width, height, null, 0, width);
    }
}
