package com.aspose.slides.internal.imaging;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Helpers for images about to be encoded.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /**
     * A copy in 8 bits per channel RGB, or ARGB when the image has alpha, so that packed 16 bits
     * and CMYK images can be written by the standard encoders. Colours go through the image's
     * colour model.
     */
    public static BufferedImage normalize(BufferedImage image) {
        int type = image.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB;
        BufferedImage result = new BufferedImage(image.getWidth(), image.getHeight(), type);
        Graphics2D g = result.createGraphics();
        try {
            g.drawImage(image, 0, 0, null);
        } finally {
            g.dispose();
        }
        return result;
    }
}
