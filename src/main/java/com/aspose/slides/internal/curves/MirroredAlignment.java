/*
 * Produces one-sided normals: the first side stays on the path, and the second lies at twice the
 * extent, scaled per axis. The mirrored flag chooses which side of the direction the second vector
 * falls on. isMirrored always reports true, whatever that flag holds.
 */
package com.aspose.slides.internal.curves;

import com.aspose.slides.internal.outline.NormalPair;

public class MirroredAlignment extends AbstractPathAlignment
{
    private final float extent;
    private final boolean mirrored;
    private final float scaleX, scaleY;

    public MirroredAlignment(float extent, boolean mirrored, float scaleX, float scaleY) {
        this.extent = extent;
        this.mirrored = mirrored;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public boolean isMirrored() {
        return true;
    }

    // The first side stays on the path; the second is offset by twice the extent
    @Override
    public NormalPair getNormalVector(float x, float y) {
        NormalPair normalPair = new NormalPair();
        float lengthSq = x * x + y * y;
        if (lengthSq == 0.0F) {
            normalPair.firstX = 0.0F;
            normalPair.firstY = 0.0F;

            normalPair.secondX = 0.0F;
            normalPair.secondY = 0.0F;
        } else {
            float length = (float) Math.sqrt(lengthSq);

            normalPair.firstX = 0.0F;
            normalPair.firstY = 0.0F;

            // For (x, y) = (3, 4), extent 1 and unit scales, length is 5 and the second vector is
            // (1.6, -1.2), which has length 2.
            normalPair.secondX = 2.0F * y * this.extent * this.scaleX / length;
            normalPair.secondY = -(2.0F * x * this.extent * this.scaleY) / length;
            // When not mirrored, the offset goes to the opposite side; in the example above that
            // gives (-1.6, 1.2).
            if (!this.mirrored) {
                normalPair.secondX = -normalPair.secondX;
                normalPair.secondY = -normalPair.secondY;
            }
        }
        return normalPair;
    }
}
