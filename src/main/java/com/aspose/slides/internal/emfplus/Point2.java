/*
 * Holds an integer x and y pair, set only through setters. It is compared by value with an exact
 * class check and hashed as x * 397 XOR y.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.ms.System.ObjectUtil;

public class Point2 extends DataBase {
    private int x;
    private int y;

    public final void setX(int value) {
        x = value;
    }

    public final void setY(int value) {
        y = value;
    }

    protected final boolean isEqualTo(Point2 other) {
        return x == other.x && y == other.y;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtil.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return isEqualTo((Point2) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = x;
        // For x = 1 and y = 2 the hash is 397 ^ 2 = 399.
        hashCode = (hashCode * 397) ^ y;

        return hashCode;
    }

    @Override
    public int getSize() {
        // A fixed 8 bytes, for two 4-byte ints.
        return 8;
    }

}
