package com.aspose.slides.internal.colorconvert;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io3.CachedPixelSource;

/**
 * Converts indexed pixels of 1, 2, 4 or 8 bits to indexed pixels of the same or another depth.
 * Each source index goes through a map: the caller's index map when one is given, otherwise the
 * destination entry nearest to the source palette color. Indices the destination cannot hold
 * become the fallback index.
 */
public class IndexedPaletteRemapper extends ColorConverterBase {
    /**
     * The destination index of each source pixel value.
     */
    protected int[] indexMap;

    @Override
    protected void initTables() {
        int sourceCount = 1 << this.channelCount;
        int destinationCount = 1 << this.componentBits;
        this.indexMap = new int[sourceCount];
        if (this.lookupTable != null) {
            byte[] map = convertIndexed(this.lookupTable, this.sourceBitDepth, this.colorModel, sourceCount, destinationCount);
            for (int i = 0; i < sourceCount; i++) {
                this.indexMap[i] = map[i] & 0xFF;
            }
            return;
        }
        if (this.palette == null) {
            throw new ArgumentNullException("sourcePalette", "The source palette must exist for bits count <= 8.");
        }
        if (this.colorTable == null) {
            throw new ArgumentNullException("destinationColorPalette", "The destination palette must exist for bits count <= 8.");
        }
        int[] entries = expandPalette(this.palette, this.channelCount).getArgbEntries();
        CachedPixelSource nearest = new CachedPixelSource(this.colorTable);
        int maxIndex = Math.min(this.colorTable.getCount(), destinationCount) - 1;
        for (int i = 0; i < sourceCount; i++) {
            int destinationIndex = nearest.lookupIndex(entries[i]);
            this.indexMap[i] = destinationIndex > maxIndex ? this.scale : destinationIndex;
        }
    }

    @Override
    protected void convertRows(byte[] data, int index, int bitOffset, int pixelCount, int rowCount, byte[] outputData, int outputIndex, int outputLineSize) {
        int sourceBit = bitOffset & 7;
        int destinationBit = ((bitOffset / this.channelCount) * this.componentBits) & 7;
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int source = ((index + lineSize * rowIndex) << 3) + sourceBit;
            int destination = ((outputIndex + outputLineSize * rowIndex) << 3) + destinationBit;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                writeBits(outputData, destination, this.componentBits, this.indexMap[readBits(data, source, this.channelCount)]);
                source += this.channelCount;
                destination += this.componentBits;
            }
        }
    }
}
