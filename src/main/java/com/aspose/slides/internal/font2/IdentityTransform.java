package com.aspose.slides.internal.font2;

/**
 * The x axis as projection or freedom vector: a point is measured by its x coordinate and moved
 * along x, which marks it as touched in x (the flags IUP[x] reads).
 */
public class IdentityTransform extends Transform {

    @Override
    public double project(double x, double y) {
        return x;
    }

    @Override
    public void accumulate(GlyphOutline target, int index, double amount) {
        target.xs[index] += amount;
        target.visited[index] = true;
    }
}
