package com.aspose.slides.internal.tiff;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imagesource.LoadCallback;
import com.aspose.slides.internal.imagingexceptions.MemoryLimitException;
import com.aspose.slides.internal.io3.MemoryLimit;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.internal.tiffio.TiffDataReader;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Base for strip and tile decoders.
 */
public abstract class TiffStripImage extends RawDataConverter {
    protected TiffStripImage(TiffFrameOptions options, int width, int height) {
        super(options, width, height);
        // Offsets and byte counts pair by index, so both arrays must be present and have the same
        // length, or construction fails.
        if (this.itemOffsets == null || this.itemByteCounts == null) {
            throw new ArgumentOutOfRangeException(
                    "Cannot read image data. The strip/tile offset counts or strip/tile byte counts were undefined.");
        }
        if (this.itemOffsets.length != this.itemByteCounts.length) {
            throw new ArgumentOutOfRangeException(
                    "Cannot read image data. The strip/tile offset counts and strip/tile byte counts array lengths are not equal.");
        }
    }

    public abstract void decodeImage(TiffDataReader dataStream, IntRectangle region, LoadCallback callback);

    public void checkMemoryLimit(long estimatedMemoryUsage) {
        final long ratio = MemoryLimit.getPartCount(estimatedMemoryUsage, getOptions().getMaxBufferSize());
        // A ratio of exactly 1 is still accepted. Only a larger one throws, reporting both the
        // estimate and the limit.
        if (ratio > 1) {
            throw new MemoryLimitException(StringHelper
                    .format("The required amount of memory {0} exceeds memory allocation limit {1} for TIFF reader",
                            estimatedMemoryUsage, getOptions().getMaxBufferSize()), ratio);
        }
    }

}
