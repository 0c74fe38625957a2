/*
 * Holds one polyline outline as a list of PathNode points, along with its hole rings, an
 * orientation code, closed and reversed flags, and bounding corners. removeShortEdges,
 * removeDegeneratePoints, ensureOrientation and translatePoints edit the point list in place. Only
 * removeShortEdges and translatePoints recompute the corners; addPoint leaves them as they were.
 * toSegments writes the ring and then every hole into one CompositeShape.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.ms.System.SystemMath;

public final class Ring implements IGenericEnumerable<PathNode> {
    private int orientation;

    public final int getOrientation() {
        return orientation;
    }

    public final void setOrientation(int value) {
        orientation = value;
    }

    private boolean closed;

    public final boolean isClosed() {
        return closed;
    }

    private void setClosed(boolean value) {
        closed = value;
    }

    private boolean reversed;

    public final boolean isReversed() {
        return reversed;
    }

    private void setReversed(boolean value) {
        reversed = value;
    }


    private Vector2 minCorner = new Vector2();

    public final Vector2 getMinCorner() {
        return minCorner.copy();
    }

    private void setMinCorner(Vector2 value) {
        minCorner = value.copy();
    }

    private Vector2 maxCorner = new Vector2();

    public final Vector2 getMaxCorner() {
        return maxCorner.copy();
    }

    private void setMaxCorner(Vector2 value) {
        maxCorner = value.copy();
    }

    private RegionBuilder mode;

    private List<PathNode> points = new List<PathNode>();

    public final int getPointCount() {
        return points.size();
    }

    public final PathNode getPoint(int i) {
        return points.get_Item(i);
    }


    private List<Ring> holes = new List<Ring>();

    public Ring(RegionBuilder m) {
        mode = m;
        setOrientation(0);
        setClosed(false);
        setReversed(false);
    }

    public final void addPoint(PathNode p) {
        points.addItem(p);
    }

    public final void close() {
        setClosed(true);
    }

    @Override
    public final IGenericEnumerator<PathNode> iterator() {
        return points.iterator();
    }

    public final boolean isContainedIn(Ring r) {
        // Compares bounding boxes with strict inequalities, so a ring whose box touches r's box on
        // any side does not count as contained.
        return getMinCorner().getX() > r.getMinCorner().getX() &&
                getMinCorner().getY() > r.getMinCorner().getY() &&
                getMaxCorner().getX() < r.getMaxCorner().getX() &&
                getMaxCorner().getY() < r.getMaxCorner().getY();
    }

    public final void ensureOrientation() {
        Vector2 t1;
        Vector2 t2;

        float area = 0;

        // Sums (x2 - x1) * (y2 + y1) over consecutive points. For (0,0),(1,0),(1,1),(0,1),(0,0),
        // only the step from (1,1) to (0,1) contributes, giving -2.
        for (int i = 0; i < points.size() - 1; i++) {
            t1 = points.get_Item(i).getPosition().copy();
            t2 = points.get_Item(i + 1).getPosition().copy();
            area += (t2.getX() - t1.getX()) * (t2.getY() + t1.getY());
        }

        // Orientation 1 needs a sum that is not positive and orientation 2 one that is not
        // negative; any other code never reverses. Once set, reversed is never cleared here.
        if ((getOrientation() == 1) && (area > 0)) {

            points.reverse();
            setReversed(true);
        } else if ((getOrientation() == 2) && (area < 0)) {
            points.reverse();
            setReversed(true);
        }
    }

    public final void removeShortEdges() {
        // Drops each point lying within distance 1 of the point before it. The i-- makes the
        // following point be checked against the same predecessor.
        for (int i = 1; i < points.size(); i++) {
            if (Vector2.subtract(points.get_Item(i).getPosition(), points.get_Item(i - 1).getPosition()).length() < 1) {
                points.removeAt(i--);
            }
        }
        // A closed ring gets a copy of its first point appended when its last point no longer
        // coincides with the first. This reads point 0, so at least one point must remain.
        if (isClosed() && !Intersector.coincide(points.get_Item(0).getPosition().copy(), points.get_Item(points.size() - 1).getPosition().copy())) {
            points.addItem(new PathNode(points.get_Item(0).getPosition().copy(), 1));
        }

        updateBounds();
    }

    public final void removeDegeneratePoints() {
        Vector2 p1;
        Vector2[] out;
        boolean focus1;
        Vector2 sp1;
        Vector2 sp2;
        Vector2 sp3;
        Vector2 sp4;
        int t1;
        int t2;
        int t3;

        // A closing point equal to the first does not count as an extra edge. Rings with fewer
        // than four edges are left unchanged.
        int edgeCount = !Intersector.coincide(points.get_Item(0).getPosition().copy(), points.get_Item(points.size() - 1).getPosition().copy()) ? points.size() : points.size() - 1;
        if (edgeCount < 4) {
            return;
        }

        for (int i = 0; i < edgeCount && edgeCount >= 4; i++) {
            p1 = new Vector2();
            t1 = (i + 1) % edgeCount;
            t2 = (i + 2) % edgeCount;
            t3 = (i + 3) % edgeCount;

            sp1 = points.get_Item(i).getPosition().copy();
            sp2 = points.get_Item(t1).getPosition().copy();
            sp3 = points.get_Item(t2).getPosition().copy();
            sp4 = points.get_Item(t3).getPosition().copy();
            {
                out = new Vector2[]{p1};
                // Tests the segment from point i to i+1 against the one from i+2 to i+3. If they
                // cross, point i+1 moves to the crossing and point i+2 is removed, so the path
                // runs from i through the crossing to the old i+3.
                focus1 = Intersector.intersectSegments(sp1, sp2, sp3, sp4, out);
                out[0].copyTo(p1);
            }

            if (focus1) {
                points.get_Item(t1).setPosition(p1.copy());
                points.removeAt(t2);
                --edgeCount;
            }
        }
    }

    public final void translatePoints(Vector2 offset) {
        for (PathNode node : points) {
            // Shifts x by -offset.x and mirrors y about offset.y: (3, 2) with offset (1, 10)
            // becomes (2, 8).
            node.setPosition(new Vector2(node.getPosition().getX() - offset.getX(), offset.getY() - node.getPosition().getY()));
        }

        updateBounds();
    }


    public final void addHole(Ring hole) {
        holes.addItem(hole);
    }

    public final List<Ring> getHoles() {
        return holes;
    }

    public final CompositeShape toSegments() {
        CompositeShape segments = new CompositeShape();
        appendSegments(segments);
        return segments;
    }

    private void appendSegments(CompositeShape segments) {
        // Adds one line per consecutive pair of points, so n points give n - 1 lines. The subpath
        // is then closed or left open according to closed.
        for (int i = 0; i < points.size() - 1; i++) {
            segments.addLine(
                    points.get_Item(i).getX(),
                    points.get_Item(i).getY(),
                    points.get_Item(i + 1).getX(),
                    points.get_Item(i + 1).getY()
            );
        }
        if (isClosed()) {
            segments.close();
        } else {
            segments.open();
        }

        // Holes are written after the outer ring into the same shape, and each hole recurses into
        // its own holes.
        for (Ring hole : holes) {
            hole.appendSegments(segments);
        }
    }

    private void updateBounds() {
        // Starting from +infinity and -infinity lets the first point set both corners; an empty
        // ring keeps these infinite bounds.
        setMinCorner(new Vector2(Float.POSITIVE_INFINITY));
        setMaxCorner(new Vector2(Float.NEGATIVE_INFINITY));
        if (points.size() == 0) {
            return;
        }

        for (PathNode node : points) {
            setMinCorner(new Vector2(
                    SystemMath.min(getMinCorner().getX(), node.getX()),
                    SystemMath.min(getMinCorner().getY(), node.getY())
            ));

            setMaxCorner(new Vector2(
                    SystemMath.max(getMaxCorner().getX(), node.getX()),
                    SystemMath.max(getMaxCorner().getY(), node.getY())
            ));
        }
    }


    public final RegionBuilder getMode() {
        return mode;
    }
}
