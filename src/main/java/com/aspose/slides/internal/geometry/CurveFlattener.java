/*
 * Turns a CompositeShape's command and point arrays into a RegionBuilder of straight pieces, then
 * asks the builder to build the region. Each cubic Bezier is split by recursive midpoint
 * subdivision until it lies within a tolerance. The public entry points differ only in the closed
 * flag, anchor and tolerance they pass. An empty path yields null and nothing is built.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

public class CurveFlattener {
    public static RegionBuilder fromPath(CompositeShape path) {
        // 0.25 is the default largest allowed distance between a curve and the chord that replaces
        // it, in the points' coordinates.
        return fromPathWithTolerance(path, false, null, 0.25f);
    }

    public static RegionBuilder fromPathWithFill(CompositeShape path, boolean closed, Nullable<Vector2> anchor) {
        return fromPathWithTolerance(path, closed, anchor, 0.25f);
    }

    public static RegionBuilder fromPathWithTolerance(CompositeShape path, boolean closed, Nullable<Vector2> anchor, float tolerance) {
        RegionBuilder builder = flattenPath(path, tolerance);
        if (builder != null)
            builder.build(closed, anchor);
        return builder;
    }

    private static RegionBuilder flattenPath(CompositeShape path, float tolerance) {
        if (path.getCount() == 0)
            return null;

        RegionBuilder builder = new RegionBuilder();
        Vector2 point = new Vector2(0);
        for (int i = 0; i < path.getCount(); ++i) {
            byte command = path.getCommands()[i];
            // The low two bits select the command. 0 starts a figure and 1 adds a line end point.
            // 3 starts a cubic whose two control points and end point occupy this slot and the
            // next two. 2 is ignored.
            switch (command & 0xFF & 0x03) {
                case 0:
                    point = new Vector2(path.getPoints()[i]);
                    builder.addStartPoint(point.copy());
                    break;
                case 1:
                    point = new Vector2(path.getPoints()[i]);
                    builder.addEndPoint(point.copy());
                    break;
                case 3:
                    subdivideCubic(point.copy(), new Vector2(path.getPoints()[i]), new Vector2(path.getPoints()[i + 1]), new Vector2(path.getPoints()[i + 2]), builder, tolerance);
                    // Skips the other two cubic slots and rereads the command at the end point, so
                    // the close bit below comes from the curve's last point. point becomes that
                    // end point, so the next command continues from there.
                    i += 2;
                    command = path.getCommands()[i];
                    point = new Vector2(path.getPoints()[i]);
                    break;
            }

            // Bit 0x80 closes the current figure after its point has been added.
            if ((command & 0xFF & 0x80) == 0x80)
                builder.closeSegment();
        }

        return builder;
    }

    private static void subdivideCubic(Vector2 start, Vector2 control1, Vector2 control2, Vector2 end, RegionBuilder builder, float tolerance) {
        PathNode startNode = new PathNode(start.copy(), 2);
        PathNode endNode = new PathNode(end.copy(), 2);
        startNode.insertBefore(endNode);
        subdivideRecursive(startNode, control1.copy(), control2.copy(), endNode, tolerance, 0);
        // Walks parent links starting from the start node's parent. The start node is not added,
        // since its point is where the path already is.
        for (PathNode node = startNode.getParent(); node != null; node = node.getParent())
            builder.addSegment(node);
    }

    private static void subdivideRecursive(PathNode node1, Vector2 control1, Vector2 control2, PathNode node2, float tolerance, int depth) {
        // Caps recursion so splits happen at depths 0 to 15, at most 2^16 pieces per curve.
        if (depth > 15) return;
        Vector2 a = node1.getPosition().copy();
        Vector2 b = node2.getPosition().copy();
        // De Casteljau split at t = 0.5. points[0] and points[1] are the left half's controls,
        // points[3] and points[4] the right half's, and points[2] is the curve point at t = 0.5
        // that both halves share.
        Vector2 midpoint = Vector2.multiply(Vector2.add(control1, control2), 0.5f).copy();
        // The array comes pre-filled with default instances.
        Vector2[] points = (Vector2[]) SystemArray2.toJavaArray(SystemArray2.createInstance(TypeCasts.typeOf(Vector2.class), 5));
        Vector2.multiply(Vector2.add(a, control1), 0.5f).copyTo(points[0]);
        Vector2.multiply(Vector2.add(points[0], midpoint), 0.5f).copyTo(points[1]);
        Vector2.multiply(Vector2.add(b, control2), 0.5f).copyTo(points[4]);
        Vector2.multiply(Vector2.add(points[4], midpoint), 0.5f).copyTo(points[3]);
        Vector2.multiply(Vector2.add(points[1], points[3]), 0.5f).copyTo(points[2]);
        // Stops when a split reproduces the current control points, for example when all four
        // points coincide, since further splits would add nothing.
        if ((Intersector.pointsEqual(control1.copy(), points[0].copy()) && Intersector.pointsEqual(control2.copy(), points[1].copy())) || (Intersector.pointsEqual(control1.copy(), points[3].copy()) && Intersector.pointsEqual(control2.copy(), points[4].copy())))
            return;
        // The first level always splits. Deeper levels split only while isFlatEnough reports the
        // midpoint more than the tolerance off the chord. The middle node goes between node1 and
        // node2, and the left half is refined before the right.
        if (depth == 0 || isFlatEnough(a.copy(), b.copy(), points[2].copy(), tolerance)) {
            PathNode middle = new PathNode(points[2].copy(), 2);
            node1.insertBefore(middle);
            subdivideRecursive(node1, points[0].copy(), points[1].copy(), middle, tolerance, depth + 1);
            subdivideRecursive(middle, points[3].copy(), points[4].copy(), node2, tolerance, depth + 1);
        }
    }

    // True when p2 lies farther than the tolerance from the line through p0 and p1.
    private static boolean isFlatEnough(Vector2 p0, Vector2 p1, Vector2 p2, float tolerance) {
        // Point-to-line distance in cross-product form, compared without dividing. Example: a =
        // (0,0), b = (10,0), p2 = (5,1) gives 10 > 0.25 × 10, a distance of 1.
        return SystemMath.abs((p1.getY() - p0.getY()) * p2.getX() - (p1.getX() - p0.getX()) * p2.getY() + p1.getX() * p0.getY() - p1.getY() * p0.getX())
                > (tolerance * (float) SystemMath.sqrt(SystemMath.pow(p1.getY() - p0.getY(), 2.0) + SystemMath.pow(p1.getX() - p0.getX(), 2.0)));
    }
}
