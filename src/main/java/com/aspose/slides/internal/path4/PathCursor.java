package com.aspose.slides.internal.path4;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.StrokeFillPaths;
import com.aspose.slides.internal.path2.PathItemList;

/**
 * The state of one walk over a path: the coordinates of the item being handled, the point the
 * cap is measured from (current), the end of the previous item (last), and the output built so
 * far.
 */
class PathCursor {
    /** Coordinates of the item being handled, as PathItem.getCoords gives them. */
    public float[] coords;
    /** The point the cap is measured from: the target of the last move. */
    public float currentX;
    public float currentY;
    /** End point of the previous item. */
    public float lastX;
    public float lastY;
    /** Distance from the current point at which the path is cut. */
    public float radius;
    /** Direction of the cap, or null while no handler set it. */
    public PointD tangent;
    /** The items written so far. */
    public PathItemList path = new PathItemList();
    /** Set once the cut is made; later items are then copied unchanged. */
    public boolean finished;
    /** The custom cap paths after rotation to the path, or null. */
    public StrokeFillPaths fillBounds;
}
