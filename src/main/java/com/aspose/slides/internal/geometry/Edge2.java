/*
 * Represents a segment between two Point2D2 vertices that can border at most two triangles. The
 * triangles are held in a two-slot array that Triangle's constructor writes into directly. Marking
 * the edge constrained registers it with both vertices' markers, and unmarking it removes it
 * again. The squared length is computed once and drives ordering in two ways: compareTo allows a
 * relative tolerance, while EdgeComparer compares exactly.
 */
package com.aspose.slides.internal.geometry;

import java.util.Comparator;

final class Edge2 implements Comparable {
    private Point2D2[] vertices;

    public final Point2D2[] getVertices() {
        return vertices;
    }

    private Triangle[] triangles;

    public final Triangle[] getTriangles() {
        return triangles;
    }


    private boolean constrained;

    public final boolean isConstrained() {
        return constrained;
    }

    /**
     * Markers are registered or unregistered only when the value actually changes, so setting the
     * same value twice never adds the edge to a marker a second time.
     */
    public final void setConstrained(boolean value) {
        if (constrained != value) {
            if (value) {
                getVertices()[0].getMarker().addEdge(this);
                getVertices()[1].getMarker().addEdge(this);
            } else {
                getVertices()[0].getMarker().removeEdge(this);
                getVertices()[1].getMarker().removeEdge(this);
            }

            constrained = value;
        }
    }


    private double lengthSquared;

    public final double getLengthSquared() {
        return lengthSquared;
    }

    public Edge2(Point2D2 v1, Point2D2 v2) {
        vertices = new Point2D2[]{v1, v2};
        triangles = new Triangle[]{null, null};
        constrained = false;
        // The squared length is stored once and is not recomputed later, even if a vertex moves.
        lengthSquared = computeLengthSquared(v1, v2);
    }

    private double computeLengthSquared(Point2D2 v1, Point2D2 v2) {
        double vx = v2.getX() - v1.getX();
        double vy = v2.getY() - v1.getY();
        return vx * vx + vy * vy;
    }

    /**
     * Returns the slot that does not hold triangle, or null when triangle is in neither slot. A
     * null argument matches an empty slot, so with slots {null, t} the result is t.
     */
    public final Triangle getOtherTriangle(Triangle triangle) {
        if (getTriangles()[0] == triangle) {
            return getTriangles()[1];
        } else if (getTriangles()[1] == triangle) {
            return getTriangles()[0];
        } else if ((getTriangles()[0] == null) && (getTriangles()[1] == null)) {
        } else if (triangle == null) {
        }

        return null;
    }

    /**
     * Returns the single filled slot. When both slots are empty, or both are filled, the result is
     * null.
     */
    public final Triangle getUnpairedTriangle() {
        if ((getTriangles()[0] == null) && (getTriangles()[1] != null)) {
            return getTriangles()[1];
        } else if ((getTriangles()[0] != null) && (getTriangles()[1] == null)) {
            return getTriangles()[0];
        } else if ((getTriangles()[0] == null) && (getTriangles()[1] == null)) {
            return null;
        } else if ((getTriangles()[0] != null) && (getTriangles()[1] != null)) {
        }

        return null;
    }

    public final int compareLengthTo(Edge2 other) {
        // Geometry.isEqualRelative judges equality with 1e-07 as its tolerance, so this order can
        // tie edges that EdgeComparer keeps apart.
        if (Geometry.isEqualRelative(getLengthSquared(), other.getLengthSquared(), 1e-07)) {
            return 0;
        } else if (getLengthSquared() > other.getLengthSquared()) {
            return 1;
        } else {
            return -1;
        }
    }


    private Edge2 next;

    final Edge2 getNext() {
        return next;
    }

    final void setNext(Edge2 value) {
        next = value;
    }

    @Override
    public int compareTo(Object obj) {
        return compareLengthTo((Edge2) obj);
    }


    static final class EdgeComparer
            implements Comparator {

        public final int compareLengths(Edge2 xEdge, Edge2 yEdge) {
            // Squared lengths are compared exactly here, with no tolerance.
            if (xEdge.getLengthSquared() == yEdge.getLengthSquared()) {
                return 0;
            }

            if (xEdge.getLengthSquared() > yEdge.getLengthSquared()) {
                return 1;
            }

            return -1;
        }

        @Override
        public int compare(Object x, Object y) {
            return compareLengths((Edge2) x, (Edge2) y);
        }
    }

}
