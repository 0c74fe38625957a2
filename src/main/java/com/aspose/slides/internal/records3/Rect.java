/*
 * Keeps left, top and right edges as ints on an Element; no order between left and right is
 * enforced, so right may be smaller than left.
 */
package com.aspose.slides.internal.records3;

public final class Rect extends Element {
    private int left;

    public final int getLeft() {
        return this.left;
    }

    public final void setLeft(int value) {
        this.left = value;
    }

    private int top;

    public final int getTop() {
        return this.top;
    }

    public final void setTop(int value) {
        this.top = value;
    }

    private int right;

    public final int getRight() {
        return this.right;
    }

    public final void setRight(int value) {
        this.right = value;
    }

}
