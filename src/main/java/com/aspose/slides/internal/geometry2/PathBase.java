package com.aspose.slides.internal.geometry2;

/**
 * A path drawn inside the box of a shape context.
 */
public abstract class PathBase {
    private final ShapeContext context;

    protected PathBase(ShapeContext context) {
        this.context = context;
    }

    public ShapeContext getContext() {
        return context;
    }
}
