/*
 * Holds an axis-aligned rectangle as x, y, width and height doubles, with value equality and
 * copying through copy, clone, Clone and CloneTo.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

public class Rectangle2 extends ValueBase {
    private double x;
    private double y;
    private double width;
    private double height;


    public final double getX() {
        return x;
    }

    public final double getWidth() {
        return width;
    }

    public final double getY() {
        return y;
    }

    public final double getHeight() {
        return height;
    }

    public Rectangle2() {
    }

    /**
     * Arguments come in the order x, width, y, height, not x, y, width, height.
     */
    public Rectangle2(double x, double width, double y, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Overwrites all four fields of an existing destination; copy, clone, Clone and CloneTo all go
     * through this method.
     */
    public void copyTo(Rectangle2 destination) {
        destination.x = x;
        destination.y = y;
        destination.width = width;
        destination.height = height;
    }

    public Rectangle2 copy() {
        Rectangle2 dest = new Rectangle2();
        copyTo(dest);
        return dest;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean sameValues(Rectangle2 other) {
        // Fields are compared with ==, so -0.0 equals 0.0. A rectangle holding NaN equals only
        // itself, through the same-instance check in equals.
        return (other.x == x) && (other.y == y) && (other.width == width) && (other.height == height);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (!(obj instanceof Rectangle2)) {
            return false;
        }
        return sameValues((Rectangle2) obj);
    }

    @Override
    public int hashCode() {
        // Adding 0.0 turns -0.0 into 0.0, which equals treats as the same value.
        return java.util.Arrays.hashCode(new double[] { x + 0.0, y + 0.0, width + 0.0, height + 0.0 });
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object destination) {
        copyTo((Rectangle2) destination);
    }
}
