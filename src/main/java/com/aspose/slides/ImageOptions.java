package com.aspose.slides;

import com.aspose.slides.internal.imaging2.AffineMatrix;

/**
 * How a picture is drawn by a renderer: the crop insets applied to the source image. The empty
 * crop (all insets 0) draws the whole image.
 */
public final class ImageOptions {
    private AffineMatrix crop = new AffineMatrix(0, 0, 0, 0);

    public ImageOptions() {
    }

    public ImageOptions(AffineMatrix crop) {
        setCrop(crop);
    }

    public final AffineMatrix getCrop() {
        return crop;
    }

    public final void setCrop(AffineMatrix value) {
        crop = value != null ? value : new AffineMatrix(0, 0, 0, 0);
    }

    /**
     * Follows the crop, so that image caches keyed with these options tell crops apart.
     */
    @Override
    public int hashCode() {
        return crop.hashCode();
    }
}
