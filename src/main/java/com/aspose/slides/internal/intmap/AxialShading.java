package com.aspose.slides.internal.intmap;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * An axial (linear) shading fill: colour stops (segments, at the positions given by the weights,
 * 0 to 1) along an axis. getBounds holds the axis start and getSize its end; both return the axis.
 */
public class AxialShading {
    private final ShadingAxis axis;
    private final ArgbColor[] segments;
    private final float[] weights;

    public AxialShading(ShadingAxis axis, ArgbColor[] segments, float[] weights) {
        this.axis = axis;
        this.segments = segments;
        this.weights = weights;
    }

    /** The colours of the stops. */
    public final ArgbColor[] getSegments() {
        return segments;
    }

    /** The positions of the stops along the axis, from 0 to 1. */
    public final float[] getWeights() {
        return weights;
    }

    /** The axis; callers read its start point here. */
    public final ShadingAxis getBounds() {
        return axis;
    }

    /** The axis; callers read its end point here. */
    public final ShadingAxis getSize() {
        return axis;
    }
}
