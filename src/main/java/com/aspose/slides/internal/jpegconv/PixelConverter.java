package com.aspose.slides.internal.jpegconv;

import java.awt.image.BufferedImage;

/**
 * Writes decoded JPEG component planes into an image. Plane c holds component c, one byte per
 * sample, rows stride samples apart; the width by height samples from the start of each plane
 * go to the pixels at the same position of the image.
 */
public abstract class PixelConverter {
    protected final int width;
    protected final int height;
    protected final BufferedImage image;

    protected PixelConverter(int width, int height, BufferedImage image) {
        this.width = width;
        this.height = height;
        this.image = image;
    }

    public abstract void convert(byte[][] planes, int stride);

    protected static int clamp(double value) {
        int v = (int) Math.round(value);
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }

    protected static int rgb(int r, int g, int b) {
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }
}
