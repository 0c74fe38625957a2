package com.aspose.slides.internal.jpegio;

import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * A scan reader that brings one region of the image into its target, as the baseline,
 * progressive and tiled readers do.
 */
public interface ShapeCollection {
    void encode(IntRectangle rect);
}
