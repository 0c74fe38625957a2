package com.aspose.slides.internal.font2;

/**
 * The y axis as projection or freedom vector: a point is measured by its y coordinate and moved
 * along y, which marks it as touched in y (the flags IUP[y] reads).
 */
public class ProjectionY extends Transform {

    @Override
    public double project(double x, double y) {
        return y;
    }

    @Override
    public void accumulate(GlyphOutline target, int index, double amount) {
        target.ys[index] += amount;
        target.marked[index] = true;
    }
}
