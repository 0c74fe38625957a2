package com.aspose.slides.internal.gif.core;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.color.ColorModel;
import com.aspose.slides.internal.color.RawDataSettings;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.gif.blocks.GifFrame;
import com.aspose.slides.internal.imaging.ColorMap;
import com.aspose.slides.internal.imaging.PixelHandler;
import com.aspose.slides.internal.imaging.PixelSource;
import com.aspose.slides.internal.imaging.RowProcessor;

/**
 * The pixels of a GIF frame as palette indexes, one byte per pixel, row by row, the frame's width
 * per row. The frame that owns them gives their width and the palette that turns them into colors.
 */
public final class GifFramePixels implements PixelSource
{
    private final byte[] indexes;
    private GifFrame owner;

    /**
     * @param indexes The palette index of every pixel of the frame, row by row.
     */
    public GifFramePixels(byte[] indexes)
    {
        if (indexes == null)
            throw new ArgumentNullException("indexes");

        this.indexes = indexes;
    }

    /**
     * Sets the frame these pixels belong to.
     */
    public void setOwner(GifFrame owner)
    {
        this.owner = owner;
    }

    /**
     * The indexes are the raw data.
     */
    @Override public boolean isRawDataAvailable()
    {
        return true;
    }

    /**
     * One 8-bit palette index per pixel, the frame's width in bytes per row.
     */
    @Override public RawDataSettings getRawDataSettings()
    {
        RawDataSettings settings = new RawDataSettings();
        settings.setColorModel(ColorModel.indexed());
        settings.setRowSize(requireOwner().getWidth());
        return settings;
    }

    /**
     * Gives the handler the colors of the rectangle's pixels: each index looked up in the frame's
     * palette, or in its image's palette when the frame has none.
     */
    @Override public void loadPixels(IntRectangle rect, PixelHandler handler)
    {
        GifFrame frame = requireOwner();
        ColorMap palette = GifFrame.selectPalette(frame.getSource(),
            frame.getParent() == null ? null : frame.getParent().getSource());

        byte[] rectIndexes = copyIndexes(rect);
        int[] pixels = new int[rectIndexes.length];
        for (int i = 0; i < rectIndexes.length; i++)
        {
            pixels[i] = palette.unmap(rectIndexes[i] & 0xFF);
        }

        handler.processPixels(rect.copy(), pixels, rect.getLocation().copy(), new IntPoint2(rect.getRight(), rect.getBottom()));
    }

    /**
     * Gives the processor the indexes of the rectangle; only the indexed layout can be given.
     */
    @Override public void loadRawData(IntRectangle rect, RawDataSettings settings, RowProcessor processor)
    {
        if (settings == null)
            throw new ArgumentNullException("settings");

        if (settings.getColorModel() != null && settings.getColorModel().getBitsPerPixel() != 8)
            throw new ArgumentException("GIF frame pixels are given as 8-bit palette indexes only.");

        readPixels(rect, processor);
    }

    /**
     * Gives the processor the palette indexes of the rectangle, one byte per pixel.
     */
    public void readPixels(IntRectangle rect, RowProcessor processor)
    {
        byte[] rectIndexes = copyIndexes(rect);
        processor.processRawBytes(rect.copy(), rectIndexes, rect.getLocation().copy(), new IntPoint2(rect.getRight(), rect.getBottom()));
    }

    /**
     * Stores the palette indexes of the rectangle, one byte per pixel, row by row.
     */
    public void writePixels(IntRectangle rect, byte[] rectIndexes)
    {
        int frameWidth = requireOwner().getWidth();
        int frameHeight = requireOwner().getHeight();
        if (rect.getLeft() < 0 || rect.getTop() < 0 || rect.getRight() > frameWidth || rect.getBottom() > frameHeight)
            throw new ArgumentException("The rectangle lies outside the GIF frame.");

        int width = rect.getWidth();
        for (int row = 0; row < rect.getHeight(); row++)
        {
            System.arraycopy(rectIndexes, row * width, indexes, (rect.getTop() + row) * frameWidth + rect.getLeft(), width);
        }
    }

    private byte[] copyIndexes(IntRectangle rect)
    {
        int frameWidth = requireOwner().getWidth();
        int frameHeight = requireOwner().getHeight();
        if (rect.getLeft() < 0 || rect.getTop() < 0 || rect.getRight() > frameWidth || rect.getBottom() > frameHeight)
            throw new ArgumentException("The rectangle lies outside the GIF frame.");

        int width = rect.getWidth();
        byte[] result = new byte[width * rect.getHeight()];
        for (int row = 0; row < rect.getHeight(); row++)
        {
            System.arraycopy(indexes, (rect.getTop() + row) * frameWidth + rect.getLeft(), result, row * width, width);
        }
        return result;
    }

    private GifFrame requireOwner()
    {
        if (owner == null)
            throw new InvalidOperationException("The GIF frame pixels belong to no frame.");

        return owner;
    }
}
