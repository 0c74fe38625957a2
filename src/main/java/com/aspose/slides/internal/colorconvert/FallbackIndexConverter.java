package com.aspose.slides.internal.colorconvert;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * Converts pixels of up to 16 bits through the caller's fallback index table (color model 2):
 * each source pixel value is replaced by its table entry. Entries the destination depth cannot hold
 * become the fallback index.
 */
public class FallbackIndexConverter extends IndexedPaletteRemapper {
    @Override
    protected void initTables() {
        if (this.intLookup == null) {
            throw new ArgumentNullException("fallbackIndexTable");
        }
        if (this.channelCount > 16) {
            throw new ArgumentOutOfRangeException("sourceFormat", "The fallback index table supports at most 16 bits per source pixel.");
        }
        this.indexMap = new int[1 << this.channelCount];
        this.intLookup.convert(this.indexMap, this.sourceBitDepth, this.colorModel);
        if (this.componentBits < 31) {
            int destinationCount = 1 << this.componentBits;
            for (int i = 0; i < this.indexMap.length; i++) {
                if (this.indexMap[i] < 0 || this.indexMap[i] >= destinationCount) {
                    this.indexMap[i] = this.scale;
                }
            }
        }
    }
}
