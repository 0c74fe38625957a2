/*
 * A transform along one direction: project returns the component of a point along the vector.
 * accumulate shifts one outline point by a fraction of the vector and flags that point as visited
 * and marked.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.ms.System.SystemMath;

public class VectorProjection extends Transform {
    private UnitVector vector;
    private double norm;

    public VectorProjection(UnitVector vector) {
        this.vector = vector;
        // The length is fixed at construction; for a normalized vector it is 1, so project is then
        // a plain dot product.
        norm = SystemMath.sqrt(this.vector.getX() * this.vector.getX() + this.vector.getY() * this.vector.getY());
    }

    @Override
    public double project(double x, double y) {
        return (x * vector.getX() + y * vector.getY()) / norm;
    }

    @Override
    public void accumulate(GlyphOutline target, int index, double percentage) {
        double x = vector.getX() * percentage;
        double y = vector.getY() * percentage;
        target.xs[index] += x;
        target.ys[index] += y;
        target.visited[index] = true;
        target.marked[index] = true;
    }
}
