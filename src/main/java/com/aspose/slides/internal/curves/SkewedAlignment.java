/*
 * Gives two-sided normals for a direction: the direction is rotated a quarter turn, scaled by
 * scale, and stretched per axis by skewX and skewY. A zero direction gives zero on both sides.
 */
package com.aspose.slides.internal.curves;

import com.aspose.slides.internal.outline.NormalPair;

public class SkewedAlignment extends AbstractPathAlignment
{
    private final float scale;
    private final float skewX, skewY;

    public SkewedAlignment(float scale, float skewX, float skewY) {
        this.scale = scale;
        this.skewX = skewX;
        this.skewY = skewY;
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
            // For (0, 2), scale 3 and skewX 2, the length is 2, so firstX = 2 * 3 * 2 / 2 = 6 and
            // firstY = 0.
            normalPair.firstX = y * this.scale * this.skewX / divisor;
            normalPair.firstY = -(x * this.scale * this.skewY) / divisor;
        }
        normalPair.secondX = -normalPair.firstX;
        normalPair.secondY = -normalPair.firstY;
        return normalPair;
    }
}
