package com.aspose.slides.internal.images;

import com.aspose.slides.internal.imaging.LongPoint;

/**
 * Copies of the value structures of the metafile images.
 */
public final class ArrayComparer {
    private ArrayComparer() {
    }

    /**
     * A new point with the same coordinates, so that changing one leaves the other as it is; null
     * for null.
     */
    public static LongPoint copyPoint(LongPoint point) {
        return point == null ? null : new LongPoint(point.getX(), point.getY());
    }
}
