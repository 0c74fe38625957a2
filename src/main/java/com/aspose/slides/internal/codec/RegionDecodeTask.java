/*
 * Decodes a rectangle of a JPEG frame in horizontal bands of MCU rows and pushes the pixels to a
 * RegionEncoder. process locks the frame reader and registers itself as a scan listener. For each
 * band it checks a memory estimate, sets bandRect and workRect, builds the colour transform and
 * allocates the component buffers, then asks the decoder for those rows. releaseBuffers, given the
 * decoder as sender, converts the buffers, turns them into pixels through rawDecoder and hands
 * strips to BlockCopier. On OutOfMemoryError the band is halved and retried.
 */
package com.aspose.slides.internal.codec;

import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.internal.colorconvert.ColorConverterBase;
import com.aspose.slides.internal.colorconvert.DirectCopyConverter;
import com.aspose.slides.internal.colorconvert.PixelConverters;
import com.aspose.slides.internal.colorconvert.StreamConverter;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io3.PixelFormat;
import com.aspose.slides.internal.io3.DefaultStreams;
import com.aspose.slides.internal.io3.MemoryLimit;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.io3.ProcessingOptions;
import com.aspose.slides.internal.io3.StripDispatcher;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.io3.ProcessingState;
import com.aspose.slides.internal.io3.StreamPool;
import com.aspose.slides.internal.common.BitMath;
import com.aspose.slides.internal.jpeg5.JpegScanDecoder;
import com.aspose.slides.internal.regions.RegionEncoder;
import com.aspose.slides.internal.regions.RegionProcessor;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ConsoleHelper;
import com.aspose.slides.ms.System.SystemMath;

public class RegionDecodeTask implements RegionProcessor, ScanListener {
    /**
     * The full-width, MCU-aligned band in frame coordinates, starting at the band's first row.
     */
    private IntRectangle bandRect = new IntRectangle();
    /**
     * The part of the requested region covered by the current band.
     */
    private IntRectangle workRect = new IntRectangle();
    private final boolean needsConversion;
    private final JpegScanDecoder decoder;
    private final RegionEncoder output;
    private final ProcessingState blockCache;
    private final ProcessingOptions options;
    /**
     * The state taken from the scan context and passed to every converter.
     */
    private Object context;
    /**
     * Rebuilt by initializeTransforms for each band and read by emitRegion.
     */
    private RawImageDecoder rawDecoder;

    public RegionDecodeTask(JpegScanDecoder decoder, RegionEncoder output, ProcessingOptions options, ProcessingState blockCache, DecoderOptions scanContext) {
        this.decoder = decoder;
        this.output = output;
        this.blockCache = blockCache;
        ProcessingOptions effectiveOptions = options;
        if (effectiveOptions == null) {
            effectiveOptions = this.decoder.getOptions();
        }

        this.options = effectiveOptions;
        // This tests the options argument, not effectiveOptions, so a null argument never triggers
        // colour conversion.
        this.needsConversion = options != null && this.decoder.getOptions().getByteSource().getColorType() != options.getByteSource().getColorType();
        if (scanContext != null) {
            this.setContext(scanContext);
        }

    }

    @Override
    public final void process(IntRectangle region) {
        try {
            JpegFrame frame = this.decoder.getFrame();
            // Decoding runs under the reader's sync root, so tasks sharing the reader run one at a
            // time, each from a reset position.
            synchronized(frame.getReader().getSyncRoot()) {
                frame.getReader().reset();
                this.decoder.addListener(this);
                this.decoder.decodeScan(frame.getReader(), region.copy(), -1, -1, -1, false);
                this.decoder.countBlocks();
                // The region is clipped to the frame; width and height are masked as unsigned
                // 16-bit values.
                IntRectangle.intersect(new IntRectangle(0, 0, frame.getFrameHeader().getWidth() & '\uffff', frame.getFrameHeader().getHeight() & '\uffff'), region.copy()).copyTo(region);
                // bandWidth is the frame width rounded up to whole MCUs. For example, width 100
                // with horizontal factor 2 gives an MCU of 16 and a bandWidth of 112.
                int bandWidth = BitMath.roundUp(frame.getFrameHeader().getWidth() & '\uffff', 8 * frame.getFrameHeader().getMaxHorizontalFactor());
                int rowHeight = 8 * frame.getFrameHeader().getMaxVerticalFactor();
                // For example, height 100 with vertical factor 2 gives rowHeight 16 and
                // lastBlockRow ceil(100/16)-1 = 6.
                int lastBlockRow = BitMath.ceilDiv(frame.getFrameHeader().getHeight() & '\uffff', rowHeight) - 1;
                int top = region.getTop();
                int bottom = region.getBottom();
                int firstRow = region.getTop() / rowHeight;
                // For example, a region from 20 to 60 with rowHeight 16 gives firstRow 1, lastRow
                // 3 and rowCount 3. bottom starts at the region's bottom.
                int lastRow = BitMath.ceilDiv(region.getBottom(), rowHeight) - 1;
                int maxRow = lastRow;
                int rowCount = lastRow - firstRow + 1;
                IntRectangle band = new IntRectangle();

                while (top < region.getBottom()) {
                    try {
                        band.setX(region.getLeft());
                        band.setY(top);
                        band.setWidth(region.getWidth());
                        band.setHeight(bottom - top);
                        if (MemoryLimit.getLimit() > 0) {
                            long required = this.estimateMemory(firstRow, lastRow, lastBlockRow, bandWidth, rowHeight, band.copy());
                            if (required > MemoryLimit.getLimit()) {
                                // Over the limit, a band of several rows throws. A single-row band
                                // cannot be split further, so it only prints a warning and goes
                                // on.
                                if (firstRow != lastRow) {
                                    throw new OutOfMemoryException();
                                }

                                ConsoleHelper.writeFormatted("WARNING: The memory limit {0} bytes is not enough to allocate a JPEG DCT processing buffer {1}x{2} and related structures which require {3} bytes.", new Object[]{MemoryLimit.getLimit(), bandWidth, rowHeight, required});
                            }
                        }

                        this.bandRect = new IntRectangle(0, firstRow * rowHeight, bandWidth, rowCount * rowHeight);
                        band.copyTo(this.workRect);
                        // bandRect and workRect must be set before this call, because the
                        // transform is built from their sizes and offsets.
                        this.initializeTransforms();
                        this.allocateBuffers(rowCount, bandWidth, rowHeight);
                        this.decoder.decodeScanRegion(firstRow, lastRow, lastBlockRow, band.copy());
                    } catch (OutOfMemoryError error) {
                        // Dropping the component buffers frees their memory before the smaller
                        // retry.
                        if (this.decoder.getQuantTables() != null) {
                            for(int i = 0; i < frame.getFrameHeader().getComponents().length; ++i) {
                                if (this.decoder.getQuantTables()[i] != null) {
                                    this.decoder.getQuantTables()[i] = null;
                                }
                            }
                        }

                        if (rowCount <= 1) {
                            throw error;
                        }

                        // Halve the band and retry the same top row.
                        rowCount >>= 1;
                        lastRow = firstRow + rowCount - 1;
                        Debug.assertTrue(lastRow <= maxRow);
                        bottom = SystemMath.min((lastRow + 1) * rowHeight, region.getBottom());
                        continue;
                    }

                    top = bottom;
                    if (top < region.getBottom()) {
                        // Later bands keep the possibly reduced rowCount, clamped at maxRow. In
                        // the example the bands run 32 to 48 and 48 to 60.
                        firstRow = top / rowHeight;
                        lastRow = firstRow + rowCount - 1;
                        if (lastRow > maxRow) {
                            lastRow = maxRow;
                            rowCount = maxRow - firstRow + 1;
                        }

                        bottom = SystemMath.min((lastRow + 1) * rowHeight, region.getBottom());
                    }
                }

            }
        } finally {
            // The listener is removed even when decoding throws.
            this.decoder.removeListener(this);
        }
    }

    /**
     * Returns the sum of four terms: component buffers, block storage, decoded pixels, and a
     * converted copy when a colour change is needed.
     */
    private long estimateMemory(int firstRow, int lastRow, int lastBlockRow, int bandWidth, int rowHeight, IntRectangle band) {
        JpegFrame frame = this.decoder.getFrame();
        long conversionBytes = 0L;
        int rowCount = lastRow - firstRow + 1;
        int componentCount = frame.getFrameHeader().getComponents().length;
        // This matches the per-component buffer size in allocateBuffers. For example, 3 rows × 112
        // × 16 × 3 components = 16128 bytes.
        long bufferBytes = (long)rowCount * bandWidth * rowHeight * componentCount;
        long blockBytes = 0L;
        int blockSize = 8 * TypeCasts.sizeOf(7);

        for(int i = 0; i < frame.getFrameHeader().getComponents().length; ++i) {
            JpegComponent component = frame.getFrameHeader().getComponents()[i];
            blockBytes += (long)(component.getPixelXBits() & 255) * rowCount * ((component.getVerticalFactorHigh() & 255) * frame.getMcuColumns()) * blockSize;
        }

        // The split ranges of the first and last rows give one rectangle spanning the band, and
        // that rectangle sizes the pixel term.
        IntRectangle first = ScanSplitter.splitRange(firstRow, lastBlockRow, frame.getFrameHeader().getMaxVerticalFactor(), band.copy()).copy();
        IntRectangle last = ScanSplitter.splitRange(lastRow, lastBlockRow, frame.getFrameHeader().getMaxVerticalFactor(), band.copy()).copy();
        IntRectangle combined = new IntRectangle(first.getX(), first.getY(), last.getWidth(), last.getBottom() - first.getTop());
        long pixelBytes = (long)combined.getWidth() * combined.getHeight() * componentCount * TypeCasts.sizeOf(6);
        conversionBytes = 0L;
        if (this.needsConversion) {
            PixelFormat sourceFormat = this.decoder.getOptions().getByteSource();
            // The pixel bytes are scaled by the ratio of target to source depth. For example, 1200
            // bytes at depth 3 converted to depth 4 gives 1600.
            conversionBytes = (long)this.options.getByteSource().getBitDepth() * pixelBytes / (long)sourceFormat.getBitDepth();
        }

        return bufferBytes + blockBytes + pixelBytes + conversionBytes;
    }

    public final void onProgress(Object sender, int index, IntRectangle region) {
    }

    public final void releaseBuffers(Object sender, int index) {
        // A sender that is not a JpegScanDecoder is ignored.
        JpegScanDecoder source = TypeCasts.cast(sender, JpegScanDecoder.class);
        if (source != null) {
            try {
                this.convertBlocks(source.getQuantTables());
                this.emitRegion(source.getQuantTables());
            } finally {
                // Each component buffer is cleared even if conversion or output fails, so it does
                // not outlive the band.
                for(int i = 0; i < source.getFrame().getFrameHeader().getComponents().length; ++i) {
                    source.getQuantTables()[i] = null;
                }

            }

        }
    }

    private void setContext(DecoderOptions scanContext) {
        this.context = scanContext.getState();
    }

    private void convertBlocks(byte[][] buffers) {
        JpegFrame frame = this.decoder.getFrame();

        for(int i = 0; i < frame.getFrameHeader().getComponents().length; ++i) {
            // Each buffer is replaced by its converted form, sized to the full band.
            buffers[i] = frame.getFrameHeader().getComponents()[i].getDataBuffer().convert(buffers[i], this.bandRect.getWidth(), this.bandRect.getHeight());
        }

    }

    private void emitRegion(byte[][] buffers) {
        IntRectangle localRect = this.workRect.copy();
        // This maps workRect into band-local coordinates. For example, y 20 in a band starting at
        // 16 becomes 4.
        localRect.offset(-this.bandRect.getX(), -this.bandRect.getY());
        byte[] pixels = this.rawDecoder.decode(buffers, localRect.copy());
        // The format's getBitDepth value serves as the per-pixel byte count when rows are sliced.
        BlockCopier copier = new BlockCopier(pixels, this.workRect.copy(), this.options.getByteSource().getBitDepth(), this.output);
        StripDispatcher.dispatch(this.workRect.copy(), copier);
    }

    public final void initializeTransforms() {
        IntRectangle localRect = this.workRect.copy();
        localRect.offset(-this.bandRect.getX(), -this.bandRect.getY());
        PixelFormat sourceFormat = this.decoder.getOptions().getByteSource();
        PixelFormat targetFormat = this.options.getByteSource();
        if (this.needsConversion) {
            if (sourceFormat.getColorType() == 5) {
                // Cached streams are used when they exist and the cache is not disabled; otherwise
                // default memory and file streams are used.
                ByteStream primaryStream = this.blockCache.getPrimary() != null && !this.blockCache.isDisabled() ? this.blockCache.getPrimary().getStream() : DefaultStreams.getMemory().getStream();
                ByteStream secondaryStream = this.blockCache.getSecondary() != null && !this.blockCache.isDisabled() ? this.blockCache.getSecondary().getStream() : DefaultStreams.getFile().getStream();
                OffsetStream input = new OffsetStream(primaryStream);
                OffsetStream scratch = new OffsetStream(secondaryStream);

                try {
                    StreamConverter converter = new StreamConverter();
                    // The source stride is bandWidth × bitDepth × precision / 8. For example, 112
                    // × 3 × 8 / 8 = 336.
                    converter.initialize(this.bandRect.getWidth(), this.bandRect.getHeight(), this.bandRect.getWidth() * sourceFormat.getBitDepth() * (this.decoder.getFrame().getFrameHeader().getPrecision() & 255) / 8, null, sourceFormat, localRect.copy(), null, targetFormat, localRect.getWidth() * targetFormat.getBitDepth(), 0, null, null, 0, this.context);
                    converter.convertStreams(input, scratch, true, true);
                    this.rawDecoder = new RawImageDecoder(converter, targetFormat.getBitDepth(), this.bandRect.getWidth());
                } finally {
                    // Both streams go back to the pool even if conversion fails.
                    StreamPool pool = StreamPool.getInstance();
                    pool.release(input);
                    pool.release(scratch);
                }
            } else if (sourceFormat.getColorType() == 4) {
                ByteStream primaryStream = this.blockCache.getPrimary() != null && !this.blockCache.isDisabled() ? this.blockCache.getPrimary().getStream() : DefaultStreams.getMemory().getStream();
                ByteStream secondaryStream = this.blockCache.getSecondary() != null && !this.blockCache.isDisabled() ? this.blockCache.getSecondary().getStream() : DefaultStreams.getFile().getStream();
                OffsetStream input = new OffsetStream(primaryStream);
                OffsetStream scratch = new OffsetStream(secondaryStream);

                try {
                    StreamConverter converter = new StreamConverter();
                    converter.initialize(this.bandRect.getWidth(), this.bandRect.getHeight(), this.bandRect.getWidth() * sourceFormat.getBitDepth() * (this.decoder.getFrame().getFrameHeader().getPrecision() & 255) / 8, null, sourceFormat, localRect.copy(), null, targetFormat, localRect.getWidth() * targetFormat.getBitDepth(), 0, null, null, 0, this.context);
                    converter.convertStreams(input, scratch, true, true);
                    this.rawDecoder = new RawImageDecoder(converter, targetFormat.getBitDepth(), this.bandRect.getWidth());
                } finally {
                    StreamPool pool = StreamPool.getInstance();
                    pool.release(input);
                    pool.release(scratch);
                }
            } else {
                // Colour types other than 4 and 5 use a pixel converter that also receives the
                // colour source from the options.
                ColorConverterBase converter = PixelConverters.convert(this.bandRect.getWidth(), this.bandRect.getHeight(), this.bandRect.getWidth() * sourceFormat.getBitDepth() * (this.decoder.getFrame().getFrameHeader().getPrecision() & 255) / 8, null, sourceFormat, localRect.copy(), this.options.getColorSource(), targetFormat, localRect.getWidth() * targetFormat.getBitDepth(), 0, null, null, 0, this.context);
                this.rawDecoder = new RawImageDecoder(converter, targetFormat.getBitDepth(), this.bandRect.getWidth());
            }
        } else {
            // With no conversion, a direct copy converter still produces the band-local window.
            ColorConverterBase converter = new DirectCopyConverter();
            converter.initialize(this.bandRect.getWidth(), this.bandRect.getHeight(), this.bandRect.getWidth() * sourceFormat.getBitDepth() * (this.decoder.getFrame().getFrameHeader().getPrecision() & 255) / 8, null, sourceFormat, localRect.copy(), null, targetFormat, localRect.getWidth() * targetFormat.getBitDepth(), 0, null, null, 0, this.context);
            this.rawDecoder = new RawImageDecoder(converter, targetFormat.getBitDepth(), this.bandRect.getWidth());
        }

    }

    private void allocateBuffers(int rowCount, int bandWidth, int rowHeight) {
        JpegFrame frame = this.decoder.getFrame();
        int size = bandWidth * rowHeight * rowCount;
        // The new array has room for 10 component buffers; each one holds a full band for its
        // component.
        this.decoder.setQuantTables(new byte[10][]);

        for(int i = 0; i < frame.getFrameHeader().getComponents().length; ++i) {
            this.decoder.getQuantTables()[i] = new byte[size];
            // The component stride is reset to 0 for the new band.
            frame.getFrameHeader().getComponents()[i].setStride(0);
        }

    }

    /**
     * Sends decoded pixels to the output one strip at a time.
     */
    static class BlockCopier implements RegionProcessor {
        private final byte[] source;
        private final IntRectangle bounds = new IntRectangle();
        private final int bytesPerPixel;
        private final RegionEncoder output;

        public BlockCopier(byte[] source, IntRectangle bounds, int bytesPerPixel, RegionEncoder output) {
            this.source = source;
            bounds.copyTo(this.bounds);
            this.bytesPerPixel = bytesPerPixel;
            this.output = output;
        }

        @Override
        public final void process(IntRectangle region) {
            // A strip covering the whole bounds is passed through without copying.
            if (region.getX() == this.bounds.getX() && region.getY() == this.bounds.getY() && region.getWidth() == this.bounds.getWidth() && region.getHeight() == this.bounds.getHeight()) {
                this.output.encode(region.copy(), this.source, new IntPoint2(region.getX(), region.getY()), new IntPoint2(region.getRight(), region.getBottom()));
            } else {
                int rowOffset = region.getY() - this.bounds.getY();
                int columnOffset = region.getX() - this.bounds.getX();
                // For example, bounds at y 16 with width 100, a strip at x 10, y 20 and 3 bytes
                // per pixel give a start of (4 × 100 + 10) × 3 = 1230, a source stride of 300, and
                // a target stride of 3 times the strip width.
                int sourceIndex = (rowOffset * this.bounds.getWidth() + columnOffset) * this.bytesPerPixel;
                int targetIndex = 0;
                int sourceStride = this.bounds.getWidth() * this.bytesPerPixel;
                int targetStride = region.getWidth() * this.bytesPerPixel;
                byte[] pixels = new byte[region.getWidth() * region.getHeight() * this.bytesPerPixel];

                for(int row = 0; row < region.getHeight(); ++row) {
                    System.arraycopy(this.source, sourceIndex, pixels, targetIndex, targetStride);
                    sourceIndex += sourceStride;
                    targetIndex += targetStride;
                }

                this.output.encode(region.copy(), pixels, new IntPoint2(region.getX(), region.getY()), new IntPoint2(region.getRight(), region.getBottom()));
            }

        }
    }
}
