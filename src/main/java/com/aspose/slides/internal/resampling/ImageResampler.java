package com.aspose.slides.internal.resampling;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.RasterImageSaver;

/**
 * Draws an image resampled to the size of a bitmap, such as the bitmap selected into a metafile
 * device context. Without a bitmap the image is drawn at its own size.
 */
public final class ImageResampler {
    private final RasterImageSaver image;
    private ArcPath sourceBitmap;

    private ImageResampler(RasterImageSaver image) {
        this.image = image;
    }

    public static ImageResampler create(RasterImageSaver image) {
        if (image == null) {
            throw new ArgumentNullException("image");
        }
        return new ImageResampler(image);
    }

    /**
     * The bitmap whose width and height the image is resampled to; null draws at the image size.
     */
    public void setSourceBitmap(ArcPath bitmap) {
        this.sourceBitmap = bitmap;
    }

    /**
     * Draws the image at the canvas origin under the canvas's current transform.
     */
    public void applyTo(Canvas canvas) {
        int width = sourceBitmap != null ? sourceBitmap.getWidth() : image.getWidth();
        int height = sourceBitmap != null ? sourceBitmap.getHeight() : image.getHeight();
        canvas.drawImage(image, 0f, 0f, width, height);
    }
}
