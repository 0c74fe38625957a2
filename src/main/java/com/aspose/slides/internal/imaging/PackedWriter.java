package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * Takes the packed (raw) data read from an image, one region at a time.
 */
public interface PackedWriter {
    /**
     * Takes the packed rows of the region. start is the region's top-left point and end its
     * (right, bottom) point.
     */
    void writePacked(IntRectangle region, byte[] data, IntPoint2 start, IntPoint2 end);
}
