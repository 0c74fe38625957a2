package com.aspose.slides.internal.geometry2;

/**
 * Base of the preset shapes: a shape lives in the box of its context and builds its outline from
 * its adjust values and guide formulas.
 */
public abstract class ShapeBase extends ShapeAdjustments {
    private final ShapeContext context;

    protected ShapeBase(ShapeContext context) {
        this.context = context;
    }

    public ShapeContext getContext() {
        return context;
    }

    public abstract GeometryPath createPath();

    /**
     * The size that a box of the given logical size needs; a shape that draws nothing outside
     * its box keeps the size.
     */
    public SizeD computeSize(float logicalWidth, float logicalHeight) {
        return new SizeD(logicalWidth, logicalHeight);
    }
}
