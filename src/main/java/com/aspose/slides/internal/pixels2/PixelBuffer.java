/*
 * Stores a width by height image of 32-bit ARGB pixels in one of three places chosen at
 * construction: an int array, a byte array holding each pixel as four big-endian bytes, or a
 * ByteStream from PixelCopier. writeIntRows stores rows of ints. The nested PixelLoader, installed
 * as the pixel source, reads them back as ints in loadPixels and packs them into the bytes of a
 * requested color model in loadRawData. When a color map is set as source, loaded pixels pass
 * through it. disposeManaged releases the stream store.
 */
package com.aspose.slides.internal.pixels2;

import com.aspose.slides.internal.color.ByteConverter;
import com.aspose.slides.internal.color.ByteSlice;
import com.aspose.slides.internal.color.CachedColorMap;
import com.aspose.slides.internal.color.ColorModel;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.color.PixelCopier;
import com.aspose.slides.internal.color.RasterRegion;
import com.aspose.slides.internal.color.RawDataSettings;
import com.aspose.slides.internal.errors.CacheReadException;
import com.aspose.slides.internal.imaging.ColorMap;
import com.aspose.slides.internal.imaging.PixelHandler;
import com.aspose.slides.internal.imaging.RowProcessor;
import com.aspose.slides.internal.imaging.PixelSource;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Represents memory block that can provide pixel data to the rendering pipeline.
 */
public final class PixelBuffer extends ByteSlice {
    /**
     * Static setting read by allocateBuffers for every instance: the int array is tried only when
     * it is 0 and the byte array only when it is 1.
     */
    private static int allocationMode;

    private final int width;
    private final int height;
    /**
     * Every read and write path tests the stores in the order intBuffer, byteBuffer, stream;
     * allocateBuffers fills only one of them.
     */
    private byte[] byteBuffer;
    private int[] intBuffer;
    private ByteStream stream;

    /**
     * Allocates the store before installing PixelLoader as the source of pixel data.
     */
    public PixelBuffer(int width, int height) {
        this.width = width;
        this.height = height;
        allocateBuffers();
        setPixelSource(new PixelLoader(this));
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    /**
     * The pixels are converted through a color map while one is set.
     */
    @Override
    public boolean isIndexed() {
        return getSource() != null;
    }

    public void resetBuffers() {
        throw new com.aspose.slides.exceptions.NotImplementedException();
    }

    protected void setPalette(ByteStream palette) {
        throw new com.aspose.slides.exceptions.NotImplementedException();
    }

    @Override
    protected void writeIntRows(IntRectangle writeRegion, int[] source) {
        // The region is validated against the source array and the buffer size, and the result is
        // copied back into writeRegion, so the bounds read below are the checked ones.
        RasterRegion.validateRegion(writeRegion.copy(), source, this.width, this.height)
                .copyTo(writeRegion);
        int left = writeRegion.getLeft();
        int right = writeRegion.getRight();
        int top = writeRegion.getTop();
        int glyphWidth = writeRegion.getWidth();
        int glyphHeight = writeRegion.getHeight();
        // A region spanning whole rows is one contiguous block starting at pixel top*width, so it
        // is copied in one pass; here right equals width.
        if (left == 0 && right == this.width) {
            if (this.intBuffer != null)
                System.arraycopy(source, 0, this.intBuffer, top * right, right * glyphHeight);
            else if (this.byteBuffer != null) {
                int num = 0;
                // Each int becomes four big-endian bytes; for width 100 and top 2, writing starts
                // at byte 800.
                for (int index = top * right * 4; num < right * glyphHeight; ++num) {
                    ByteConverter.writeInt32BigEndian(source[num], this.byteBuffer, index);
                    index += 4;
                }
            } else {
                // The stream is written through a staging buffer whose size comes from BufferUtils
                // and may be smaller than asked. Rounding down to a multiple of 4 keeps pixels
                // whole, e.g. 302 bytes allows chunks of 300, and a buffer under 4 bytes stops the
                // write.
                byte[] buffer = com.aspose.slides.internal.color.BufferUtils.allocateBytes(right * glyphHeight * 4);
                int length = buffer.length / 4 * 4;
                if (length == 0)
                    throw new com.aspose.slides.exceptions.OutOfMemoryException(
                            "The buffer allocated is too small to continue partial saving.");
                int bufferOffset = 0;
                int remaining = right * glyphHeight * 4;
                int offset = top * right * 4;
                // Each chunk is packed and then written at its absolute byte offset; 800 bytes in
                // 300-byte chunks are written as 300, 300 and 200.
                while (remaining > 0) {
                    int count = SystemMath.min(length, remaining);
                    for (int index = 0; index < count; index += 4)
                        ByteConverter.writeInt32BigEndian(source[bufferOffset++], buffer, index);
                    this.getStream().seek(offset, 0);
                    this.getStream().write(buffer, 0, count);
                    offset += count;
                    remaining -= count;
                }
            }
        } else if (this.intBuffer != null) {
            int sourceOffset = 0;
            int num1 = top * this.width + left;
            for (int num2 = 0; num2 < glyphHeight; ++num2) {
                System.arraycopy(source, sourceOffset, this.intBuffer, num1, glyphWidth);
                num1 += this.width;
                sourceOffset += glyphWidth;
            }
        } else if (this.byteBuffer != null) {
            int num1 = 0;
            for (int index1 = 0; index1 < glyphHeight; ++index1) {
                // The same row start in bytes, four per pixel.
                int index2 = ((top + index1) * this.width + left) * 4;
                for (int index3 = 0; index3 < glyphWidth; ++index3) {
                    ByteConverter.writeInt32BigEndian(source[num1++], this.byteBuffer, index2);
                    index2 += 4;
                }
            }
        } else {
            // Same staging as the full-row case, sized for one row, with each row written from its
            // own offset.
            byte[] buffer = com.aspose.slides.internal.color.BufferUtils.allocateBytes(glyphWidth * 4);
            int length = buffer.length / 4 * 4;
            if (length == 0)
                throw new com.aspose.slides.exceptions.OutOfMemoryException(
                        "The buffer allocated is too small to continue partial saving.");
            int bufferOffset = 0;
            int index1 = 0;
            while (index1 < glyphHeight) {
                int num3 = ((top + index1) * this.width + left) * 4;
                int remaining = glyphWidth * 4;
                while (remaining > 0) {
                    int count = SystemMath.min(remaining, length);
                    for (int index2 = 0; index2 < count; index2 += 4)
                        ByteConverter.writeInt32BigEndian(source[bufferOffset++], buffer, index2);
                    this.getStream().seek(num3, 0);
                    this.getStream().write(buffer, 0, count);
                    num3 += count;
                    remaining -= count;
                }
                ++index1;
            }
        }
    }

    /**
     * The stream store, or null while an array holds the pixels.
     */
    public ByteStream getStream() {
        return this.stream;
    }

    private void setBuffer(ByteStream value) {
        this.stream = value;
    }

    /**
     * Closes the stream store, if any, before the base cleanup.
     */
    @Override
    protected void disposeManaged() {
        if (this.stream != null) {
            this.stream.dispose();
            this.stream = null;
        }
        super.disposeManaged();
    }

    /**
     * Size is width*height pixels, four bytes each in the byte and stream stores. With
     * PixelCopier's mode 1 the stream is used directly. Otherwise an OutOfMemoryError while making
     * the int array moves on to the byte array, and if the byte array is not made, by mode or for
     * lack of memory, the stream store is used; e.g. 100 by 50 needs 5000 ints or 20000 bytes.
     */
    private void allocateBuffers() {
        int size = this.width * this.height;
        if (PixelCopier.getAllocationMode() == 1)
            setBuffer(PixelCopier.allocate(size * 4));
        else {
            try {
                if (allocationMode != 0)
                    throw new com.aspose.slides.exceptions.OutOfMemoryException();
                this.intBuffer = new int[size];
            } catch (OutOfMemoryError ex) {
            }
            if (this.intBuffer == null) {
                try {
                    if (allocationMode != 1)
                        throw new com.aspose.slides.exceptions.OutOfMemoryException();
                    this.byteBuffer = new byte[size * 4];
                } catch (OutOfMemoryError | com.aspose.slides.exceptions.OutOfMemoryException ex) {
                }
                if (this.byteBuffer == null)
                    setBuffer(PixelCopier.allocate(size * 4));
            }
        }
    }

    /**
     * Reads pixels back from its owner's store; the owner is its only state, so each load sees the
     * owner's latest writes.
     */
    private static class PixelLoader implements PixelSource {
        private final PixelBuffer owner;

        public PixelLoader(PixelBuffer owner) {
            this.owner = owner;
        }

        /**
         * The store holds ints only, so the raw rows are packed on request from the ARGB pixels.
         */
        @Override
        public boolean isRawDataAvailable() {
            return false;
        }

        /**
         * The layout of the store: 32-bit ARGB, four bytes per pixel.
         */
        @Override
        public RawDataSettings getRawDataSettings() {
            RawDataSettings settings = new RawDataSettings();
            settings.setColorModel(ColorModel.getDefault());
            settings.setRowSize(4 * this.owner.width);
            return settings;
        }

        /**
         * Reads the pixels of the region and packs them in the color model of the settings: ARGB
         * and RGBA in 4 bytes, RGB in 3, gray with alpha in 2, gray in 1 and indexed in 1 byte
         * (the nearest entry of the settings' palette, else through the row action of the
         * settings or the buffer's source map). Each row takes the
         * row size of the settings when the region spans full rows, else the packed size.
         */
        @Override
        public void loadRawData(IntRectangle readRegion, final RawDataSettings settings, final RowProcessor processor) {
            // A missing color model means the default ARGB; the map for indexed output is the row
            // action of the settings, else the owner's source.
            final ColorModel model = settings.getColorModel() == null ? ColorModel.getDefault() : settings.getColorModel();
            final ColorMap map = settings.getRowAction() != null ? settings.getRowAction() : this.owner.getSource();
            // Bits per pixel round up to whole bytes: 24 gives 3 and 8 gives 1.
            final int bytesPerPixel = (model.getBitsPerPixel() + 7) / 8;
            // Row padding from the settings applies only when the region spans full rows; padding
            // bytes stay zero.
            final boolean fullRows = readRegion.getLeft() == 0 && readRegion.getRight() == this.owner.width;
            loadPixels(readRegion, new PixelHandler() {
                @Override
                public void processPixels(IntRectangle rect, int[] pixels, IntPoint2 start, IntPoint2 end) {
                    int width = rect.getWidth();
                    int rowSize = width * bytesPerPixel;
                    if (fullRows && settings.getRowSize() > rowSize)
                        rowSize = settings.getRowSize();
                    byte[] data = new byte[rowSize * rect.getHeight()];
                    for (int y = 0; y < rect.getHeight(); ++y) {
                        int offset = y * rowSize;
                        for (int x = 0; x < width; ++x) {
                            int argb = pixels[y * width + x];
                            // The unsigned shift keeps alpha in 0 to 255.
                            int a = (argb >>> 24) & 0xFF;
                            int r = (argb >> 16) & 0xFF;
                            int g = (argb >> 8) & 0xFF;
                            int b = argb & 0xFF;
                            if (model == ColorModel.rgba()) {
                                data[offset++] = (byte) r;
                                data[offset++] = (byte) g;
                                data[offset++] = (byte) b;
                                data[offset++] = (byte) a;
                            } else if (model == ColorModel.rgb()) {
                                data[offset++] = (byte) r;
                                data[offset++] = (byte) g;
                                data[offset++] = (byte) b;
                            } else if (model == ColorModel.gray() || model == ColorModel.grayAlpha()) {
                                // Integer weights of 299, 587 and 114 per thousand; pure red (255,
                                // 0, 0) gives 76.
                                data[offset++] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
                                if (model == ColorModel.grayAlpha())
                                    data[offset++] = (byte) a;
                            } else if (model == ColorModel.indexed()) {
                                // A palette in the settings takes precedence over the color map.
                                if (settings.getSource() != null) {
                                    data[offset++] = (byte) settings.getSource().lookupIndex(argb);
                                    continue;
                                }
                                if (map == null)
                                    throw new com.aspose.slides.exceptions.InvalidOperationException(
                                            "Indexed raw data needs a color map.");
                                data[offset++] = (byte) map.map(argb);
                            } else {
                                // Any other model, the default included, gets the ARGB int as four
                                // big-endian bytes.
                                ByteConverter.writeInt32BigEndian(argb, data, offset);
                                offset += 4;
                            }
                        }
                    }
                    // Region, start and end are passed as copies, so the processor works on its
                    // own instances.
                    processor.processRawBytes(rect.copy(), data, start.copy(), end.copy());
                }
            });
        }

        @Override
        public void loadPixels(IntRectangle readRegion, PixelHandler pixelSink) {
            // Fails early when the region's pixel count exceeds the allocation limit of
            // BufferUtils; a limit of 0 or less means no limit.
            int glyphArea = readRegion.getWidth() * readRegion.getHeight();
            if (com.aspose.slides.internal.color.BufferUtils.getMaxAllocationSize() > 0
                    && glyphArea > com.aspose.slides.internal.color.BufferUtils.getMaxAllocationSize())
                throw new com.aspose.slides.exceptions.OutOfMemoryException();
            int left = readRegion.getLeft();
            int right = readRegion.getRight();
            int top = readRegion.getTop();
            int bottom = readRegion.getBottom();
            int size = readRegion.getHeight();
            int width = readRegion.getWidth();
            int[] numArray = new int[glyphArea];
            // Whole rows form one contiguous block starting at pixel top*width.
            if (left == 0 && right == this.owner.width) {
                if (this.owner.intBuffer != null)
                    System.arraycopy(this.owner.intBuffer, top * right, numArray, 0, right * size);
                else if (this.owner.byteBuffer != null) {
                    int num = 0;
                    for (int index = top * right * 4; num < right * size; ++num) {
                        numArray[num] = ByteConverter.readInt32BigEndian(this.owner.byteBuffer, index);
                        index += 4;
                    }
                } else {
                    // Stream reads are staged like the writes, and a short read throws
                    // CacheReadException instead of returning partial pixels. The chunk length is
                    // cut to the last count, so the final, shorter chunk decodes only the bytes
                    // read.
                    byte[] buffer = com.aspose.slides.internal.color.BufferUtils.allocateBytes(right * size * 4);
                    int length = buffer.length / 4 * 4;
                    if (length == 0)
                        throw new com.aspose.slides.exceptions.OutOfMemoryException(
                                "The buffer allocated is too small to continue partial loading.");
                    int bufferOffset = 0;
                    int offset = top * right * 4;
                    for (int remaining = right * size * 4; remaining > 0;) {
                        int count = SystemMath.min(remaining, length);
                        this.owner.getStream().seek(offset, 0);
                        if (this.owner.getStream().read(buffer, 0, count) != count)
                            throw new CacheReadException("Cannot read the cached color data. Cannot continue execution.");
                        length = count;
                        offset += count;
                        remaining -= count;
                        for (int index = 0; index < length; index += 4) {
                            int num = ByteConverter.readInt32BigEndian(buffer, index);
                            numArray[bufferOffset++] = num;
                        }
                    }
                }
            } else if (this.owner.intBuffer != null) {
                int offset = 0;
                int num1 = top * this.owner.width + left;
                for (int num2 = 0; num2 < size; ++num2) {
                    System.arraycopy(this.owner.intBuffer, num1, numArray, offset, width);
                    num1 += this.owner.width;
                    offset += width;
                }
            } else if (this.owner.byteBuffer != null) {
                int num2 = 0;
                for (int index1 = 0; index1 < size; ++index1) {
                    int index2 = ((top + index1) * this.owner.width + left) * 4;
                    for (int index3 = 0; index3 < width; ++index3) {
                        numArray[num2++] = ByteConverter.readInt32BigEndian(this.owner.byteBuffer, index2);
                        index2 += 4;
                    }
                }
            } else {
                // Partial rows are read from the stream one row at a time, each from its own byte
                // offset, with the same chunking.
                int length = width * 4;
                byte[] dst = com.aspose.slides.internal.color.BufferUtils.allocateBytes(length);
                int num = dst.length / 4 * 4;
                if (num == 0)
                    throw new com.aspose.slides.exceptions.OutOfMemoryException(
                            "The buffer allocated is too small to continue partial loading.");
                int num2 = 0;
                for (int index = 0; index < size; ++index) {
                    int num3 = num;
                    int offset = ((top + index) * this.owner.width + left) * 4;
                    for (int remaining = length; remaining > 0;) {
                        int count = SystemMath.min(remaining, num3);
                        this.owner.getStream().seek(offset, 0);
                        if (this.owner.getStream().read(dst, 0, count) != count)
                            throw new CacheReadException("Cannot read the cached color data. Cannot continue execution.");
                        offset += count;
                        remaining -= count;
                        num3 = count;
                        for (int index2 = 0; index2 < num3; index2 += 4)
                            numArray[num2++] = ByteConverter.readInt32BigEndian(dst, index2);
                    }
                }
            }
            // With a color map set, every loaded pixel is converted before it reaches the sink.
            if (this.owner.getSource() != null)
                convertColors(numArray);
            // The sink receives the region, its top-left as start and (right, bottom) as end.
            pixelSink.processPixels(readRegion.copy(), numArray, readRegion.getLocation().copy(),
                    new IntPoint2(right, bottom));
        }

        /**
         * Each color is mapped through a CachedColorMap wrapping the owner's source, then turned
         * back with that source's unmap, in place.
         */
        private void convertColors(int[] colors) {
            ColorMap transform = this.owner.getSource();
            CachedColorMap map = new CachedColorMap(transform);
            for (int index = 0; index < colors.length; ++index)
                colors[index] = transform.unmap(map.map(colors[index]));
        }
    }
}
