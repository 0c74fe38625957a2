package com.aspose.slides.internal.path4;

/**
 * Walk state for a custom cap drawn from its stroke path.
 */
class FlattenState extends PathContext {
    /** Set when the cap is too small to measure; the next line then ends the walk. */
    public boolean finalStep;
    /** Whether the cut is replaced by a point offset along the path normal. */
    public boolean flatten;
    /** Offset of that point along the normal. */
    public float flatness;
}
