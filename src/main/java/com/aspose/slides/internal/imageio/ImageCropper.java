package com.aspose.slides.internal.imageio;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Cuts a rectangle out of an image.
 */
public final class ImageCropper {
    private ImageCropper() {
    }

    /**
     * A new image, of the source's type, holding the pixels of the rectangle at x, y of the given
     * size; the part of the rectangle outside the source stays transparent.
     */
    public static BufferedImage cropImage(BufferedImage source, int x, int y, int width, int height) {
        int type = source.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : source.getType();
        BufferedImage result = type == BufferedImage.TYPE_BYTE_INDEXED || type == BufferedImage.TYPE_BYTE_BINARY
                ? new BufferedImage(Math.max(1, width), Math.max(1, height), type, (java.awt.image.IndexColorModel) source.getColorModel())
                : new BufferedImage(Math.max(1, width), Math.max(1, height), type);
        Graphics2D g = result.createGraphics();
        try {
            g.drawImage(source, -x, -y, null);
        } finally {
            g.dispose();
        }
        return result;
    }
}
