/*
 * Builds normal pairs from a Conic. For a non-zero direction the first side is the result of
 * matrix.solveCoordinates and the second side is its negation; a zero direction gives zero on both
 * sides.
 */
package com.aspose.slides.internal.curves;

import com.aspose.slides.internal.geometry4.Conic;
import com.aspose.slides.internal.outline.NormalPair;

public class MatrixAlignment extends AbstractPathAlignment
{
    private final Conic matrix;

    public MatrixAlignment(Conic matrix) {
        this.matrix = matrix;
    }

    @Override
    public NormalPair getNormalVector(float x, float y) {
        NormalPair normalPair = new NormalPair();
        float denominator = x * x + y * y;
        if (denominator == 0.0F) {
            normalPair.firstX = 0.0F;
            normalPair.firstY = 0.0F;
        } else {
            // Only the first two values of the returned array are used.
            float[] solveParam = this.matrix.solveCoordinates(x, y);
            normalPair.firstX = solveParam[0];
            normalPair.firstY = solveParam[1];
        }
        normalPair.secondX = -normalPair.firstX;
        normalPair.secondY = -normalPair.firstY;
        return normalPair;
    }
}
