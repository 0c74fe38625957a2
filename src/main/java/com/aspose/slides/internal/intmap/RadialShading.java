package com.aspose.slides.internal.intmap;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;

/**
 * A radial shading fill: a circle of the given radius centred on the left/top corner of the
 * bounds, with colour stops (segments, at the positions given by the weights) from the centre
 * outwards, and the blend that spreads them.
 */
public class RadialShading {
    private final FloatRectangle bounds;
    private final float radius;
    private final ArgbColor[] segments;
    private final float[] weights;
    private final ShadingSegmentInfo segmentInfo;

    public RadialShading(FloatRectangle bounds, float radius, ArgbColor[] segments, float[] weights,
            ShadingSegmentInfo segmentInfo) {
        this.bounds = bounds;
        this.radius = radius;
        this.segments = segments;
        this.weights = weights;
        this.segmentInfo = segmentInfo;
    }

    /** Bounds whose left/top corner is the centre of the circle. */
    public final FloatRectangle getBounds() {
        return bounds;
    }

    public final float getRadius() {
        return radius;
    }

    /** The colours of the stops. */
    public final ArgbColor[] getSegments() {
        return segments;
    }

    /** The positions of the stops, from 0 to 1. */
    public final float[] getWeights() {
        return weights;
    }

    public final ShadingSegmentInfo getSegmentInfo() {
        return segmentInfo;
    }
}
