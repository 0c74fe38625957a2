package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Represents a set of four integer coordinates for the left, top, right and bottom edges of a rectangle.
 */
public class IntBounds extends com.aspose.slides.internal.emf.EmfObject {
    /**
     * Left boundary of rectangle
     */
    private int left;

    public final int getLeft() {
        return left;
    }

    public final void setLeft(int value) {
        left = value;
    }

    /**
     * Top boundary of rectangle
     */
    private int top;

    public final int getTop() {
        return top;
    }

    public final void setTop(int value) {
        top = value;
    }

    /**
     * Right boundary of rectangle
     */
    private int right;

    public final int getRight() {
        return right;
    }

    public final void setRight(int value) {
        right = value;
    }

    /**
     * Bottom boundary of rectangle
     */
    private int bottom;

    public final int getBottom() {
        return bottom;
    }

    public final void setBottom(int value) {
        bottom = value;
    }

    /**
     * Get width of bounded area
     */
    public final int getWidth() {
        // No ordering is enforced, so right below left gives a negative width. The int subtraction
        // wraps on overflow: left -2147483648 with right 1 gives -2147483647.
        return this.right - this.left;
    }

    /**
     * Get height of bounded area
     */
    public final int getHeight() {
        // Follows the same rule as getWidth. The height is negative when bottom is above top and
        // wraps on overflow.
        return this.bottom - this.top;
    }

    /**
     * Default constructor
     */
    public IntBounds() {

    }

    /**
     * Creates new bounds with specified left, top, right, bottom.
     *
     * @param left   The left boundary of the rectangle.
     * @param top    The top boundary of the rectangle.
     * @param right  The right boundary of the rectangle.
     * @param bottom The bottom boundary of the rectangle.
     */
    public IntBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Convert current bounds into rectangle
     */
    public final IntRectangle toRectangle() {
        // Passes the four edges as they are, unlike ShortBounds, which computes width and height
        // itself.
        return IntRectangle.fromLTRB(this.left, this.top, this.right, this.bottom);
    }

    /**
     * Convert current bounds into rectangle F
     */
    public final FloatRectangle toRectangleF() {
        // Built from the integer rectangle, so it carries the same edges as toRectangle.
        return FloatRectangle.fromIntRectangle(this.toRectangle());
    }

    protected final boolean equalsBounds(IntBounds other) {
        return this.left == other.left
                && this.top == other.top
                && this.right == other.right
                && this.bottom == other.bottom;
    }

    public String toString() {
        return StringHelper.format("[Left: {0}, Top: {1}, Right: {2}, Bottom: {3}]", this.left, this.top, this.right, this.bottom);
    }


    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) return false;
        if (ObjectUtil.areSame(this, obj)) return true;

        // The exact runtime types must match, so a subclass instance never equals a plain
        // IntBounds.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) return false;
        return equalsBounds((IntBounds) obj);
    }

    @Override
    public int hashCode() {
        // Folds the edges in the order left, top, right, bottom. Changing that order changes every
        // hash value but not equality.
        int hash = this.left;
        hash = (hash * 0x0000018d) ^ this.top;
        hash = (hash * 0x0000018d) ^ this.right;
        hash = (hash * 0x0000018d) ^ this.bottom;
        return hash;
    }
}
