/*
 * Copies a bitmap or a region of it into a new image of a requested pixel format. It also wraps
 * AWT images as ArcPath objects, redrawing them into a new BufferedImage when they are not already
 * one.
 */
package com.aspose.slides.internal.font;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.imaging.BufferedImages;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * Helpers that copy images into new bitmaps of a given pixel format.
 */
public class ImageUtils
{
    /**
     * Delegates with a rectangle covering the whole source, from 0,0 to its width and height.
     */
    public static ArcPath createWithDpi(ArcPath source, int float32)
    {
        return createRegionWithDpi(source, float32, new IntRectangle(0, 0, source.getWidth(),
                source.getHeight()));
    }

    public static ArcPath createRegionWithDpi(ArcPath source, int float32,
            IntRectangle rectangle)
    {
        // The source region is locked with the requested format first; the new image is locked
        // over its full area and then unlocked with the source buffer.
        BitmapBuffer buffer = source.lockBits(rectangle, 1, float32);
        BufferedImage image = BufferedImages.create(rectangle.getWidth(), rectangle.getHeight(), float32);
        ArcPath result = new ArcPath(image, source.getRawFormat());
        result.lockBits(new IntRectangle(0, 0, rectangle.getWidth(), rectangle.getHeight()), 1, float32);
        result.unlockBits(buffer);
        return result;
    }

    public static RasterImageSaver toBufferedImage(Image image, ImageFormat imageFormat, int dpi)
    {
        if (image instanceof BufferedImage)
            return new ArcPath(image, imageFormat);

        // With a null observer, getWidth and getHeight return -1 for an image whose size is not
        // yet known.
        BufferedImage result = BufferedImages
                .create(image.getWidth(null), image.getHeight(null), dpi);

        Graphics2D g2d = result.createGraphics();
        g2d.drawImage(image, 0, 0, null);
        g2d.dispose();

        return new ArcPath(result, imageFormat);
    }
}
