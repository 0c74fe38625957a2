package com.aspose.slides.internal.records3;

/**
 * The compound line data of an EMF+ pen: the increasing positions (0 to 1 across the pen width)
 * where the parallel lines and gaps begin and end.
 */
public class Code extends Node2 {
    private float[] brush;

    public final float[] getBrush() {
        return this.brush;
    }

    public final void setBrush(float[] value) {
        this.brush = value;
    }
}
