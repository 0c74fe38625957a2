package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * Represents a set of four integer coordinates for the left, top, right and bottom edges of a rectangle.
 */
public class ShortBounds extends com.aspose.slides.internal.emf.EmfObject {
    private short left;

    public final short getLeft() {
        return left;
    }

    public final void setLeft(short value) {
        left = value;
    }

    private short top;

    public final short getTop() {
        return top;
    }

    public final void setTop(short value) {
        top = value;
    }

    private short right;

    public final short getRight() {
        return right;
    }

    public final void setRight(short value) {
        right = value;
    }

    private short bottom;

    public final short getBottom() {
        return bottom;
    }

    public final void setBottom(short value) {
        bottom = value;
    }

    /**
     * Convert current bounds into rectangle
     */
    public final IntRectangle toRectangle() {
        // Width and height are computed in int after the shorts are promoted, so left -32768 with
        // right 32767 gives width 65535 without wrapping. Right below left gives a negative width.
        return new IntRectangle(this.getLeft(), this.getTop(), this.getRight() - this.getLeft(), this.getBottom() - this.getTop());
    }
}
