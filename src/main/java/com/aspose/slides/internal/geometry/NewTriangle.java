package com.aspose.slides.internal.geometry;

/**
 * A triangle recorded for a later change of the mesh: three vertices and the three edges joining
 * them, in any order. create builds the real triangle, which then claims a free slot on each edge.
 */
final class NewTriangle {
    private final Point2D2 v1;
    private final Point2D2 v2;
    private final Point2D2 v3;
    private final Edge2 e1;
    private final Edge2 e2;
    private final Edge2 e3;

    public NewTriangle(Point2D2 v1, Point2D2 v2, Point2D2 v3, Edge2 e1, Edge2 e2, Edge2 e3) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.e1 = e1;
        this.e2 = e2;
        this.e3 = e3;
    }

    public final Triangle create() {
        return new Triangle(v1, v2, v3, e1, e2, e3);
    }
}
