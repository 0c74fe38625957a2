/*
 * Abstract Brush base that stores the stop, factor and position arrays for its subclasses; the
 * three arrays start as null, are stored as given, and are not checked against one another's
 * lengths.
 */
package com.aspose.slides.internal.drawing;

public abstract class GradientBase extends Brush {
    private GradientStop[] stops;
    private float[] factors;
    private float[] positions;

    protected GradientBase(int type) {
        super(type);
    }

    public final GradientStop[] getStops() {
        return stops;
    }

    public final void setStops(GradientStop[] value) {
        stops = value;
    }

    public final float[] getFactors() {
        return factors;
    }

    public final void setFactors(float[] value) {
        factors = value;
    }

    public final float[] getPositions() {
        return positions;
    }

    public final void setPositions(float[] value) {
        positions = value;
    }
}
