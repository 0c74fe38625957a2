package com.aspose.slides.internal.vectors;

/**
 * A two-dimensional vector with float components, such as the normal of a path at a point.
 */
public final class Vector {
    public float x;
    public float y;

    public Vector(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
