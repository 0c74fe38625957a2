package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * Does its work on one region of an image at a time, as a dispatcher hands the regions over.
 */
public interface RegionHandler {
    void handle(IntRectangle region);
}
