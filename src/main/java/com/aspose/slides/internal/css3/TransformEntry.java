package com.aspose.slides.internal.css3;

/**
 * One function of an SVG transform list, such as scale(2 3): its name and its numbers in order.
 */
public class TransformEntry {
    public final String name;
    public final float[] values;

    public TransformEntry(String name, float[] values) {
        this.name = name;
        this.values = values;
    }
}
