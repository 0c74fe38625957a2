/*
 * Builds an offset contour from a closed Ring. The constructor walks each corner and adds the two
 * neighbouring segment directions to get a bisector. It then makes an Edge from the corner point
 * outward along the perpendicular of that bisector, with length equal to the stroke times a miter
 * factor, and puts every edge in its own EdgeGroup. relax runs repeated passes: any two
 * neighbouring edges of different groups that intersect have their groups merged, then every group
 * relaxes itself, until a pass records no merge. Finally it drops groups that report no edges.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.util.Iterator;

class ContourBuilder {
    private Ring polygon;
    /**
     * Edges are kept in corner order; relax compares each edge with its successor, so this order
     * is the adjacency of the outline.
     */
    private List<Edge> faces = new List<Edge>();
    private List<EdgeGroup> edges = new List<EdgeGroup>();

    public ContourBuilder(Ring polygon, float stroke) {
        this.polygon = polygon;

        // Edges are numbered from 0 in creation order.
        long id = 0;
        for (int i = 1; i < polygon.getPointCount(); i++) {
            // The last point is treated as a repeat of the first. With 5 points, i runs 1..4,
            // giving corners 1, 2, 3 and 0; at i = 4 the trailing point is 3 and the next is 1, so
            // corner 0 sees its true neighbours and the ring yields one edge fewer than its point
            // count.
            int current = i % (polygon.getPointCount() - 1);
            int trailing = i - 1;
            int next = current + 1;

            Vector2 segmentA = Vector2.subtract(polygon.getPoint(current).getPosition(), polygon.getPoint(trailing).getPosition()).normalized().copy();
            Vector2 segmentB = Vector2.subtract(polygon.getPoint(next).getPosition(), polygon.getPoint(current).getPosition()).normalized().copy();

            Vector2 bisector = Vector2.add(segmentA, segmentB).normalized().copy();
            // The bisector rotated a quarter turn counterclockwise, which is the direction the
            // corner is offset along.
            Vector2 normal = new Vector2(-bisector.getY(), bisector.getX());

            // Miter length scale for the corner
            float factor = 1.0f / (float) SystemMath.sqrt((1.0f - (-segmentA.getX() * segmentB.getX() + -segmentA.getY() * segmentB.getY())) / 2.0);

            // The outer end is corner + normal * stroke * factor. The factor is 1 where the path
            // runs straight on (dot of reversed A with B is -1) and about 1.414 at a right angle
            // (dot 0), so sharper corners reach further out.
            Edge edge = new Edge(id++, polygon.getPoint(current).getPosition().copy(), Vector2.add(polygon.getPoint(current).getPosition(), Vector2.multiply(Vector2.multiply(normal, stroke), factor)).copy(), polygon.getPoint(current).getDepth());
            faces.addItem(edge);

            EdgeGroup group = new EdgeGroup();
            edges.addItem(group);
            edge.setOwner(group);
        }

        // The final edge was built at point 0 and given that point's depth; when its index reads
        // 0, it is replaced by the depth of the ring's closing point.
        if (faces.get_Item(faces.size() - 1).getIndex() == 0) {
            faces.get_Item(faces.size() - 1).setIndex(polygon.getPoint(polygon.getPointCount() - 1).getDepth());
        }
    }

    final void relax() {
        boolean d = false;
        {
            // Each pass tests every neighbour pair and then relaxes every group; passes repeat
            // until one records no merge.
            for (; ; ) {
                d = false;
                int nCount = faces.size();
                for (int i = 0; i < nCount; i++) {
                    Edge edge = faces.get_Item(i);

                    // The modulo wraps the last edge back to the first, closing the outline.
                    Edge next = faces.get_Item((i + 1) % nCount);

                    // Edges that already share a group are not tested again.
                    if (edge.getOwner() != next.getOwner()) {
                        Vector2 ip = new Vector2();
                        // The one-element array serves as an out parameter for the intersection
                        // point.
                        Vector2 vec[] = new Vector2[]{ip};
                        boolean is = edge.intersects(next, vec);
                        vec[0].copyTo(ip);
                        if (is) {
                            edge.getOwner().mergeFrom(next.getOwner());
                            d = true;
                        }
                    }
                }

                {
                    Iterator iterator = edges.iterator();
                    try {
                        while (iterator.hasNext()) {
                            ((EdgeGroup) iterator.next()).relax();
                        }
                    } finally {
                        if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                            ((IDisposable) iterator).dispose();
                        }
                    }
                }

                if (!d) {
                    break;
                }
            }
        }

        // Empty groups are gathered first and removed afterwards, so edges is not changed while it
        // is being iterated.
        List<EdgeGroup> expired = new List<EdgeGroup>();

        {
            Iterator iterator = edges.iterator();
            try {
                while (iterator.hasNext()) {
                    EdgeGroup group = (EdgeGroup) iterator.next();
                    if (!group.hasEdges()) {
                        expired.addItem(group);
                    }
                }
            } finally {
                if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        {
            Iterator iterator = expired.iterator();
            try {
                while (iterator.hasNext()) {
                    EdgeGroup group = (EdgeGroup) iterator.next();
                    edges.removeItem(group);
                }
            } finally {
                if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }

    public final List<Edge> getFaces() {
        return faces;
    }

    public final List<EdgeGroup> getEdges() {
        return edges;
    }

    public final Ring getPolygon() {
        return polygon;
    }
}
