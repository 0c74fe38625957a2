package com.aspose.slides.internal.color;

import com.aspose.slides.internal.io2.ByteStream;

/**
 * Base of the raster images that are saved whole: their size is set by the image, and they are
 * written to a stream in their format.
 */
public abstract class RasterImageBase extends RasterBase {

    private com.aspose.slides.internal.imagecore.ColorSource palette;

    protected RasterImageBase() {
    }

    /**
     * The palette of an indexed image, or null.
     */
    public com.aspose.slides.internal.imagecore.ColorSource getPalette() {
        return palette;
    }

    public void setPalette(com.aspose.slides.internal.imagecore.ColorSource value) {
        palette = value;
    }

    /**
     * Sets the image's width and height in pixels.
     */
    protected abstract void setDimensions(int width, int height);

    /**
     * Writes the image to the stream, at its current position, in its format.
     */
    protected abstract void writeTo(ByteStream stream);
}
