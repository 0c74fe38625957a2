package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;

/**
 * Point helpers for rescaling laid-out glyphs. Used together as
 * {@code transform(origin, scaleAround(p + origin, scale))}, they scale p by scale about the point
 * -origin, so a scale of 1 leaves p where it is.
 */
final class AxisGeometry {
    private AxisGeometry() {
    }

    /**
     * Takes the point back by origin (inference from the one caller: it undoes the shift that was
     * added before scaling).
     */
    static PointD transform(PointD origin, PointD point) {
        return PointD.difference(point, origin);
    }

    /**
     * Scales the point about the coordinate origin.
     */
    static PointD scaleAround(PointD point, double scale) {
        return new PointD(point.getX() * scale, point.getY() * scale);
    }
}
