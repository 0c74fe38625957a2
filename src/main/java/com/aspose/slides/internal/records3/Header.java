/*
 * Keeps a Cell owner and five integer measures on a Container2; Section, itself a Cell, holds a
 * Container2 owner, so the two types can point at each other. Each value is set and read on its
 * own.
 */
package com.aspose.slides.internal.records3;

public final class Header extends Container2 {
    private Cell owner;

    public final Cell getOwner() {
        return this.owner;
    }

    public final void setOwner(Cell value) {
        this.owner = value;
    }

    private int width;

    public final int getWidth() {
        return this.width;
    }

    public final void setWidth(int value) {
        this.width = value;
    }

    private int height;

    public final int getHeight() {
        return this.height;
    }

    public final void setHeight(int value) {
        this.height = value;
    }

    private int depth;

    public final int getDepth() {
        return this.depth;
    }

    public final void setDepth(int value) {
        this.depth = value;
    }

    /**
     * Offset and length are independent ints; nothing here checks that offset plus length stays
     * within any limit or that either is non-negative.
     */
    private int offset;

    public final int getOffset() {
        return this.offset;
    }

    public final void setOffset(int value) {
        this.offset = value;
    }

    private int length;

    public final int getLength() {
        return this.length;
    }

    public final void setLength(int value) {
        this.length = value;
    }

}
