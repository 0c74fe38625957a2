package com.aspose.slides.internal.tiling;

import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * Decodes the lines of one tile or strip of an image for the requested zone. Returns the decoded
 * samples, or null when they were passed on directly.
 */
public interface LineHandler {
    int[] decodeLine(int tileIndex, int stripIndex, int strideLength, IntRectangle zone);
}
