/*
 * Expands a single rectangle, passed as the only element of a one-slot array so the caller sees
 * the change, just enough to take in a given point. The x and y steps are independent of each
 * other. The instance side has no fields, so a copy is a fresh instance and any two instances
 * compare equal.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

class BoundsAdjuster extends ValueBase {
    public BoundsAdjuster() {
    }

    public static void clampBounds(FloatRectangle[] bounds, PointD endPoint) {
        clampX(bounds, endPoint.getX());
        clampY(bounds, endPoint.getY());
    }

    // Grows the rectangle horizontally so that it contains x.
    public static void clampX(FloatRectangle[] bounds, float x) {
        // For a point to the left, the right edge stays fixed, so the width is taken from getRight
        // before X moves; swapping these two lines would measure from the new X. Example: x 10,
        // width 20, point 5 gives width 25, x 5.
        if (x < bounds[0].getX()) {
            bounds[0].setWidth(bounds[0].getRight() - x);
            bounds[0].setX(x);
        } else if (x > bounds[0].getRight()) {
            bounds[0].setWidth(x - bounds[0].getX());
        }

    }

    // Grows the rectangle vertically so that it contains y.
    public static void clampY(FloatRectangle[] bounds, float y) {
        if (y < bounds[0].getY()) {
            bounds[0].setHeight(bounds[0].getBottom() - y);
            bounds[0].setY(y);
        } else if (y > bounds[0].getBottom()) {
            bounds[0].setHeight(y - bounds[0].getY());
        }

    }

    public void copyFields(BoundsAdjuster boundsAdjuster) {
    }

    public BoundsAdjuster createCopy() {
        BoundsAdjuster boundsAdjuster = new BoundsAdjuster();
        copyFields(boundsAdjuster);
        return boundsAdjuster;
    }

    @Override
    public Object clone() {
        return createCopy();
    }

    /**
     * With no fields to compare, every non-null BoundsAdjuster other than this one counts as
     * equal.
     */
    private boolean isEqual(BoundsAdjuster other) {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        } else if (ObjectUtil.areSame(this, obj)) {
            return true;
        } else if (!(obj instanceof BoundsAdjuster)) {
            return false;
        } else {
            return isEqual((BoundsAdjuster) obj);
        }

    }

    @Override
    public Object Clone() {
        return createCopy();
    }

    @Override
    public void CloneTo(Object o) {
        copyFields((BoundsAdjuster) o);
    }

}
