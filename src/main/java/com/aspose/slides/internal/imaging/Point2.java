/*
 * Stores an integer x/y pair behind private accessors, which the public getters and setters call,
 * and converts it to IntPoint2 or PointD. Equality needs the same type and equal coordinates, and
 * the hash folds x and y with factor 397.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.images.BinaryObject;
import com.aspose.slides.ms.System.ObjectUtil;

public class Point2 extends BinaryObject {
    private int _x;

    private int x() {
        return _x;
    }

    private void x(int value) {
        _x = value;
    }

    private int _y;

    private int y() {
        return _y;
    }

    private void y(int value) {
        _y = value;
    }

    /**
     * Leaves both coordinates at 0.
     */
    public Point2() {
    }

    public Point2(int x, int y) {
        this.x(x);
        this.y(y);
    }

    public final int getX() {
        return x();
    }

    public final void setX(int value) {
        x(value);
    }

    public final int getY() {
        return y();
    }

    public final void setY(int value) {
        y(value);
    }

    /**
     * Returns an IntPoint2 built from the same two integers; no conversion to floating point
     * happens here.
     */
    public final IntPoint2 toPointF() {
        return new IntPoint2(x(), y());
    }

    /**
     * Passes x and y unchanged as the PointD's two components.
     */
    public final PointD toSize() {
        return new PointD(x(), y());
    }

    protected final boolean equalsFields(Point2 other) {
        return x() == other.x() && y() == other.y();
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return equalsFields((Point2) obj);
    }

    @Override
    public int hashCode() {
        // For example, (1, 2) hashes to 1 * 397 ^ 2 = 399.
        int hashCode = x();
        hashCode = (hashCode * 397) ^ y();
        return hashCode;
    }

}
