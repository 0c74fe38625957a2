/*
 * Describes a frame's size and layout as an Element, with a PointD scale, an offsets array with
 * its count, a Handle anchor and a Binding for bounds. The count is tied to offsets only when
 * setOffsets is called; setCount changes it alone, so the two can differ afterwards.
 */
package com.aspose.slides.internal.records3;

public class FrameState extends Element {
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
     * Allocated with the object and never replaced, so getScale returns the same non-null PointD
     * each time.
     */
    private com.aspose.slides.internal.drawing2.PointD scale = new com.aspose.slides.internal.drawing2.PointD();

    public final com.aspose.slides.internal.drawing2.PointD getScale() {
        return this.scale;
    }

    public final void copyScaleTo(com.aspose.slides.internal.drawing2.PointD target) {
        target.copyTo(this.scale);
    }

    private int count;

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int value) {
        this.count = value;
    }

    private int[] offsets;

    public final int[] getOffsets() {
        return this.offsets;
    }

    public final void setOffsets(int[] value) {
        // The array is stored by reference; passing null stores it and then throws
        // NullPointerException when its length is read.
        this.offsets = value;
        count = offsets.length;
    }

    private Handle anchor;

    public final Handle getAnchor() {
        return this.anchor;
    }

    public final void setAnchor(Handle value) {
        this.anchor = value;
    }

    private Binding bounds;

    public final Binding getBounds() {
        return this.bounds;
    }

    public final void setBounds(Binding value) {
        this.bounds = value;
    }

}
