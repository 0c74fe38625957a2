package com.aspose.slides.internal.outline;

import com.aspose.slides.internal.curves.PathAlignment;
import com.aspose.slides.internal.drawing2.PointD;

/**
 * Where a line cap or join sits: the end point of the path and the offset normals of the stroke
 * there.
 */
public class ShapeContext {
    public final PointD location;
    public final NormalPair size;

    public ShapeContext(PointD location, NormalPair size) {
        this.location = location;
        this.size = size;
    }

    /**
     * The context at (x, y) for a path running in the direction (dx, dy).
     */
    public static ShapeContext create(PathAlignment alignment, float x, float y, float dx, float dy) {
        return new ShapeContext(new PointD(x, y), alignment.getNormalVector(dx, dy));
    }

    /**
     * The context at the point at, for a path whose direction there points towards the point
     * towards.
     */
    public static ShapeContext fromPoints(PathAlignment alignment, PointD at, PointD towards) {
        return create(alignment, at.getX(), at.getY(), towards.getX() - at.getX(), towards.getY() - at.getY());
    }
}
