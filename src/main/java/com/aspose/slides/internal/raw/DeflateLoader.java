/*
 * Compresses the converted pixel stream with deflate in independent blocks and hands each
 * compressed block to a pixel sink. On the first load call it builds a converter, a DeflateSink
 * bound to that call's target, and a ChunkSink, and keeps all three. The converter writes into the
 * ChunkSink, which forwards bytes to the DeflateSink and uses the units reported through advance
 * to decide when to close a block. Closing a block flushes the deflater, writes the compressed
 * bytes to the target, reports the block's unit count, and then starts a new deflater. Later calls
 * reuse all three objects, so their target argument is not used.
 */
package com.aspose.slides.internal.raw;

import com.aspose.slides.internal.deflate.DeflaterOutputStream;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io3.ProcessingOptions;
import com.aspose.slides.internal.pixelsink.PixelSink;
import com.aspose.slides.internal.pixelsink.Resettable;
import com.aspose.slides.internal.tiff3.TiffPixelWriterFactory;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.ms.System.SystemMath;

public class DeflateLoader extends TiffPixelWriterFactory
{
    private final boolean useZlib;
    private ChunkSink sink;
    private int rowOffset;
    private int columnOffset;
    private int rowStride;
    /**
     * Passed to every DeflateSink as its stride, which becomes the second argument of the
     * DeflaterOutputStream.
     */
    private int bytesPerPixel =6;
    private PixelWriter converter;

    public DeflateLoader(TiffFrameOptions options, int width, int height, boolean zlib) {
        super(options, width, height);
        useZlib = zlib;
    }

    public final void setRowOffset(int value) {
        rowOffset = value;
    }

    public final void setColumnOffset(int value) {
        columnOffset = value;
    }

    public final void setRowStride(int value) {
        rowStride = value;
    }

    @Override
    public void loadIntPixels(int[] pixels, IntRectangle bounds, PixelSink target)
    {
        if (converter == null) {
            int sizeInByte = getStripSize();
            converter = createConverter(getFrameOptions(), getWidth(), getHeight(), sizeInByte);
            DeflateSink sink2 = new DeflateSink(sizeInByte, target, this.bytesPerPixel, useZlib);
            sink2.start();
            // The ChunkSink takes its total unit count from getHeight() and uses the strip size as
            // its block size.
            sink = new ChunkSink(sink2, getHeight(), sizeInByte);
        }

        converter.writeInts(pixels, sink);
    }

    @Override
    public void loadBytePixels(byte[] pixels, IntRectangle bounds, PixelSink target, ProcessingOptions options) {
        if (converter == null) {
            int sizeInByte = getStripSize();
            converter = createLutConverter(getFrameOptions(), getWidth(), getHeight(), getStripSize(), options);
            DeflateSink sink2 = new DeflateSink(sizeInByte, target, this.bytesPerPixel, useZlib);
            sink2.start();
            sink = new ChunkSink(sink2, getHeight(), getStripSize());
        }
        converter.writeBytes(pixels, sink);
    }

    private static class DeflateSink {
        private final int rowLength;
        private final PixelSink target;
        private final int length;
        private final boolean useZlib;
        private MemoryStream buffer;
        private DeflaterOutputStream deflater;

        public DeflateSink(int rowLength, PixelSink target, int stride, boolean useZlib) {
            this.rowLength = rowLength;
            this.target = target;
            length = stride;
            this.useZlib = useZlib;
        }

        /**
         * Each start discards the previous buffer and deflater, so every block becomes a separate
         * compressed stream.
         */
        public final void start() {
            buffer = new MemoryStream();
            deflater = new DeflaterOutputStream(buffer, length, useZlib, false);
        }

        /**
         * The deflater is flushed and disposed before the buffer is read, so the whole compressed
         * block is in it. The value is then reported to the target as the number of units the
         * block covers.
         */
        public final void finish(int value) {
            deflater.flush();
            deflater.dispose();
            byte[] array = buffer.toArray();
            target.write(array, array.length);
            target.advance(value);
        }

        public final void write(byte[] bytes, int count) {
            deflater.write(bytes, 0, count);
        }
    }

    // Compresses the data block by block; a block is flushed once all of its units have been reported.
    private static class ChunkSink implements PixelSink, Resettable
    {
        private final DeflateSink deflate;
        private int blockSize;
        private int remaining;
        private int blockRemaining;
        private final int totalLength;
        private final int chunkSize;

        public ChunkSink(DeflateSink deflate, int chunkSize, int totalLength) {
            this.totalLength = totalLength;
            this.deflate = deflate;
            this.chunkSize = chunkSize;
            reset();
        }

        @Override
        public final void finish() {
            // Reports one full block size, which closes the current block only when blockRemaining
            // still equals blockSize.
            advance(blockSize);
        }

        @Override
        public final void advance(int value) {
            // With blockSize 4 and remaining 10, blocks close after 4, 4 and then 2 units, and
            // each reports that count. Once remaining reaches 0, no new deflater is started.
            blockRemaining -= value;
            if (blockRemaining == 0) {
                final int min = SystemMath.min(blockSize, remaining);
                deflate.finish(min);
                remaining -= min;
                if (remaining > 0) {
                    blockRemaining = SystemMath.min(blockSize, remaining);
                    deflate.start();
                }
            }
        }

        @Override
        public final void write(byte[] data, int count) {
            deflate.write(data, count);
        }

        /**
         * Starts over with the full unit count and a fresh deflater. The constructor also runs
         * this.
         */
        @Override
        public final void reset() {
            blockSize = totalLength;
            remaining = chunkSize;
            blockRemaining = blockSize;
            deflate.start();
        }
    }
}
