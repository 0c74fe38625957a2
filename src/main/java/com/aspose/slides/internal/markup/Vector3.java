/*
 * A mutable three-component float vector with its Euclidean length and in-place normalisation.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.ms.System.SystemMath;

public final class Vector3 {
    public float x;
    public float y;
    public float z;

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float length() {
        return (float)SystemMath.sqrt((double)(this.x * this.x + this.y * this.y + this.z * this.z));
    }

    public void normalize() {
        float len = this.length();
        // A zero vector is left unchanged; otherwise (3, 4, 0) has length 5 and becomes (0.6, 0.8,
        // 0).
        if (len != 0.0F) {
            this.x /= len;
            this.y /= len;
            this.z /= len;
        }

    }
}
