package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2.ArcPath;

import java.awt.image.BufferedImage;

/**
 * Makes images for pixel format codes, with the image types a bitmap of that format uses.
 */
public final class BufferedImages {
    private BufferedImages() {
    }

    /**
     * A blank image of the size in the pixel format, as ArcPath lays it out.
     */
    public static BufferedImage create(int width, int height, int pixelFormat) {
        return new ArcPath(width, height, pixelFormat).getBitmap();
    }
}
