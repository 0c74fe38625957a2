/*
 * Stores a float x and y and an integer tag as a Node2; Binding uses one as its mapping, and
 * values are kept as given.
 */
package com.aspose.slides.internal.records3;

public final class Point2 extends Node2 {
    private float x;

    public final float getX() {
        return this.x;
    }

    public final void setX(float value) {
        this.x = value;
    }

    private float y;

    public final float getY() {
        return this.y;
    }

    public final void setY(float value) {
        this.y = value;
    }

    private int tag;

    public final void setTag(int value) {
        this.tag = value;
    }

}
