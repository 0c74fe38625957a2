package com.aspose.slides.internal.intmap;

import com.aspose.slides.internal.codecs.RasterImage;
import com.aspose.slides.internal.drawing2.FloatRectangle;

/**
 * An image drawn on a page: the image, where it lands, how it is rotated and flipped, and its
 * position among the page's drawn objects.
 */
public class PictureEntry {
    private final int index;
    private final RasterImage rasterImage;
    private final RasterImage mask;
    private final FloatRectangle pictureBounds;
    private final float rotation;
    private final boolean flipHorizontal;
    private final boolean flipVertical;

    public PictureEntry(int index, RasterImage rasterImage, RasterImage mask, FloatRectangle pictureBounds,
                        float rotation, boolean flipHorizontal, boolean flipVertical) {
        this.index = index;
        this.rasterImage = rasterImage;
        this.mask = mask;
        this.pictureBounds = pictureBounds.copy();
        this.rotation = rotation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
    }

    /**
     * Position among the page's pictures and rendered shapes, counted from 0 in drawing order.
     */
    public final int getIndex() {
        return index;
    }

    public final RasterImage getRasterImage() {
        return rasterImage;
    }

    /**
     * The soft or stencil mask drawn with the image, or null.
     */
    public final RasterImage getMask() {
        return mask;
    }

    /**
     * The stored rectangle itself, so a caller may copy into it.
     */
    public final FloatRectangle getPictureBounds() {
        return pictureBounds;
    }

    /**
     * Rotation in degrees.
     */
    public final float getRotation() {
        return rotation;
    }

    public final boolean isFlipHorizontal() {
        return flipHorizontal;
    }

    public final boolean isFlipVertical() {
        return flipVertical;
    }
}
