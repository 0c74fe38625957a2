package com.aspose.slides.internal.stroking;

/**
 * Mutable bounding box held by GradientPathState and updated in place. A new box is empty: its
 * minimum lies above its maximum.
 */
public class Bounds {
    public float minX = Float.POSITIVE_INFINITY;
    public float minY = Float.POSITIVE_INFINITY;
    public float maxX = Float.NEGATIVE_INFINITY;
    public float maxY = Float.NEGATIVE_INFINITY;
}
