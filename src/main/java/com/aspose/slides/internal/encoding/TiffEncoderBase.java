package com.aspose.slides.internal.encoding;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io3.ProcessingOptions;
import com.aspose.slides.internal.pixelsink.PixelSink;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;

/**
 * Base of the TIFF strip encoders: the frame being written and its size, and the two ways pixels
 * are handed in (packed ARGB ints, or raw bytes in a given layout), each passed on as encoded
 * strip data to a sink.
 */
public abstract class TiffEncoderBase
{
    private final TiffFrameOptions frameOptions;
    private final int width;
    private final int height;

    protected TiffEncoderBase(TiffFrameOptions frameOptions, int width, int height)
    {
        this.frameOptions = frameOptions;
        this.width = width;
        this.height = height;
    }

    /**
     * The options (tags) of the frame being written.
     */
    public final TiffFrameOptions getFrameOptions()
    {
        return frameOptions;
    }

    public final int getWidth()
    {
        return width;
    }

    public final int getHeight()
    {
        return height;
    }

    /**
     * The rows of one strip: the frame's RowsPerStrip tag, at least 1 and at most the image
     * height. An absent tag (read as 0xFFFFFFFF) means one strip of all rows; for example, a
     * 100-row image with the tag 16 gives 16, and with no tag 100.
     */
    public final int getRowsPerStrip()
    {
        long rows = frameOptions.getRowsPerStrip() & 0xFFFFFFFFL;
        long bounded = Math.min(rows, (long) height);
        return (int) Math.max(1L, bounded);
    }

    /**
     * Same as {@link #getRowsPerStrip()}.
     */
    public final int getStripSize()
    {
        return getRowsPerStrip();
    }

    /**
     * Encodes packed ARGB pixels of the given area and passes the strip data to the target.
     */
    public abstract void loadIntPixels(int[] pixels, IntRectangle bounds, PixelSink target);

    /**
     * Encodes raw pixel bytes, laid out as the options say, of the given area and passes the
     * strip data to the target.
     */
    public abstract void loadBytePixels(byte[] pixels, IntRectangle bounds, PixelSink target, ProcessingOptions options);
}
