/*
 * A value type holding three triangle vertices, each owned by the instance and overwritten by
 * copying rather than replaced. Duplication and the clone methods all build a new triangle and
 * fill it through copyFrom. Equality compares the vertices pairwise.
 */
package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

/**
 * This struct describes an triangle in 2D space.
 */
public class Triangle extends ValueBase {
    private PointD vertexA = new PointD();
    private PointD vertexB = new PointD();
    private PointD vertexC = new PointD();

    public final void copyVertexATo(PointD value) {
        value.copyTo(vertexA);
    }

    public final PointD getVertexB() {
        return vertexB;
    }

    public final void copyVertexBTo(PointD value) {
        value.copyTo(vertexB);
    }

    public final PointD getVertexC() {
        return vertexC;
    }

    public final void copyVertexCTo(PointD value) {
        value.copyTo(vertexC);
    }

    public void copyFrom(Triangle tri) {
        // Despite its name, this writes this triangle's vertices into tri, which is what duplicate
        // and CloneTo rely on.
        this.vertexA.copyTo(tri.vertexA);
        this.vertexB.copyTo(tri.vertexB);
        this.vertexC.copyTo(tri.vertexC);
    }

    public Triangle duplicate() {
        Triangle tri = new Triangle();
        // The new triangle receives copies of the vertex values, not shared point objects.
        copyFrom(tri);
        return tri;
    }

    @Override
    public Object clone() {
        return duplicate();
    }

    private boolean pointsEqual(Triangle t) {
        return ObjectUtil.areEqual(t.vertexA, vertexA) &&
                ObjectUtil.areEqual(t.vertexB, vertexB) &&
                ObjectUtil.areEqual(t.vertexC, vertexC);
    }

    @Override
    public boolean equals(Object obj) {
        // Null and non-Triangle arguments compare false; otherwise all three vertex pairs must be
        // equal under ObjectUtil.areEqual.
        if (ObjectUtil.areSame(null, obj))
            return false;
        if (ObjectUtil.areSame(this, obj))
            return true;
        if (!(obj instanceof Triangle))
            return false;
        return this.pointsEqual((Triangle) obj);
    }

    @Override
    public Object Clone() {
        return this.duplicate();
    }

    @Override
    public void CloneTo(Object o) {
        // Writes this triangle's vertices into o; an argument that is not a Triangle fails the
        // cast.
        this.copyFrom((Triangle) o);
    }
}
