package com.aspose.slides.internal.errors;

/**
 * Thrown when a brush cannot be turned into a pattern, for example when its extent has zero
 * width or height. The brush is kept for the caller.
 */
public class BrushException extends com.aspose.slides.exceptions.Exception {
    private final Object brush;

    public BrushException(Object brush) {
        super("The brush cannot be converted: " + brush);
        this.brush = brush;
    }

    public final Object getBrush() {
        return brush;
    }
}
