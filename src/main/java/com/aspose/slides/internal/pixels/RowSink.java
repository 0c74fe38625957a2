package com.aspose.slides.internal.pixels;

import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * Loads the rows of one region of an image and passes their pixels on.
 */
public interface RowSink {
    void load(IntRectangle region);
}
