package com.aspose.slides.internal.path4;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.geometry4.Segment;
import com.aspose.slides.internal.path2.PathItem;

import java.util.LinkedList;
import java.util.List;

/**
 * Walk state for a custom line cap: besides the cursor it holds the cap outline split into
 * subpaths and segments, and where the cap meets the path.
 */
class PathContext extends PathCursor {
    /** Last point handed to setCurrentPoint. */
    public float x;
    public float y;
    /** Set once a point lies farther than maxDistance from the origin; never cleared. */
    public boolean found;
    /** Distance from the origin at which the path leaves the cap; 0 turns the check off. */
    public float maxDistance;
    /** The point the cap is anchored on. */
    public float originX;
    public float originY;
    /** Scale applied to offsets along the path normal. */
    public float step;
    /** Negated distance of the cap's lowest crossing with the y axis. */
    public float rotation;
    /** Where the path crosses the circle of radius maxDistance, or null. */
    public PointD intersection;
    /** The origin projected towards the first item's end point, or null. */
    public PointD startPoint;
    /** Items of the moved start point. */
    public LinkedList<PathItem> items = new LinkedList<PathItem>();
    /** The cap outline as one flattened path, split into subpaths below. */
    public CompositeShape capPath;
    /** The cap outline, one entry per subpath; segments and closedFlags share its index. */
    public List<CompositeShape> subpaths;
    public List<List<Segment>> segments;
    public List<Boolean> closedFlags;
    /** Whether the subpath of the lowest y-axis crossing is closed. */
    public boolean nearestClosed;
}
