package com.aspose.slides.internal.regions;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * Receives the decoded pixels of one region of an image, with the region's first and
 * one-past-last corners.
 */
public interface RegionEncoder {
    void encode(IntRectangle region, byte[] data, IntPoint2 start, IntPoint2 end);
}
