/*
 * Models a GIF image as a logical screen descriptor, an optional global palette and an ordered
 * list of blocks, and writes them out in that order. Pixel reads go through the nested pixel
 * source to the active frame, and pixel writes and transparency calls go to that frame as well.
 * Palette changes are first checked for a power-of-two size from 2 to 256, then mirrored into the
 * descriptor's global color table flag and entry count. Any block that is a raster region gets
 * this image as its parent, so a frame can fall back to the global palette through its parent.
 */
package com.aspose.slides.internal.gif.core;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.color.BinaryStreamWriter;
import com.aspose.slides.internal.color.RasterBase;
import com.aspose.slides.internal.color.RasterBase2;
import com.aspose.slides.internal.color.RasterRegion;
import com.aspose.slides.internal.color.RawDataSettings;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.gif.blocks.GifFrame;
import com.aspose.slides.internal.imageexceptions.ImageException;
import com.aspose.slides.internal.imaging.ColorMap;
import com.aspose.slides.internal.imaging.PixelHandler;
import com.aspose.slides.internal.imaging.PixelSource;
import com.aspose.slides.internal.imaging.RowProcessor;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemArray2;

import java.util.Iterator;

public final class GifImage extends RasterBase2
{
    /**
     * Supplies the width, height and background index, and is updated whenever the global palette
     * changes.
     */
    private final GifLogicalScreenDescriptor logicalScreen;
    /**
     * List order is the stream order, and GifFrame looks for its control block at the position
     * just before itself in this list.
     */
    private final List<GifBlock> blocks = new List<GifBlock>();
    /**
     * The frame that pixel reads, pixel writes and transparency calls go to; clearBlocks and
     * disposal set it to null.
     */
    private GifFrame activeFrame;
    /**
     * When true, writeTo ends the stream with the trailer byte after the last block.
     */
    private boolean writeTrailer;

    /**
     Initializes a new instance of the GifImage class.

     @param logicalScreenDescriptor The logical screen.
     @param blocks The initial sequence of blocks that comprises the image till trailer.
     @param initialPalette The initial color palette
     @param writeTrailer Signals that the GIF image trailer should be written.
     @param activeFrame The active frame
     */
    public GifImage(GifLogicalScreenDescriptor logicalScreenDescriptor, GifBlock[] blocks, ColorMap initialPalette, boolean writeTrailer, GifFrame activeFrame)
    {
        super(initialPalette);

        this.logicalScreen = logicalScreenDescriptor;

        // Parents are set before the blocks are added, and unlike addBlock and insertBlock no
        // ownership check is made here.
        for (int i = 0; i < blocks.length; i++)
        {
            RasterRegion block = TypeCasts.as(blocks[i], RasterRegion.class);

            if (block != null)
                block.setParent(GifImage.this);
        }

        (this.blocks).addRange(SystemArray2.toEnumerable(blocks));
        this.writeTrailer = writeTrailer;
        this.activeFrame = activeFrame;
        // Installed last, after activeFrame is assigned, because every call on this source goes
        // through the active frame.
        this.setPixelSource(new ImagePixelSource(this));
    }

    /**
     Gets the width of the image in pixels.

     @return The width.
     */
    @Override public int getWidth()
    {
        return TypeCasts.toInt32(logicalScreen.getScreenWidth(), 8);
    }

    /**
     Gets the height of the image in pixels.

     @return The height.
     */
    @Override public int getHeight()
    {
        return TypeCasts.toInt32(logicalScreen.getScreenHeight(), 8);
    }

    /**
     Converts the block sequence to the array.

     @return Converted array.
     */
    public GifBlock[] toBlockArray()
    {
        // Returns a snapshot array, so a caller can walk it while insertBlock changes the list;
        // GifFrame.setTransparent does exactly that.
        return blocks.toArray(new GifBlock[0]);
    }

    /**
     Gets the color of the image background specified for GIF image.

     @return The background color.
     */
    @Override public int getBackgroundColor()
    {
        int backgroundColor = (0);

        // The index must fall inside the palette: with a 4-entry palette and index 5 the result
        // stays 0, and it is also 0 when there is no global palette.
        if (getSource() != (null) && TypeCasts.toInt32(logicalScreen.getBackgroundColorIndex(), 6) < getSource().getEntriesCount())
            backgroundColor = (getSource().getArgb32Color(TypeCasts.toInt32(logicalScreen.getBackgroundColorIndex(), 6)));

        return backgroundColor;
    }

    /**
     Gets a value indicating whether the image is complete.

     @return If it is complete returns true; otherwise false
     */
    @Override public final boolean isComplete()
    {
        GifBlock[] blocks = toBlockArray();
        // Starts as true, so an image with no raster blocks counts as complete.
        boolean complete = true;

        for (int i = 0; i < blocks.length; i++)
        {
            if (TypeCasts.isInstance2(blocks[i], RasterBase.class))
            {
                // Only raster blocks are checked, and the loop stops at the first one that is not
                // complete.
                complete = (TypeCasts.as(blocks[i], RasterBase.class)).isComplete();

                if (!complete)
                    break;
            }
        }

        return complete;
    }

    @Override public boolean isTransparent()
    {
        return activeFrame.isTransparent();
    }

    @Override public void setTransparent(boolean value)
    {
        activeFrame.setTransparent(value);
    }

    @Override public boolean isBlendable()
    {
        // A background of 0 counts as not blendable, which includes the cases with no palette or
        // an out-of-range index.
        return (this.getBackgroundColor() != (0));
    }

    /**
     Prepares every raster block of the image.

     */
    @Override public final void prepareFrames()
    {
        GifBlock[] blocks = toBlockArray();

        for (int i = 0; i < blocks.length; i++)
        {
            if (TypeCasts.isInstance2(blocks[i], RasterBase.class))
            {
                (TypeCasts.as(blocks[i], RasterBase.class)).prepareFrames();
            }
        }
    }

    /**
     Removes all blocks from the GIF image and resets the active frame.

     */
    public void clearBlocks()
    {
        throwIfDisposed();
        this.blocks.clear();
        activeFrame = (null);
    }

    /**
     Inserts a block in the specified place of the sequence of blocks that comprises GIF image.

     @param index The insert index.
     @param block The block to insert.
     */
    public void insertBlock(int index, GifBlock block)
    {
        throwIfDisposed();

        if (block == (null))
        {
            throw new ArgumentNullException("block");
        }

        RasterRegion pixelBlock = TypeCasts.as(block, RasterRegion.class);

        // Rejects only a block parented to another image; a parentless block or one already in
        // this image is accepted.
        if (pixelBlock != ((null)) && pixelBlock.getParent() != ((null)) && pixelBlock.getParent() != this)
        {
            throw new ArgumentOutOfRangeException("block", "The block belongs to other image and cannot be inserted into this GIF image.");
        }

        (this.blocks).insertItem(index, block);

        // The parent is set only after the list insert succeeds, so a bad index leaves the block
        // unparented.
        if (pixelBlock != ((null)))
        {
            pixelBlock.setParent(GifImage.this);
        }
    }

    /**
     Adds the block to the sequence of blocks that comprises GIF image.

     @param block The block to add.
     */
    public void addBlock(GifBlock block)
    {
        throwIfDisposed();

        if (block == (null))
        {
            throw new ArgumentNullException("block");
        }

        RasterRegion pixelBlock = TypeCasts.as(block, RasterRegion.class);

        // Same ownership rule as insertBlock: a raster block may not be shared between two images.
        if (pixelBlock != ((null)) && pixelBlock.getParent() != ((null)) && pixelBlock.getParent() != this)
        {
            throw new ArgumentOutOfRangeException("block", "The block belongs to other image and cannot be added to this GIF image.");
        }

        (this.blocks).addItem(block);

        if (pixelBlock != ((null)))
        {
            pixelBlock.setParent(GifImage.this);
        }
    }

    @Override protected void writeTo(ByteStream stream)
    {
        throwIfDisposed();

        BinaryStreamWriter binaryStream = new BinaryStreamWriter(stream);

        try
        {
            // Writes the descriptor, then the global color table, then the blocks, then the
            // optional trailer.
            this.logicalScreen.write(binaryStream);

            if (this.getSource() != (null))
            {
                // The global table is written only when a palette is set, matching the descriptor
                // flag kept in onSourceChanged.
                GifStreamHelper.writeColorPalette(binaryStream, this.getSource());
            }

            Iterator iterator = this.blocks.iterator();

            try
            {
                while (iterator.hasNext())
                {
                    ((GifBlock) iterator.next()).writeBlock(binaryStream.getBaseStream());
                }
            }
            finally
            {
                if (TypeCasts.isOfType(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }

            if (this.writeTrailer)
            {
                // GIF trailer
                binaryStream.writeByte((byte) 0x3b);
            }

            // Cuts the stream at the current position, so bytes left over from longer earlier
            // contents are dropped.
            binaryStream.setLength(binaryStream.getPosition());
        }
        finally
        {
            if (binaryStream != (null))
                binaryStream.dispose();
        }
    }

    @Override protected void writeIntRows(IntRectangle rect, int[] pixels)
    {
        if (activeFrame == (null))
        {
            // Pixels can only be stored through a frame, because the image has no pixel storage of
            // its own.
            throw new ImageException("Cannot save pixels as no active GIF frame exists. Select an active frame first.");
        }

        activeFrame.writeIntPixels(rect.copy(), pixels);
    }

    @Override protected void onSourceChanging(ColorMap oldPalette, ColorMap newPalette)
    {
        // A null palette passes and removes the global table; any other size must be a power of
        // two from 2 to 256, so 3 or 512 throws.
        if (newPalette != (null) && newPalette.getEntriesCount() != 2 && newPalette.getEntriesCount() != 4
                && newPalette.getEntriesCount() != 8 && newPalette.getEntriesCount() != 16 && newPalette.getEntriesCount() != 32
                && newPalette.getEntriesCount() != 64 && newPalette.getEntriesCount() != 128 && newPalette.getEntriesCount() != 256)
        {
            throw new ImageException("The color palette cannot be changed as palette specified should contain entries count equal to power of 2. Minimal palette size is 2, maximal is 256.");
        }
        super.onSourceChanging(oldPalette, newPalette);
    }

    @Override protected void onSourceChanged(ColorMap oldPalette, ColorMap newPalette)
    {
        // Keeps the descriptor in step with the palette, so that the header written by writeTo
        // says whether a global table follows.
        this.logicalScreen.setHasGlobalColorTable(newPalette != (null));

        if (newPalette != (null))
        {
            this.logicalScreen.setGlobalColorTableEntries(newPalette.getEntriesCount());
        }
        super.onSourceChanged(oldPalette, newPalette);
    }

    @Override protected void disposeManaged()
    {
        // Disposes each block that supports it, then empties the list and drops the active frame
        // before the base class disposes itself.
        Iterator iterator = this.blocks.iterator();

        try
        {
            while (iterator.hasNext())
            {
                IDisposable disposable = TypeCasts.as((GifBlock) iterator.next(), IDisposable.class);

                if (disposable != (null))
                    disposable.dispose();
            }
        }
        finally
        {
            if (TypeCasts.isOfType(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        this.blocks.clear();
        activeFrame = (null);
        super.disposeManaged();
    }

    public GifLogicalScreenDescriptor getLogicalScreen()
    {
        return logicalScreen;
    }

    /**
     * Sends every pixel request on to the image's current active frame, read fresh on each call,
     * so a change of active frame takes effect at once.
     */
    private static class ImagePixelSource implements PixelSource
    {
        private final GifImage image;

        public ImagePixelSource(GifImage image)
        {
            this.image = image;
        }

        @Override public boolean isRawDataAvailable()
        {
            return image.activeFrame.isRawDataAvailable();
        }

        @Override public RawDataSettings getRawDataSettings()
        {
            return image.activeFrame.getRawDataSettings();
        }

        @Override public void loadPixels(IntRectangle rect, PixelHandler traverseHandler)
        {
            // Only this load path checks for a missing active frame and reports it as an
            // ImageException.
            if (image.activeFrame == (null))
                throw new ImageException("Cannot load pixels as no active GIF frame exists. Select an active frame first.");

            image.activeFrame.loadPixels(rect.copy(), traverseHandler);
        }

        @Override public void loadRawData(IntRectangle rect, RawDataSettings pixelConverter, RowProcessor rowProcessor)
        {
            image.activeFrame.loadRawData(rect.copy(), pixelConverter, rowProcessor);
        }
    }
}
