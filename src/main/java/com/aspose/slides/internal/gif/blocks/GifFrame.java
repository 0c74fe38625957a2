package com.aspose.slides.internal.gif.blocks;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.color.BinaryStreamWriter;
import com.aspose.slides.internal.color.BufferUtils;
import com.aspose.slides.internal.color.CachedColorMap;
import com.aspose.slides.internal.color.DisposableObject;
import com.aspose.slides.internal.color.PartialProcessing;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.color.RasterBase2;
import com.aspose.slides.internal.color.RasterFrameBase;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.frameworkerrors.FrameworkException;
import com.aspose.slides.internal.gif.core.GifBlock;
import com.aspose.slides.internal.gif.core.GifFramePixels;
import com.aspose.slides.internal.gif.core.GifImage;
import com.aspose.slides.internal.gif.core.GifStreamHelper;
import com.aspose.slides.internal.imageexceptions.ImageException;
import com.aspose.slides.internal.imaging.ColorMap;
import com.aspose.slides.internal.processing.BufferProcessor;
import com.aspose.slides.internal.regions.RegionProcessor;
import com.aspose.slides.internal.imaging.PixelHandler;
import com.aspose.slides.internal.imaging.RowProcessor;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.id.StreamEncoder;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.System.SystemMath;

/**
 Represents GIF frame that holds actual pixel data.
 */
public final class GifFrame extends RasterFrameBase implements GifBlock
{
    /**
     * Kept within 2..8 by initialize. It is written before the pixel data and also passed to the
     * LZW encoder as its color depth.
     */
    private byte disposalMethod;
    private int width;
    private int height;
    private int left;
    private int top;
    /**
     * Bit 0x80 means a local color table is present, 0x40 means interlaced and 0x20 means ordered.
     * The low bits hold the table size code from buildPackedFlags.
     */
    private byte packedFlags;

    /**
     Initializes a new instance of the GifFrame class.

     @param width The frame width.
     @param height The frame height.
     */
    public GifFrame(int width, int height)
    {
        this(0, 0, width, height);
    }

    /**
     Initializes a new instance of the GifFrame class.

     @param left The frame margin from left.
     @param top The frame margin from top.
     @param width The frame width.
     @param height The frame height.
     */
    public GifFrame(int left, int top, int width, int height)
    {
        // Defaults: no pixels, no local palette, not ordered, not interlaced, disposal method 8.
        this(null, left, top, width, height, null, false, false, (byte)8);
    }

    /**
     Initializes a new instance of the GifFrame class.

     @param left The frame margin from left.
     @param top The frame margin from top.
     @param width The frame width.
     @param height The frame height.
     @param palette The palette
     @param isOrdered If set to true ordered.
     @param isInterlaced If set to true interlaced.
     @param disposalMethod Disposal method.
     */
    public GifFrame(int left, int top, int width, int height, ColorMap palette, boolean isOrdered, boolean isInterlaced, byte disposalMethod)
    {
        this(null, left, top, width, height, palette, isOrdered, isInterlaced, disposalMethod);
    }

    /**
     Initializes a new instance of the GifFrame class.

     @param pixels The pixels of the frame.
     @param left The frame margin from left.
     @param top The frame margin from top.
     @param width The frame width.
     @param height The frame height.
     @param palette The palette
     @param isOrdered If set to true ordered.
     @param isInterlaced If set to true interlaced.
     @param disposalMethod Disposal method.
     */
    public GifFrame(GifFramePixels pixels, int left, int top, int width, int height, ColorMap palette, boolean isOrdered, boolean isInterlaced, byte disposalMethod)
    {
        super(palette);
        // The flags are built first, so a palette with an invalid entry count throws before any
        // pixel source is attached.
        this.initialize(palette, left, top, TypeCasts.toInt32(width, 8), TypeCasts.toInt32(height, 8), isOrdered, isInterlaced, disposalMethod);

        if (pixels != ((null)))
        {
            this.setPixelSource(pixels);
            // Owning the pixels lets LzwFrameWriter read them through GifFramePixels.readPixels
            // instead of loadPixels.
            pixels.setOwner(this);
        }
    }

    /**
     Gets a value indicating whether the GIF frame pixels are specified in interlaced manner.

     @return If pixels are specified in interlaced manner returns true; otherwise - false.
     */
    public boolean isInterlaced()
    {
        this.throwIfDisposed();
        return (TypeCasts.toInt32(Byte.valueOf(this.packedFlags), 6) & 0x40) != (0);
    }

    @Override public int getWidth()
    {
        return this.width;
    }

    @Override public int getHeight()
    {
        return this.height;
    }

    /**
     Gets the left offset of GIF frame.

     @return The left offset.
     */
    public int getLeft()
    {
        this.throwIfDisposed();
        return this.left;
    }

    /**
     Gets the top offset of GIF frame.

     @return The top offset.
     */
    public int getTop()
    {
        this.throwIfDisposed();
        return this.top;
    }

    /**
     Gets the transparent color entry for GIF frame.

     @return The control block directly preceding the frame, or null if there is none.
     */
    public GifGraphicsControlBlock getTransparentColorEntry()
    {
        // Only the block immediately before this frame counts. Returns null when the parent is not
        // a GifImage, when the frame is first, or when that block is no control block.
        GifGraphicsControlBlock transparentColorEntry = (null);
        if (TypeCasts.isInstance2(this.getParent(), GifImage.class))
        {
            GifBlock[] blocks = (TypeCasts.as(this.getParent(), GifImage.class)).toBlockArray();

            for (int i = 0; i < blocks.length; i++)
            {
                if (blocks[i] == this)
                {
                    if (i > 0)
                    {
                        GifBlock block = blocks[i - 1];
                        if (TypeCasts.isInstance2(block, GifGraphicsControlBlock.class))
                        {
                            transparentColorEntry = (GifGraphicsControlBlock)block;
                            break;
                        }
                    }
                    break;
                }
            }
        }
        return transparentColorEntry;
    }

    @Override public boolean isTransparent()
    {
        GifGraphicsControlBlock transparentColorEntry = this.getTransparentColorEntry();

        if (transparentColorEntry == (null))
        {
            return false;
        }
        else
        {
            return transparentColorEntry.hasTransparentColor();
        }
    }

    @Override public void setTransparent(boolean value)
    {
        if (this.getTransparentColorEntry() != (null))
        {
            this.getTransparentColorEntry().setTransparentColorFlag(value);
        }
        else
        {
            // With no control block directly before the frame, a new one is inserted at the
            // frame's index so that it ends up immediately before it. A frame without a GifImage
            // parent cannot be made transparent.
            if (TypeCasts.isInstance2(this.getParent(), GifImage.class))
            {
                GifBlock[] blocks = (TypeCasts.as(this.getParent(), GifImage.class)).toBlockArray();

                for (int i = 0; i < blocks.length; i++)
                {
                    if (blocks[i] == this)
                    {
                        GifImage parentImage = (TypeCasts.as(this.getParent(), GifImage.class));
                        GifGraphicsControlBlock transparentColorEntry = new GifGraphicsControlBlock();
                        transparentColorEntry.setTransparentColorFlag(value);
                        parentImage.insertBlock(i, transparentColorEntry);
                    }
                }
            }
            else
            {
                throw new FrameworkException("The block does not belong to any image and transparent color could not be set.");
            }
        }
    }

    /**
     Converts color palette or GIF image applied to GIF frame to final color palette applied to GIF frame.

     @param colorPalette Color palette applied to GIF frame
     @param colorPaletteApplied Global color palette applied to current GIF image
     @return The frame palette if present, otherwise the global one.
     */
    public static ColorMap selectPalette(ColorMap colorPalette, ColorMap colorPaletteApplied)
    {
        // The frame's own palette takes precedence over the image's global palette. With neither
        // present, pixels cannot be mapped and an exception is thrown.
        ColorMap paletteFinal = (null);

        if (colorPalette != (null))
        {
            paletteFinal = colorPalette;
        }
        else if (colorPaletteApplied != (null))
        {
            paletteFinal = colorPaletteApplied;
        }

        if (paletteFinal == (null))
        {
            throw new ImageException("Cannot work with GIF frame pixels since palette is not present neither in GIF image nor in GIF frame. Tip: setup color palette first.");
        }

        return paletteFinal;
    }

    /**
     Builds the packed flags from provided primitives.

     @param colorPalette The color palette.
     @param isOrdered If set to true is ordered.
     @param isInterlaced If set to true is interlaced.
     @return Resulted packed flags
     */
    public static byte buildPackedFlags(ColorMap colorPalette, boolean isOrdered, boolean isInterlaced)
    {
        byte packedFlags = (0);

        if (colorPalette != (null))
        {
            // A count of 1 would pass the loop below unchanged, so it is rejected here.
            if (colorPalette.getEntriesCount() == 1)
            {
                throw new ArgumentOutOfRangeException("colorPalette", "The color palette must contain entries count equal to the power of 2. Minimal entries count are 2 and maximal 256.");
            }

            byte sizeOfLocalColorTable = (0);

            int entriesCount = colorPalette.getEntriesCount();

            // Derives the size code as log2(count) - 1: 256 gives 7, 16 gives 3 and 2 gives 0. An
            // odd value above 2 throws; for example 12 halves to 6, then to 3, and fails.
            while (entriesCount > 2)
            {
                if ((entriesCount & 1) == 1)
                {
                    throw new ArgumentOutOfRangeException("colorPalette", "The color palette must contain entries count equal to the power of 2. Minimal entries count are 2 and maximal 256.");
                }

                entriesCount = entriesCount >> 1;
                sizeOfLocalColorTable++;
            }

            if (sizeOfLocalColorTable > 7)
            {
                throw new ArgumentOutOfRangeException("colorPalette", "The color palette must contain entries count equal to the power of 2. Minimal entries count are 2 and maximal 256.");
            }

            // Puts the size code into the low bits and sets 0x80 for a present local table.
            packedFlags = (byte)(TypeCasts.toInt32((byte)(TypeCasts.toInt32(packedFlags, 6) | TypeCasts.toInt32(sizeOfLocalColorTable,
                6)), 6) | 0x80);
        }

        if (isOrdered)
        {
            packedFlags = (byte)(TypeCasts.toInt32(packedFlags, 6) | 0x20);
        }

        if (isInterlaced)
        {
            packedFlags = (byte)(TypeCasts.toInt32(packedFlags, 6) | 0x40);
        }

        return packedFlags;
    }

    static void writeImageDescriptor(BinaryStreamWriter binaryStream, IntRectangle imageBounds, byte packedFlags)
    {
        // Image separator.
        binaryStream.writeByte((byte)44);
        // Descriptor layout: separator 44, then left, top, width and height as 16-bit values, then
        // the packed flags, 10 bytes in all.
        binaryStream.write(BitConverter.getBytesUInt16(TypeCasts.toUInt16(imageBounds.getLeft(), 9)));
        binaryStream.write(BitConverter.getBytesUInt16(TypeCasts.toUInt16(imageBounds.getTop(), 9)));
        binaryStream.write(BitConverter.getBytesUInt16(TypeCasts.toUInt16(imageBounds.getWidth(), 9)));
        binaryStream.write(BitConverter.getBytesUInt16(TypeCasts.toUInt16(imageBounds.getHeight(), 9)));
        binaryStream.writeByte(packedFlags);
    }

    static void writeFrameData(RasterBase2 image, BinaryStreamWriter binaryStream, ColorMap colorPalette, byte disposalMethod, boolean isInterlaced)
    {
        if (colorPalette == (null))
        {
            throw new ArgumentNullException("palette");
        }

        // The disposal method byte directly precedes the encoded pixels and is the same value
        // given to the encoder.
        binaryStream.writeByte(disposalMethod);
        writePixelData(image, binaryStream, colorPalette, disposalMethod, isInterlaced);
    }

    @Override protected void writeTo(ByteStream stream)
    {
        this.throwIfDisposed();

        BinaryStreamWriter binaryStream = new BinaryStreamWriter(stream);

        try
        {
            IntRectangle imageBounds = new IntRectangle(TypeCasts.toInt32(Integer.valueOf(this.left), 8),
                TypeCasts.toInt32(Integer.valueOf(this.top), 8), this.width, this.height);
            writeImageDescriptor(binaryStream, imageBounds, this.packedFlags);

            ColorMap localPalette = this.getSource();

            // The local table is written right after the descriptor only when the frame has its
            // own palette, matching bit 0x80 built from that same palette.
            if (localPalette != (null))
            {
                GifStreamHelper.writeColorPalette(binaryStream, localPalette);
            }

            // Pixels are encoded against the local palette if one is set, otherwise against the
            // parent image's global palette.
            writeFrameData(this, binaryStream, this.resolvePalette(), this.disposalMethod, this.isInterlaced());
        }
        finally
        {
            if (binaryStream != (null))
                binaryStream.dispose();
        }
    }

    /**
     Writes the block (image descriptor, local color table and LZW data) to the stream.

     @param stream The output stream to write to.
     */
    public void writeBlock(ByteStream stream)
    {
        writeTo(stream);
    }

    /**
     * Maps the pixels to indexes of the frame's palette (or the image's, when the frame has none)
     * and stores them in the frame's own index pixels, which are created on the first write.
     */
    @Override protected void writeIntRows(IntRectangle rect, int[] pixels)
    {
        ColorMap palette = this.resolvePalette();

        if (palette == (null))
        {
            throw new ImageException("Cannot save pixels as the GIF frame has no color palette.");
        }

        GifFramePixels framePixels = TypeCasts.as(this.getPixelSource(), GifFramePixels.class);

        if (framePixels == (null))
        {
            framePixels = new GifFramePixels(new byte[this.width * this.height]);
            this.setPixelSource(framePixels);
            framePixels.setOwner(this);
        }

        byte[] indexes = new byte[pixels.length];

        for (int i = 0; i < pixels.length; i++)
        {
            indexes[i] = (byte) palette.map(pixels[i]);
        }

        framePixels.writePixels(rect.copy(), indexes);
        this.colorPixels = (null);
    }

    @Override protected void setSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    @Override protected void onSourceChanged(ColorMap oldPalette, ColorMap palette)
    {
        // Rebuilding keeps the ordered (0x20) and interlaced (0x40) bits, while bit 0x80 and the
        // size bits follow the new palette. An invalid entry count throws before the base class is
        // notified.
        this.packedFlags = buildPackedFlags(palette, (TypeCasts.toInt32(this.packedFlags, 6) & 0x20) > 0, (TypeCasts.toInt32(this.packedFlags, 6) & 0x40) > 0);
        super.onSourceChanged(oldPalette, palette);
    }

    /**
     Encodes the pixel data of the specified pixel source into the stream, using the given palette.

     @param source Pixel source.
     @param binaryStream The output stream.
     @param colorPalette The color palette.
     @param disposalMethod Disposal method.
     @param areInterlaced If set to true pixels will be ordered in interlaced manner.
     */
    private static void writePixelData(RasterBase2 source, BinaryStreamWriter binaryStream, ColorMap colorPalette, byte disposalMethod, boolean areInterlaced)
    {
        LzwFrameWriter lzwWriter = new LzwFrameWriter(source, binaryStream, colorPalette, (TypeCasts.toInt32(disposalMethod,
            6)),
            source.getWidth(), source.getHeight());

        try
        {
            if (areInterlaced)
            {
                // Interlaced frames are fed to the encoder in the interlaced row order, so the row
                // sequence in the stream matches bit 0x40.
                PartialProcessing.processInterlaced(source.getBounds().copy(), source.getWidth(), source.getHeight(), lzwWriter);
            }
            else
            {
                PartialProcessing.processSequential(source.getBounds().copy(), lzwWriter);
            }
        }
        finally
        {
            if (lzwWriter != (null))
                lzwWriter.dispose();
        }
    }

    /**
     * The pixels given as colours to a frame that has no palette to map them to; null otherwise.
     */
    private int[] colorPixels;

    /**
     * The palette the frame's indexes refer to: its own, else its image's; null when there is
     * neither.
     */
    public ColorMap getColorTable()
    {
        this.throwIfDisposed();
        ColorMap parentPalette = this.getParent() != (null) ? this.getParent().getSource() : (null);
        return this.getSource() != (null) ? this.getSource() : parentPalette;
    }

    /**
     * The ARGB colour of every pixel, row by row: each index looked up in the palette. Pixels given
     * as colours come back as given; a frame with no pixels gives zeros.
     */
    public int[] getRawPixels(ColorMap palette)
    {
        this.throwIfDisposed();
        if (this.colorPixels != (null))
        {
            return this.colorPixels.clone();
        }

        byte[] indexes = this.readIndexes();
        int[] result = new int[this.width * this.height];
        if (indexes == (null))
        {
            return result;
        }

        if (palette == (null))
        {
            throw new ImageException("Cannot read GIF frame pixels since no color palette is given.");
        }

        for (int i = 0; i < indexes.length; i++)
        {
            result[i] = palette.unmap(indexes[i] & 0xFF);
        }
        return result;
    }

    /**
     * As getRawPixels, with -1 for every pixel whose index is the transparent index of the control
     * block directly before the frame, while that block's flag is set.
     */
    public int[] getPixels(ColorMap palette)
    {
        int[] result = this.getRawPixels(palette);
        GifGraphicsControlBlock control = this.getTransparentColorEntry();
        byte[] indexes = this.colorPixels == (null) ? this.readIndexes() : (null);
        if (control == (null) || !control.hasTransparentColor() || indexes == (null))
        {
            return result;
        }

        int transparentIndex = control.getTransparentIndex() & 0xFF;
        for (int i = 0; i < indexes.length; i++)
        {
            if ((indexes[i] & 0xFF) == transparentIndex)
            {
                result[i] = -1;
            }
        }
        return result;
    }

    /**
     * Sets every pixel from ARGB colours, row by row: mapped to indexes of the palette, or kept as
     * colours when the palette is null.
     */
    public void setRawPixels(ColorMap palette, int[] pixels)
    {
        this.throwIfDisposed();
        if (pixels == (null))
        {
            throw new ArgumentNullException("pixels");
        }

        if (pixels.length != this.width * this.height)
        {
            throw new ArgumentOutOfRangeException("pixels", "The pixel count must equal the frame width times its height.");
        }

        if (palette == (null))
        {
            this.colorPixels = pixels.clone();
            return;
        }

        byte[] indexes = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++)
        {
            indexes[i] = (byte) palette.map(pixels[i]);
        }

        GifFramePixels framePixels = new GifFramePixels(indexes);
        this.setPixelSource(framePixels);
        framePixels.setOwner(this);
        this.colorPixels = (null);
    }

    /**
     * The palette index of every pixel, row by row, or null when the frame holds no indexes.
     */
    private byte[] readIndexes()
    {
        GifFramePixels framePixels = TypeCasts.as(this.getPixelSource(), GifFramePixels.class);
        if (framePixels == (null))
        {
            return (null);
        }

        final byte[][] indexes = new byte[1][];
        framePixels.readPixels(new IntRectangle(0, 0, this.width, this.height), (rect, buffer, start, end) -> indexes[0] = buffer);
        return indexes[0];
    }

    private ColorMap resolvePalette()
    {
        ColorMap parentPalette = (null);

        if (this.getParent() != ((null)))
        {
            parentPalette = this.getParent().getSource();
        }

        return selectPalette(this.getSource(), parentPalette);
    }

    /**
     * The disposal method is clamped to 2..8: 1 becomes 2, 9 becomes 8, and 5 is kept.
     */
    private void initialize(ColorMap colorPalette, int left, int top, int width, int height, boolean isOrdered, boolean isInterlaced, byte disposalMethod)
    {
        this.packedFlags = buildPackedFlags(colorPalette, isOrdered, isInterlaced);
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;

        // Clamped to the range 2..8.
        this.disposalMethod = TypeCasts.toInt32(disposalMethod, 6) > 8 ? (byte)8 : (TypeCasts.toInt32(disposalMethod,
            6) < 2) ? (byte)2 : disposalMethod;
    }

    /**
     * Maps frame pixels to palette indexes and feeds them to the LZW encoder. The encoded output
     * is written through writeEncoded onto the same base stream as the descriptor.
     */
    private static class LzwFrameWriter extends DisposableObject implements RegionProcessor, RowProcessor,
                                                                                  BufferProcessor, PixelHandler
    {
        private final BinaryStreamWriter blockWriter;
        private final ColorMap palette;
        private final CachedColorMap colorMap;
        private final StreamEncoder encoder;
        private final int height;
        private byte[] pixelBuffer = (null);
        private final RasterBase2 pixelSource;
        private int bufferOffset;
        private int remaining;

        public LzwFrameWriter(RasterBase2 source, BinaryStreamWriter output, ColorMap palette, int colorDepth, int width, int height)
        {
            this.pixelSource = source;
            this.palette = palette;
            this.colorMap = new CachedColorMap(palette);
            {
                this.blockWriter = new BinaryStreamWriter(output.getBaseStream());
                this.blockWriter.reset();
            }
            this.encoder = new StreamEncoder(this, colorDepth);
            this.encoder.startEncoding();
            this.height = height;
            // Counts the pixels still expected; encoding is finished exactly when this reaches 0.
            // A 10x4 frame starts at 40.
            this.remaining = width * height;
            // Frame-backed sources are read through readPixels and need no color-to-index buffer.
            if (!isFrameSource())
            {
                pixelBuffer = BufferUtils.allocateBytes(this.remaining);
            }
        }

        @Override
        public void processPixels(IntRectangle rect, int[] pixels, IntPoint2 start, IntPoint2 position)
        {
            // Copies as many pixels as fit, encodes and restarts whenever the buffer fills, and
            // repeats until the whole chunk is consumed. The buffer holds the whole frame, so a
            // flush mid-frame happens only when it is exactly full.
            int takeCount = SystemMath.min(pixelBuffer.length - bufferOffset, pixels.length);

            int pixelIndex = 0;

            do
            {
                for (int i = 0; i < takeCount; i++)
                {
                    int packed = pixels[pixelIndex++];
                    // Each ARGB value becomes the nearest palette index. The byte cast fits all
                    // 256 indexes of the largest allowed palette.
                    pixelBuffer[bufferOffset++] = (byte) colorMap.getNearestIndex(packed);
                }

                if (pixelBuffer.length - bufferOffset == 0)
                {
                    this.encoder.encode(pixelBuffer, bufferOffset);
                    bufferOffset = 0;
                }

                takeCount = SystemMath.min(pixelBuffer.length - bufferOffset, pixels.length - pixelIndex);
            }
            while (takeCount > 0);

            // The last chunk flushes the partly filled buffer, then closes the encoding with the
            // frame height.
            remaining -= pixels.length;

            if (remaining == 0)
            {
                this.encoder.encode(pixelBuffer, bufferOffset);
                this.encoder.finishEncoding(this.height);
            }
        }

        @Override
        public void processRawBytes(IntRectangle rect, byte[] buffer, IntPoint2 start, IntPoint2 position)
        {
            // These bytes reach the encoder without palette mapping.
            this.encoder.encode(buffer, buffer.length);
            remaining -= buffer.length;

            if (remaining == 0)
            {
                this.encoder.finishEncoding(this.height);
            }
        }

        @Override
        public void write(byte[] buffer, int count)
        {
            this.blockWriter.writeRange(buffer, 0, count);
        }

        @Override
        public void finish(int value)
        {
        }

        @Override
        public void process(IntRectangle rect)
        {
            if (isFrameSource())
            {
                ((GifFramePixels)((GifFrame)pixelSource).getPixelSource())
                    .readPixels(rect.copy(), this);
            }
            else
            {
                pixelSource.loadPixels(rect.copy(), this);
            }
        }

        @Override
        protected void disposeManaged()
        {
            // Only the writer created here is disposed; the stream passed in stays open for the
            // caller.
            blockWriter.dispose();
            super.disposeManaged();
        }

        private boolean isFrameSource()
        {
            return TypeCasts.isInstance2(pixelSource, GifFrame.class)
                       && TypeCasts.isInstance2(
                (TypeCasts.as(pixelSource, GifFrame.class)).getPixelSource(),
                GifFramePixels.class);
        }
    }
}
