package com.aspose.slides.internal.colorconvert;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imagecore.ColorSource;
import com.aspose.slides.internal.io3.CachedPixelSource;

/**
 * Base for converters that map each source pixel to the nearest entry of the destination palette
 * and pack the indices, most significant bits first, into 1, 2, 4 or 8-bit destination pixels.
 */
public abstract class IndexPackerBase extends ColorConverterBase {
    /**
     * Finds the destination palette index nearest to a packed ARGB color.
     */
    protected NearestIndex colorMatcher;
    /**
     * The largest index the destination palette and depth can hold; larger ones become
     * fallbackIndex.
     */
    protected int maxIndex;
    /**
     * The index written for colors whose nearest index is above maxIndex.
     */
    protected int fallbackIndex;
    /**
     * Bits per destination pixel.
     */
    protected int bitsPerIndex;
    /**
     * Shift of the first index in a fresh output byte.
     */
    protected int initialShift;
    /**
     * Bytes per source pixel.
     */
    protected int bytesPerPixel;

    @Override
    protected void initTables() {
        if (this.colorTable == null) {
            throw new ArgumentNullException("destinationPalette", "The destination palette must exist for bits count <= 8.");
        }
        this.colorMatcher = new NearestIndex(this.colorTable);
        this.bitsPerIndex = this.componentBits;
        this.maxIndex = Math.min(this.colorTable.getCount(), 1 << this.bitsPerIndex) - 1;
        this.fallbackIndex = this.scale;
        this.initialShift = 8 - this.bitsPerIndex;
        this.bytesPerPixel = this.channelCount / 8;
    }

    @Override
    protected void convertRows(byte[] data, int index, int bitOffset, int pixelCount, int rowCount, byte[] outputData, int outputIndex, int outputLineSize) {
        // The first index goes to the bit position of the first converted pixel within its byte.
        int destinationBit = (bitOffset / this.channelCount) * this.bitsPerIndex;
        int startShift = this.initialShift - destinationBit % 8;
        packRows(data, index, bitOffset, pixelCount, rowCount, outputData, outputIndex, outputLineSize, startShift);
    }

    /**
     * Packs rowCount rows of pixelCount pixels; the first index of each row is shifted by
     * startShift.
     */
    protected abstract void packRows(byte[] source, int srcPos, int bitOffset, int w, int h, byte[] result, int resultPos, int p, int startShift);

    /**
     * The nearest-color lookup of a palette, cached per color.
     */
    protected static final class NearestIndex {
        private final CachedPixelSource source;

        NearestIndex(ColorSource palette) {
            this.source = new CachedPixelSource(palette);
        }

        public int findNearest(int argb) {
            return this.source.lookupIndex(argb);
        }
    }
}
