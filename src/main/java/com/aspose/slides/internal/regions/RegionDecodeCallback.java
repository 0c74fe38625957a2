package com.aspose.slides.internal.regions;

import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * Decodes one block region of a scan at the given block position for the requested extent.
 * Returns the decoded samples, or null when they were passed on directly.
 */
public interface RegionDecodeCallback {
    int[] decodeScanRegion(int regionId, int blockX, int blockY, IntRectangle extent);
}
