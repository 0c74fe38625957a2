/*
 * Gives two-sided normals of fixed length scale, perpendicular to the direction, with the second
 * side opposite the first. A zero direction gives zero on both sides.
 */
package com.aspose.slides.internal.curves;

import com.aspose.slides.internal.outline.NormalPair;

public class UniformAlignment extends AbstractPathAlignment
{
    private final float scale;

    public UniformAlignment(float scale) {
        this.scale = scale;
    }

    @Override
    public NormalPair getNormalVector(float x, float y) {
        NormalPair normalPair = new NormalPair();
        float denominator = x * x + y * y;
        if (denominator == 0.0F) {
            normalPair.firstX = 0.0F;
            normalPair.firstY = 0.0F;
        } else {
            float divisor = (float) Math.sqrt(denominator);
            // For (3, 4) and scale 2.5, the first side is (2, -1.5) and the second is (-2, 1.5).
            normalPair.firstX = y * this.scale / divisor;
            normalPair.firstY = -(x * this.scale) / divisor;
        }
        normalPair.secondX = -normalPair.firstX;
        normalPair.secondY = -normalPair.firstY;
        return normalPair;
    }
}
