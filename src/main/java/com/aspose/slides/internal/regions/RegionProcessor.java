package com.aspose.slides.internal.regions;

import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * Does its work on one rectangular region of an image at a time.
 */
public interface RegionProcessor {
    void process(IntRectangle region);
}
