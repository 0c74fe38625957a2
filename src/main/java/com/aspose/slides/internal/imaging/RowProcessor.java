package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * Takes the raw (packed) rows loaded from a raster, one region at a time.
 */
public interface RowProcessor {
    /**
     * Takes the packed rows of the region. start is the region's top-left point and end its
     * (right, bottom) point.
     */
    void processRawBytes(IntRectangle rect, byte[] buffer, IntPoint2 start, IntPoint2 end);
}
