package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

/**
 * Holds an array of colors together with an array of float values.
 */
public final class PathData {
    private float[] weights;
    private ArgbColor[] segments;

    /**
     * The default holds one zero weight and one default color.
     */
    public PathData() {
        weights = new float[1];
        segments = new ArgbColor[] { new ArgbColor() };
    }

    public PathData(int segmentsCount) {
        // A negative count is rejected before any allocation. A count of zero gives two empty
        // arrays.
        if (segmentsCount < 0)
            throw new OverflowException("Arithmetic operation resulted in an overflow");

        weights = new float[segmentsCount];
        segments = (ArgbColor[]) SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(ArgbColor.class), segmentsCount));
    }

    /**
     * Gets the array of {@code ArgbColor} structures.
     * 
     * @return ArgbColor[] The array of {@code ArgbColor} structures.
     */
    public ArgbColor[] getSegments() {
        return segments;
    }

    /**
     * Nothing keeps segments and weights the same length once either is replaced.
     */
    public void setSegments(ArgbColor[] value) {
        segments = value;
    }

    /**
     * Gets the array of float values.
     * 
     * @return float[] The array of float values.
     */
    public float[] getWeights() {
        return weights;
    }

    public void setWeights(float[] value) {
        weights = value;
    }

    /** The same array as getSegments. */
    public ArgbColor[] getColors() {
        return segments;
    }

    /** Sets the array that getSegments returns. */
    public void setColors(ArgbColor[] value) {
        segments = value;
    }

    /** The same array as getWeights. */
    public float[] getPositions() {
        return weights;
    }

    /** Sets the array that getWeights returns. */
    public void setPositions(float[] value) {
        weights = value;
    }
}
