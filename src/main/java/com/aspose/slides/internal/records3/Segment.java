/*
 * Describes a span as a Node2 with integer start and end, a float weight and a Format used as its
 * style. Start and end are stored independently; nothing checks that end is at or after start.
 */
package com.aspose.slides.internal.records3;

public class Segment extends Node2 {
    private int start;

    public final int getStart() {
        return this.start;
    }

    public final void setStart(int value) {
        this.start = value;
    }

    private int end;

    public final int getEnd() {
        return this.end;
    }

    public final void setEnd(int value) {
        this.end = value;
    }

    private float weight;

    public final float getWeight() {
        return this.weight;
    }

    public final void setWeight(float value) {
        this.weight = value;
    }

    private Format style;

    public final Format getStyle() {
        return this.style;
    }

    public final void setStyle(Format value) {
        this.style = value;
    }

}
