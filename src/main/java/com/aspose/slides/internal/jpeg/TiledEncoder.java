/*
 * Decodes a requested rectangle of a JPEG frame in horizontal bands of whole tile rows, a tile row
 * being eight pixels times the largest vertical sampling factor. encode registers itself as a scan
 * listener, runs decodeScan, clips the rectangle to the frame and then, for each band, checks
 * memory, sets region and tile, allocates per-component buffers and asks the decoder to decode
 * that band. releaseBuffers, the listener callback, transforms those buffers, writes them through
 * the base class and drops them. The whole pass runs under the frame reader's sync root, and an
 * OutOfMemoryError halves the band height and retries the same rows.
 */
package com.aspose.slides.internal.jpeg;

import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.internal.io3.ProcessingState;
import com.aspose.slides.internal.codec.JpegComponent;
import com.aspose.slides.internal.codec.JpegFrame;
import com.aspose.slides.internal.codec.ScanSplitter;
import com.aspose.slides.internal.codec.ScanListener;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io3.ColorConfig;
import com.aspose.slides.internal.io3.PixelFormat;
import com.aspose.slides.internal.io3.MemoryLimit;
import com.aspose.slides.internal.io3.ProcessingOptions;
import com.aspose.slides.internal.io3.ScaleRatio;
import com.aspose.slides.internal.common.BitMath;
import com.aspose.slides.internal.jpeg5.JpegScanDecoder;
import com.aspose.slides.internal.imaging.PackedWriter;
import com.aspose.slides.internal.jpegio.ShapeCollection;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ConsoleHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.awt.image.BufferedImage;

public class TiledEncoder extends ScanEncoderBase<JpegScanDecoder> implements ShapeCollection, ScanListener {

    public TiledEncoder(JpegScanDecoder source, PackedWriter context, ProcessingOptions co, ScaleRatio ratio,
                        ColorConfig options, ProcessingState decodeOptions, BufferedImage image) {
        super(source, context, co, ratio, options, decodeOptions, image);
    }

    @Override
    public final void encode(IntRectangle rect) {
        // The finally block unregisters this listener even when decoding throws, so no listener is
        // left on the source after a failed encode.
        try {
            JpegFrame frame = this.source.getFrame();
            // Holding the reader's sync root keeps other users of the same reader from moving it
            // between the reset and the last band decode.
            synchronized (frame.getReader().getSyncRoot()) {
                frame.getReader().reset();

                this.source.addListener(this);
                this.source.decodeScan(frame.getReader(), rect.copy(), -1, -1, -1, false);
                this.source.countBlocks();

                // Masking with 0xffff reads the header's width and height as unsigned 16-bit
                // values.
                int fullWidth = frame.getFrameHeader().getWidth() & 0xffff;
                int fullHeight = frame.getFrameHeader().getHeight() & 0xffff;
                // Clips the request to the frame and writes the result back into the caller's
                // rect, so every later bound, and the caller's rectangle, stays inside the image.
                IntRectangle.intersect(
                        new IntRectangle(0, 0, fullWidth, fullHeight),
                        rect.copy()).copyTo(rect);

                // E.g. width 1000 at precision 8 gives 8000 bits, or 1000 bytes per row.
                int stride = BitMath.ceilDiv((frame.getFrameHeader().getWidth() &
                                0xffff) * frame.getFrameHeader().getPrecision(), 8);
                // E.g. a largest vertical factor of 2 gives bands built from 16-pixel rows.
                int tileHeight = 8 * frame.getFrameHeader().getMaxVerticalFactor();

                // Index of the last whole tile row, rounding down: height 100 with tileHeight 16
                // gives 6 - 1 = 5.
                int terminalTileIndex = BitMath.floorDiv(frame.getFrameHeader().getHeight() & 0xffff, tileHeight) - 1;

                int rowOffset = rect.getTop();
                int rowLimit = rect.getBottom();

                // E.g. top 40 with tileHeight 16 gives tile row 2, so a band may begin partway
                // into its first tile row.
                int startTileIndex = rect.getTop() / tileHeight;
                // Rounds up, so a bottom of 100 with tileHeight 16 gives 6. stopTileIndex keeps this
                // value as the upper bound for all later bands.
                int endTileIndex = BitMath.ceilDiv(rect.getBottom(), tileHeight) - 1;
                int stopTileIndex = endTileIndex;

                // First attempt covers every tile row at once; with top 40, bottom 100 and
                // tileHeight 16 that is rows 2 to 6, a count of 5.
                int tileCount = endTileIndex - startTileIndex + 1;

                IntRectangle scanRegion = new IntRectangle();
                while (rowOffset < rect.getBottom()) {
                    try {
                        scanRegion.setX(rect.getLeft());
                        scanRegion.setY(rowOffset);
                        scanRegion.setWidth(rect.getWidth());
                        // rowLimit starts at the clipped bottom, so the first band spans the whole
                        // rectangle unless memory errors shrink it.
                        scanRegion.setHeight(rowLimit - rowOffset);

                        long requiredMemory = 0;
                        if (MemoryLimit.getLimit() > 0) {
                            requiredMemory = estimateMemory(startTileIndex, endTileIndex, terminalTileIndex,
                                    stride, tileHeight, scanRegion.copy());
                            if (requiredMemory > MemoryLimit.getLimit()) {
                                // A band of several tile rows over the limit fails outright, while
                                // a one-row band, which cannot be split further, only prints a
                                // warning and goes on.
                                if (startTileIndex != endTileIndex) {
                                    throw new OutOfMemoryException();
                                } else {
                                    ConsoleHelper.writeFormatted(
                                            "WARNING: The memory limit {0} bytes is not enough to allocate a JPEG DCT processing buffer {1}x{2} and related structures which require {3} bytes.",
                                            MemoryLimit.getLimit(), stride, tileHeight, requiredMemory);
                                }
                            }
                        }

                        // Region spans the full stride from the band's first tile row in whole
                        // rows; start 2, count 5 and tileHeight 16 give y 32 and height 80, while
                        // tile keeps the exact y of 40.
                        this.region = new IntRectangle(0, startTileIndex * tileHeight, stride, tileCount * tileHeight);
                        scanRegion.copyTo(this.tile);

                        // Buffers must exist before decodeScanRegion, since the listener callback
                        // transforms and writes them.
                        allocateBuffers(tileCount, stride, tileHeight);

                        this.source.decodeScanRegion(startTileIndex, endTileIndex, terminalTileIndex, scanRegion.copy());
                    } catch (OutOfMemoryError e) {
                        // Drops any partly allocated buffers so the retry has the memory back
                        // before allocating a smaller set.
                        if (this.source.getQuantTables() != null) {
                            for (int i = 0; i < frame.getFrameHeader().getComponents().length; ++i) {
                                if (this.source.getQuantTables()[i] != null) {
                                    this.source.getQuantTables()[i] = null;
                                }
                            }
                        }
                        // Retry with half as many tile rows per pass.
                        if (tileCount > 1) {
                            tileCount >>= 1;
                            // E.g. 5 rows become 2: end becomes start + 1 and rowLimit the bottom
                            // of that row, capped at the rectangle, and continue retries from the
                            // same rowOffset.
                            endTileIndex = startTileIndex + tileCount - 1;
                            Debug.assertTrue(endTileIndex <= stopTileIndex);
                            rowLimit = SystemMath.min((endTileIndex + 1) * tileHeight, rect.getBottom());
                            continue;
                        }
                        // With only one tile row left there is nothing to halve, so the error
                        // propagates.
                        throw e;
                    }

                    // The next band starts where this one ended and keeps any reduced tileCount.
                    rowOffset = rowLimit;
                    if (rowOffset < rect.getBottom()) {
                        startTileIndex = rowOffset / tileHeight;
                        endTileIndex = startTileIndex + tileCount - 1;
                        // Clamps the last band to stopTileIndex; with bottom 100 and two-row bands
                        // the limits run 64, 96, then start 6, end 7 is cut to 6, count 1, and
                        // rowLimit becomes 100.
                        if (endTileIndex > stopTileIndex) {
                            endTileIndex = stopTileIndex;
                            tileCount = stopTileIndex - startTileIndex + 1;
                        }
                        rowLimit = SystemMath.min((endTileIndex + 1) * tileHeight, rect.getBottom());
                    }
                }
            }
        } finally {
            // Unregisters even after an exception.
            this.source.removeListener(this);
        }
    }

    /**
     * Sums four byte estimates: output buffers for every component across the band, per-component
     * decoder buffers, a tile buffer sized from the decode rectangles of the band's first and last
     * tile rows, and, when conversion is needed, that tile size rescaled by target over source
     * bytes per unit.
     */
    private long estimateMemory(int startTileIndex, int endTileIndex, int terminalTileIndex, int stride,
                                int tileHeight, IntRectangle scanRegion) {
        JpegFrame frame = this.source.getFrame();
        long dctProcessingMemory = 0;
        int verticalTiles = endTileIndex - startTileIndex + 1;
        int componentCount = frame.getFrameHeader().getComponents().length;
        // Matches allocateBuffers per component: 5 rows, stride 1000, tileHeight 16 and 3
        // components give 240000.
        long outputMemory = (long) verticalTiles * stride * tileHeight * componentCount;

        long decoderBufferMemory = 0;
        int systemBitDepth = 8 * TypeCasts.sizeOf(7);
        for (int i = 0; i < frame.getFrameHeader().getComponents().length; i++) {
            JpegComponent c = frame.getFrameHeader().getComponents()[i];
            decoderBufferMemory += (long) (c.getPixelXBits() & 0xff) * verticalTiles *
                    ((c.getVerticalFactorHigh() & 0xff) * frame.getMcuColumns()) * systemBitDepth;
        }

        // Decode rectangles for the first and last tile rows of the band; outputRect runs from the
        // top of the first to the bottom of the last, with the last one's width.
        IntRectangle decodeRectBase = ScanSplitter.splitRange(
                startTileIndex,
                terminalTileIndex,
                frame.getFrameHeader().getMaxVerticalFactor(),
                scanRegion.copy()).copy();
        IntRectangle decodeRect = ScanSplitter.splitRange(
                endTileIndex,
                terminalTileIndex,
                frame.getFrameHeader().getMaxVerticalFactor(),
                scanRegion.copy()).copy();

        IntRectangle outputRect = new IntRectangle(
                decodeRectBase.getX(),
                decodeRectBase.getY(),
                decodeRect.getWidth(),
                decodeRect.getBottom() - decodeRectBase.getTop());

        long tileMemory = (long) outputRect.getWidth() * outputRect.getHeight() * componentCount * TypeCasts.sizeOf(6);
        long conversionMemory = 0;

        if (needsConversion) {
            PixelFormat srcCS = this.source.getOptions().getByteSource();

            // Multiplying before dividing keeps the ratio exact in integers: a tile of 1000 with 4
            // target and 3 source bytes per unit gives 1333.
            conversionMemory = tileMemory * this.colorModel.getByteSource().getBytesPerUnit() / srcCS.getBytesPerUnit();
        }
        return outputMemory + decoderBufferMemory + tileMemory + conversionMemory;
    }

    /**
     * Progress callbacks are ignored; only releaseBuffers does work as a listener.
     */
    public final void onProgress(Object sender, int y, IntRectangle bounds) {
    }

    /**
     * Ignores senders that are not a JpegScanDecoder. For a decoder, its buffers are transformed
     * to the current region's size and written, and the finally block clears each component's
     * buffer even if writing fails, so the band's memory is released before the next band.
     */
    public final void releaseBuffers(Object sender, int y) {
        JpegScanDecoder decoder = TypeCasts.cast(sender, JpegScanDecoder.class);
        if (decoder == null)
            return;

        try {
            transformBlocks(decoder.getQuantTables());
            writeBlocks(decoder.getQuantTables());
        } finally {
            for (int i = 0; i < decoder.getFrame().getFrameHeader().getComponents().length; ++i) {
                decoder.getQuantTables()[i] = null;
            }
        }
    }

    /**
     * Replaces each component's buffer with its data buffer's transform at the region's width and
     * height; slots past the component count are untouched.
     */
    private void transformBlocks(byte[][] buffers) {
        JpegFrame frame = this.source.getFrame();
        for (int i = 0; i < frame.getFrameHeader().getComponents().length; ++i) {
            buffers[i] = frame.getFrameHeader().getComponents()[i].getDataBuffer().transform(buffers[i],
                    region.getWidth(), region.getHeight());
        }
    }

    /**
     * Installs a fresh ten-slot table on the source and fills one slot per component with stride *
     * tileHeight * tileCount bytes, resetting each component's stride to zero; stride 1000,
     * tileHeight 16 and 5 rows give 80000 bytes each.
     */
    private void allocateBuffers(int tileCount, int stride, int tileHeight) {
        JpegFrame frame = source.getFrame();

        int length = stride * tileHeight * tileCount;
        this.source.setQuantTables(new byte[10][]);
        for (int i = 0; i < frame.getFrameHeader().getComponents().length; i++) {
            this.source.getQuantTables()[i] = new byte[length];
            frame.getFrameHeader().getComponents()[i].setStride(0);
        }
    }
}
