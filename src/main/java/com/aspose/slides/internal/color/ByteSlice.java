/*
 * An abstract raster region that answers pixel reads through a replaceable pixel source and passes
 * writes to the subclass's writeIntRows. Public reads check disposal, overwrite their rectangle
 * copy with the result of clip, and hand it to the current source. The default DefaultSource calls
 * back into readPixelRows and readRawData. Those split the rectangle with
 * PartialProcessing.processSequential and give each piece a fresh buffer of default pixels or
 * zeroed bytes. PixelCollector puts delivered blocks together into one array covering the
 * requested rectangle. Replacing the source or disposing the slice disposes the old source when it
 * is IDisposable.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.regions.RegionProcessor;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.imageexceptions.ImageException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

public abstract class ByteSlice extends RasterRegion implements com.aspose.slides.internal.imaging.PixelSource {
    /**
     * This is non-null from construction until disposeManaged, because the setter rejects null;
     * only disposeManaged clears it.
     */
    private com.aspose.slides.internal.imaging.PixelSource pixelSource;
    /**
     * This field, rowAction and rowStride are stamped onto every settings object returned by
     * getRawDataSettings.
     */
    private com.aspose.slides.internal.color.PixelCopier pixelCopier;
    private com.aspose.slides.internal.imaging.ColorMap rowAction;
    private int rowStride;

    protected ByteSlice() {
        // The default source reports raw data available and routes reads back into this slice. So a
        // slice with no assigned source still answers reads, with rows of default pixels (int
        // reads) or zeroed bytes (raw reads).
        pixelSource = new ByteSlice.DefaultSource(this);
    }

    protected ByteSlice(com.aspose.slides.internal.imaging.ColorMap source) {
        super(source);
        pixelSource = new ByteSlice.DefaultSource(this);
    }

    @Override
    public RawDataSettings getRawDataSettings() {
        // The source builds the settings (DefaultSource makes a new object on each call). The
        // slice's copier, stride (stored as count) and row action then overwrite whatever the
        // source put in those three slots.
        RawDataSettings settings = pixelSource.getRawDataSettings();
        settings.setPixelCopier(pixelCopier);
        settings.setCount(rowStride);
        settings.setRowAction(rowAction);
        return settings;
    }

    @Override
    public boolean isRawDataAvailable() {
        // Reading this after disposal throws instead of touching the released source.
        throwIfDisposed();
        return pixelSource.isRawDataAvailable();
    }

    public boolean isFinal() {
        return false;
    }

    public void setSkipCache(boolean skipCache) {
    }

    /**
     * The background colour.
     */
    @Override
    public int getSample() {
        return getBackgroundColor();
    }

    public com.aspose.slides.internal.imaging.PixelSource getPixelSource() {
        return pixelSource;
    }

    /**
     * Assigning the current instance again is a no-op, so a source still in use is never disposed
     * by re-assignment. Any other value disposes the old source first, so callers must not keep
     * using it.
     */
    public void setPixelSource(com.aspose.slides.internal.imaging.PixelSource value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        } else {
            if (value != pixelSource) {
                IDisposable disposable = TypeCasts.as(pixelSource, IDisposable.class);
                if (disposable != null) {
                    disposable.dispose();
                }

                pixelSource = value;
            }

        }
    }

    /**
     * DefaultSource reaches this method; each piece produced by processSequential goes to
     * IntRowReader, which fills it with default pixels. Rectangles are copied because IntRectangle
     * is a mutable value that callees may overwrite.
     */
    public void readPixelRows(IntRectangle rect, com.aspose.slides.internal.imaging.PixelHandler consumer) {
        ByteSlice.IntRowReader reader = new ByteSlice.IntRowReader(this, consumer);
        PartialProcessing.processSequential(rect.copy(), reader);
    }

    /**
     * This is the raw counterpart of readPixelRows, reached from DefaultSource.loadRawData; each
     * piece receives a zeroed byte buffer.
     */
    public void readRawData(IntRectangle rect, com.aspose.slides.internal.imaging.RowProcessor writer,
            RawDataSettings settings) {
        ByteSlice.RawRowHandler handler = new ByteSlice.RawRowHandler(this, writer, settings);
        PartialProcessing.processSequential(rect.copy(), handler);
    }

    /**
     * The fill value is the color map's unmap(0) when a map exists, otherwise 0. The area is
     * multiplied in long and range-checked, so 50000 by 50000 (2.5e9 pixels) raises
     * OutOfMemoryException rather than wrapping.
     */
    public int[] createIntBuffer(IntRectangle rect) {
        int defaultPixel = 0;
        if (getSource() != null) {
            defaultPixel = getSource().unmap(0);
        }

        int[] buffer = null;

        try {
            buffer = new int[Math.toIntExact((long) rect.getWidth() * (long) rect.getHeight())];
        } catch (OverflowException e) {
            throw new OutOfMemoryException();
        } catch (ArithmeticException e) {
            throw new OutOfMemoryException();
        }

        for (int i = 0; i < buffer.length; ++i) {
            buffer[i] = defaultPixel;
        }

        return buffer;
    }

    /**
     * A full-width rectangle uses the settings' row size, which also counts any padding. A partial
     * row counts only the bytes its pixels span, from the byte holding the first pixel up to the
     * byte holding the last bit. For example, 4 bits per pixel with left 3 and right 10 gives
     * start byte 12/8=1 and end byte (40+7)/8=5, so 4 bytes per row. A height of 2 then makes an
     * 8-byte buffer.
     */
    public byte[] createByteBuffer(IntRectangle rect, RawDataSettings settings) {
        if (settings == null) {
            throw new ArgumentNullException("rawDataSettings");
        } else {
            int left = rect.getLeft();
            int right = rect.getRight();
            long rowSize;
            if (left == 0 && right == getWidth()) {
                rowSize = settings.getRowSize();
            } else {
                // This branch needs the color model to be set on the settings; RawDataSettings
                // starts with it null.
                int bitsPerPixel = settings.getColorModel().getBitsPerPixel();
                int startByte = bitsPerPixel * left / 8;
                rowSize = (long) ((bitsPerPixel * right + 7) / 8 - startByte);
            }

            long totalSize = rowSize * (long) rect.getHeight();

            try {
                return new byte[Math.toIntExact(totalSize)];
            } catch (OverflowException e) {
                throw new OutOfMemoryException();
            } catch (ArithmeticException e) {
                throw new OutOfMemoryException();
            }
        }
    }

    @Override
    public void loadPixels(IntRectangle rect, com.aspose.slides.internal.imaging.PixelHandler consumer) {
        throwIfDisposed();
        // Pixels go straight to the caller's handler, one block per piece, rather than into a
        // single array.
        readRows(rect.copy(), true, consumer);
    }

    public int[] readIntPixels(IntRectangle rect) {
        throwIfDisposed();
        // The collector keeps the unclipped rectangle, while readRows clips only its own copy. If
        // no delivered block overlaps that rectangle, the returned buffer is null.
        ByteSlice.PixelCollector collector = new ByteSlice.PixelCollector(rect.copy());
        readRows(rect.copy(), true, collector);
        return collector.getBuffer();
    }

    public int[] readIntPixelsFromRect(IntRectangle rect) {
        return readIntPixels(rect.copy());
    }

    @Override
    public void loadRawData(IntRectangle rect, RawDataSettings settings,
            com.aspose.slides.internal.imaging.RowProcessor writer) {
        throwIfDisposed();
        readRawRows(rect.copy(), true, settings, writer);
    }

    public void writeIntPixels(IntRectangle rect, int[] pixels) {
        throwIfDisposed();
        // The rectangle reaches the subclass as given, without the clipping that reads apply.
        writeRows(rect.copy(), pixels, true);
    }

    public void writeIntBuffer(IntRectangle rect, int[] pixels) {
        writeIntPixels(rect.copy(), pixels);
    }

    protected void readPixelRowsInto(IntRectangle rect, com.aspose.slides.internal.imaging.PixelHandler consumer) {
        // Each piece goes to the current source's loadPixels. With DefaultSource that loops back
        // into readPixelRows, which splits the piece again and supplies default pixels.
        ByteSlice.PixelRowAction action = new ByteSlice.PixelRowAction(pixelSource, consumer);
        PartialProcessing.processSequential(rect.copy(), action);
    }

    /**
     * Subclasses store the given pixels. The array is laid out row by row over the rectangle, as
     * readIntPixels returns it.
     */
    protected abstract void writeIntRows(IntRectangle rect, int[] pixels);

    @Override
    protected void disposeManaged() {
        // The source is disposed before the base class releases its own state, and then cleared so
        // it cannot be used again.
        IDisposable disposable = TypeCasts.as(pixelSource, IDisposable.class);
        if (disposable != null) {
            disposable.dispose();
        }

        pixelSource = null;
        super.disposeManaged();
    }

    private int[] readRows(IntRectangle rect, boolean enabled, com.aspose.slides.internal.imaging.PixelHandler consumer) {
        throwIfDisposed();
        // clip returns a new rectangle, and copyTo writes it back into the caller's copy, so every
        // later step sees the clipped area.
        clip(rect.copy()).copyTo(rect);
        int[] result = new int[1];
        return readRowsInto(rect.copy(), result, enabled, consumer);
    }

    private void writeRows(IntRectangle rect, int[] pixels, boolean enabled) {
        throwIfDisposed();
        if (enabled) {
            writeIntRows(rect.copy(), pixels);
        }

    }

    private int[] readRowsInto(IntRectangle rect, int[] result, boolean enabled,
            com.aspose.slides.internal.imaging.PixelHandler consumer) {
        int[] rows = null;
        // Pixel reads are split into pieces here, before the source sees them.
        readPixelRowsInto(rect.copy(), consumer);
        return rows;
    }

    private byte[] readRawRows(IntRectangle rect, boolean enabled, RawDataSettings settings,
            com.aspose.slides.internal.imaging.RowProcessor writer) {
        throwIfDisposed();
        // Raw reads are clipped the same way as int reads before the source gets them.
        clip(rect.copy()).copyTo(rect);
        int resultSize = 4;
        byte[] result = new byte[resultSize];
        int scratchSize = 8;
        byte[] scratch = new byte[scratchSize];
        readRawRowsInto(rect.copy(), result, enabled, settings, writer);
        return result;
    }

    private byte[] readRawRowsInto(IntRectangle rect, byte[] result, boolean enabled, RawDataSettings settings,
            com.aspose.slides.internal.imaging.RowProcessor writer) {
        byte[] rows = null;
        // Unlike int reads, the whole clipped rectangle goes to the source in one call;
        // DefaultSource does the splitting itself through readRawData.
        pixelSource.loadRawData(rect.copy(), settings, writer);
        return rows;
    }

    /**
     * Fallback source. It always reports raw data available and sends reads back to the owner's own row
     * readers.
     */
    private static class DefaultSource implements com.aspose.slides.internal.imaging.PixelSource {
        private final ByteSlice owner;

        public DefaultSource(ByteSlice owner) {
            this.owner = owner;
        }

        @Override
        public boolean isRawDataAvailable() {
            return true;
        }

        @Override
        public RawDataSettings getRawDataSettings() {
            RawDataSettings settings = new RawDataSettings();
            settings.setColorModel(ColorModel.getDefault());
            // The row size is 4 bytes per pixel with no padding, so a width of 100 gives 400
            // bytes. createByteBuffer then uses this value for full-width rectangles.
            int rowSize = 4 * owner.getWidth();
            settings.setRowSize(rowSize);
            return settings;
        }

        @Override
        public void loadPixels(IntRectangle rect, com.aspose.slides.internal.imaging.PixelHandler consumer) {
            owner.readPixelRows(rect.copy(), consumer);
        }

        @Override
        public void loadRawData(IntRectangle rect, RawDataSettings settings,
                com.aspose.slides.internal.imaging.RowProcessor writer) {
            owner.readRawData(rect.copy(), writer, settings);
        }
    }

    /**
     * This gives each piece a buffer from createIntBuffer and reports it with the piece's top-left
     * corner as start and its right/bottom edges as end.
     */
    private static class IntRowReader implements RegionProcessor {
        private final com.aspose.slides.internal.imaging.PixelHandler consumer;
        private final ByteSlice owner;

        public IntRowReader(ByteSlice owner, com.aspose.slides.internal.imaging.PixelHandler consumer) {
            this.owner = owner;
            this.consumer = consumer;
        }

        @Override
        public void process(IntRectangle rect) {
            int[] pixels = owner.createIntBuffer(rect.copy());
            consumer.processPixels(rect.copy(), pixels, rect.getLocation().copy(),
                    new IntPoint2(rect.getRight(), rect.getBottom()));
        }
    }

    /**
     * This gives each piece a zeroed buffer sized by createByteBuffer with the shared settings and
     * passes it to the row writer.
     */
    private static class RawRowHandler implements RegionProcessor {
        private final com.aspose.slides.internal.imaging.RowProcessor rowWriter;
        private final ByteSlice owner;
        private final RawDataSettings settings;

        public RawRowHandler(ByteSlice owner, com.aspose.slides.internal.imaging.RowProcessor rowWriter,
                RawDataSettings settings) {
            this.owner = owner;
            this.rowWriter = rowWriter;
            this.settings = settings;
        }

        @Override
        public void process(IntRectangle rect) {
            byte[] data = owner.createByteBuffer(rect.copy(), settings);
            rowWriter.processRawBytes(rect.copy(), data, rect.getLocation().copy(),
                    new IntPoint2(rect.getRight(), rect.getBottom()));
        }
    }

    /**
     * This forwards each piece to the source it was built with, not to whatever source the slice
     * holds later.
     */
    private static class PixelRowAction implements RegionProcessor {
        private final com.aspose.slides.internal.imaging.PixelSource source;
        private final com.aspose.slides.internal.imaging.PixelHandler consumer;

        public PixelRowAction(com.aspose.slides.internal.imaging.PixelSource source,
                com.aspose.slides.internal.imaging.PixelHandler consumer) {
            this.source = source;
            this.consumer = consumer;
        }

        @Override
        public void process(IntRectangle rect) {
            source.loadPixels(rect.copy(), consumer);
        }
    }

    /**
     * The buffer is created lazily on the first overlapping block and is laid out row by row with
     * the collector rectangle's width as stride.
     */
    private static class PixelCollector implements com.aspose.slides.internal.imaging.PixelHandler {
        private int[] buffer;
        private IntRectangle rectangle = new IntRectangle();

        public PixelCollector(IntRectangle rect) {
            rect.copyTo(rectangle);
        }

        public int[] getBuffer() {
            return buffer;
        }

        // Copies a received block of pixels into the buffer that covers the whole requested rectangle.
        @Override
        public void processPixels(IntRectangle rect, int[] pixels, IntPoint2 start, IntPoint2 end) {
            // A block that covers exactly the requested rectangle is adopted without copying, so
            // the returned array is the one the producer passed in.
            if (rect.equals(TypeCasts.cloneIfCloneable(rectangle))) {
                buffer = pixels;
            } else {
                // Only the part of a block that falls inside the requested rectangle is copied;
                // blocks with no area of overlap are ignored.
                IntRectangle overlap = IntRectangle.intersect(rectangle.copy(), rect.copy());
                overlap = overlap.copy();
                if (overlap.getWidth() > 0 && overlap.getHeight() > 0) {
                    if (buffer == null) {
                        try {
                            // An area above Integer.MAX_VALUE, or a failed allocation, becomes an
                            // ImageException pointing callers to partial loading.
                            long size = (long) rectangle.getWidth() * (long) rectangle.getHeight();
                            if (size > Integer.MAX_VALUE) {
                                throw new OverflowException();
                            }
                            buffer = new int[(int) size];
                        } catch (OutOfMemoryError e) {
                            throw new ImageException("Cannot allocate so many bytes. Use LoadPartialPixels instead.");
                        } catch (OverflowException e) {
                            throw new ImageException("Cannot allocate so many bytes. Use LoadPartialPixels instead.");
                        }
                    }

                    // With equal left and right edges the rows are contiguous in both arrays, so
                    // one copy is enough. For a target top 10, width 20 and a block top 15, the
                    // target offset is 100. A block top of 8 gives -40, so 40 source pixels (two
                    // rows) are skipped and the copy goes to offset 0.
                    if (rect.getLeft() == rectangle.getLeft() && rect.getRight() == rectangle.getRight()) {
                        int sourceOffset = 0;
                        int targetOffset = (rect.getTop() - rectangle.getTop()) * rectangle.getWidth();
                        if (targetOffset < 0) {
                            sourceOffset = targetOffset * -1;
                            targetOffset = 0;
                        }

                        System.arraycopy(pixels, sourceOffset, buffer, targetOffset,
                                overlap.getWidth() * overlap.getHeight());
                    } else {
                        // In other cases rows are copied one at a time, each with its own stride.
                        // For a target at (10,10) with width 20 and a block at (5,12) with width
                        // 30, the copy starts at target row 2, column 0. The source offset is 5
                        // columns, and each source row starts 30 pixels after the one before.
                        int sourceOffset = 0;
                        int targetRow = rect.getTop() - rectangle.getTop();
                        if (targetRow < 0) {
                            sourceOffset = (rectangle.getTop() - rect.getTop()) * rect.getWidth();
                            targetRow = 0;
                        }

                        int targetColumn = rect.getLeft() - rectangle.getLeft();
                        if (targetColumn < 0) {
                            sourceOffset += targetColumn * -1;
                            targetColumn = 0;
                        }

                        for (int row = 0; row < overlap.getHeight(); ++row) {
                            int sourceIndex = sourceOffset + row * rect.getWidth();
                            int targetIndex = targetRow++ * rectangle.getWidth() + targetColumn;
                            System.arraycopy(pixels, sourceIndex, buffer, targetIndex, overlap.getWidth());
                        }
                    }

                }
            }
        }
    }
}
