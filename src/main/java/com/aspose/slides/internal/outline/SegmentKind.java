package com.aspose.slides.internal.outline;

/**
 * The kind of the offset copies of a path segment: straight lines, quadratic or cubic Béziers.
 */
public enum SegmentKind {
    LINE,
    QUAD,
    CURVE
}
