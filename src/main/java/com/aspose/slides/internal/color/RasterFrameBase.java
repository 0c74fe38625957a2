package com.aspose.slides.internal.color;

import com.aspose.slides.internal.imaging.ColorMap;

/**
 * Base of the frames of a multi-frame image: a palette raster whose size is set by the frame.
 */
public abstract class RasterFrameBase extends RasterBase2 {

    /**
     * @param palette The frame's own palette, or null to use the image's.
     */
    protected RasterFrameBase(ColorMap palette) {
        super(palette);
    }

    /**
     * Sets the frame's width and height in pixels.
     */
    protected abstract void setSize(int width, int height);
}
