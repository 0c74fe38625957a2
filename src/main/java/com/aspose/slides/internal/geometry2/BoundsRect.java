/*
 * Immutable rectangle that keeps both its four edges and a top-left point plus size. Each
 * constructor derives one form from the other, and copy rebuilds a new rectangle from the edges.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;
import com.aspose.slides.IGenericCloneable;

public final class BoundsRect implements IGenericCloneable {
    private final double left;
    private final double top;
    private final double right;
    private final double bottom;
    private final PointD topLeft;
    private final SizeD size;

    public BoundsRect(double left, double top, double right, double bottom) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.topLeft = new PointD(left, top);
        // Size comes from the edge differences, so reversed edges give a negative size; (10, 5,
        // 40, 25) gives 30 by 20.
        this.size = new SizeD(right - left, bottom - top);
    }

    public BoundsRect(PointD tl, SizeD size) {
        this.top = tl.getY();
        this.left = tl.getX();
        this.bottom = this.top + size.getHeight();
        this.right = this.left + size.getWidth();
        // Stores the results of copy() rather than the caller's objects.
        this.topLeft = tl.copy();
        this.size = size.copy();
    }

    public PointD getTopLeft() {
        return this.topLeft;
    }

    public SizeD getSize() {
        return this.size;
    }

    /**
     * Rebuilding from the edges creates new point and size objects for the copy.
     */
    public BoundsRect copy() {
        return new BoundsRect(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public Object cloneT() {
        return this.copy();
    }

}
