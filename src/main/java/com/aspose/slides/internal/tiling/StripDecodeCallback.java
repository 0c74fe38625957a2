package com.aspose.slides.internal.tiling;

import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * Decodes one strip of an image, at the given tile position, for the requested region. Returns
 * the decoded samples, or null when they were passed on directly.
 */
public interface StripDecodeCallback {
    int[] decodeStrip(int stripIndex, int tileX, int tileY, IntRectangle region);
}
