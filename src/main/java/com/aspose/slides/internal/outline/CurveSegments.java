package com.aspose.slides.internal.outline;

/**
 * The offset copies of a cubic Bézier segment on both sides of a stroke: the points of the first
 * side (parallel) and of the other side (reflected), each as x, y pairs; kind tells whether they
 * form a cubic Bézier, a quadratic one or a straight line.
 */
public class CurveSegments {
    private final SegmentKind kind;
    private final float[] parallel;
    private final float[] reflected;

    public CurveSegments(SegmentKind kind, float[] parallel, float[] reflected) {
        this.kind = kind;
        this.parallel = parallel;
        this.reflected = reflected;
    }

    public final SegmentKind getKind() {
        return kind;
    }

    public final float[] getParallel() {
        return parallel;
    }

    public final float[] getReflected() {
        return reflected;
    }
}
