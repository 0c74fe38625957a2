package com.aspose.slides;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;

/**
 * Grows a bounding box to take in coordinates. The box is passed in a one-element array and is
 * replaced by the grown box; a coordinate already inside leaves it unchanged.
 */
final class BoundsHelper {
    private BoundsHelper() {
    }

    /** Widens the box so that x lies on or inside its left and right edges. */
    static void includeX(FloatRectangle[] box, float x) {
        FloatRectangle r = box[0];
        box[0] = FloatRectangle.fromLTRB(Math.min(r.getLeft(), x), r.getTop(), Math.max(r.getRight(), x), r.getBottom());
    }

    /** Heightens the box so that y lies on or inside its top and bottom edges. */
    static void includeY(FloatRectangle[] box, float y) {
        FloatRectangle r = box[0];
        box[0] = FloatRectangle.fromLTRB(r.getLeft(), Math.min(r.getTop(), y), r.getRight(), Math.max(r.getBottom(), y));
    }

    /** Grows the box in both directions so that the point lies on or inside it. */
    static void includePoint(FloatRectangle[] box, PointD point) {
        includeX(box, point.getX());
        includeY(box, point.getY());
    }
}
