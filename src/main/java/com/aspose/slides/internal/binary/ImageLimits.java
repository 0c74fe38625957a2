package com.aspose.slides.internal.binary;

import com.aspose.slides.internal.drawing2.Size;

/**
 * The largest size, in pixels, that a raster image keeps on a slide; a larger picture is scaled
 * down to it and its crop is scaled with it.
 */
public final class ImageLimits
{
    /**
     * 16384 pixels each way by default.
     */
    private static final ImageLimits defaultLimits = new ImageLimits(16384, 16384);

    private final int maxWidth;
    private final int maxHeight;

    private ImageLimits(int maxWidth, int maxHeight)
    {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    /**
     * The limits in force.
     */
    public static ImageLimits getDefault()
    {
        return defaultLimits;
    }

    /**
     * The largest width and height, as a new Size each call.
     */
    public Size getMaxSize()
    {
        return new Size(maxWidth, maxHeight);
    }

    public int getMaxWidth()
    {
        return maxWidth;
    }

    public int getMaxHeight()
    {
        return maxHeight;
    }
}
