package com.aspose.slides.internal.records3;

/**
 * The custom dash pattern of an EMF+ pen: the lengths of the dashes and gaps, in units of the pen
 * width.
 */
public class Fill extends Node2 {
    private float[] values;

    public final float[] getValues() {
        return this.values;
    }

    public final void setValues(float[] value) {
        this.values = value;
    }
}
