/*
 * Mutable double-precision 2D point with value-copy semantics: copy, copyTo, clone and the
 * ValueBase Clone and CloneTo each produce or fill a separate instance. The checked constructor
 * rejects NaN coordinates, and add, difference and normalize go through it. The default
 * constructor, addPoint and copyTo assign fields directly.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class PointD extends ValueBase {
    private double x;
    private double y;

    public PointD() {
        x = 0.0;
        y = 0.0;
    }

    public final double getX() {
        return x;
    }

    public final double getY() {
        return y;
    }

    /**
     * Infinities pass; only NaN is rejected. So a NaN result in add or difference, such as
     * infinity minus infinity, throws here.
     */
    public PointD(double x, double y) {
        if (DoubleHelper.isNaN(x))
            throw new ArgumentOutOfRangeException("x");

        if (DoubleHelper.isNaN(y))
            throw new ArgumentOutOfRangeException("y");

        this.x = x;
        this.y = y;
    }

    public static boolean isEqual(PointD p1, PointD p2) {
        // Compares with exact ==, so 0.0 equals -0.0. A null argument throws NullPointerException.
        return p1.getX() == p2.getX() && p1.getY() == p2.getY();
    }

    @Override
    public String toString() {
        // One optional decimal per coordinate: (1.5, 2.04) prints as X = 1.5 Y = 2.
        return StringHelper.format("X = {0:0.#} Y = {1:0.#}", x, y);
    }

    @Override
    public int hashCode() {
        // Every point has the same hash, which keeps hashCode consistent with equals, including
        // for 0.0 versus -0.0.
        return 23454;
    }

    public final double x() {
        return x;
    }

    public final double y() {
        return y;
    }

    public PointD cloneValue() {
        return copy();
    }

    public PointD toPoint() {
        return copy();
    }

    /**
     * This point taken as an offset (a vector); a copy, like toPoint.
     */
    public PointD toOffset() {
        return copy();
    }

    /**
     * The point in single precision.
     */
    public com.aspose.slides.internal.drawing2.PointD toPointD() {
        // Narrowing to float can lose precision, and values beyond float range become infinity.
        return new com.aspose.slides.internal.drawing2.PointD((float) x, (float) y);
    }

    /**
     * Overwrites this point with source.
     */
    public void copyFrom(PointD source) {
        source.copyTo(this);
    }

    /**
     * Moves this point by offset.
     */
    public void addPoint(PointD offset) {
        this.x += offset.x;
        this.y += offset.y;
    }

    public static PointD add(PointD p1, PointD p2) {
        return new PointD(p1.x + p2.x, p1.y + p2.y);
    }

    /**
     * The vector from p2 to p1.
     */
    public static PointD difference(PointD p1, PointD p2) {
        return new PointD(p1.x - p2.x, p1.y - p2.y);
    }

    /**
     * The length of this point taken as a vector from the origin.
     */
    public double length() {
        return Math.sqrt(x * x + y * y);
    }

    /**
     * The dot product with another vector.
     */
    public double dot(PointD other) {
        return x * other.x + y * other.y;
    }

    /**
     * This vector scaled to length 1; the zero vector stays zero.
     */
    public PointD normalize() {
        double len = length();
        // Example: (3,4) has length 5 and gives (0.6, 0.8).
        return len == 0 ? new PointD(0, 0) : new PointD(x / len, y / len);
    }

    public void copyTo(PointD other) {
        other.x = this.x;
        other.y = this.y;
    }

    public PointD copy() {
        PointD p = new PointD();
        this.copyTo(p);
        return p;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean isSamePoint(PointD p) {
        return p.x == this.x && p.y == this.y;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj))
            return false;

        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }

        if (!(obj instanceof PointD)) {
            return false;
        }

        // Field-wise == comparison, the same rule as isEqual.
        return isSamePoint((PointD) obj);
    }

    @Override
    public java.lang.Object Clone() {
        return copy();
    }

    /**
     * target must be a PointD, or the cast throws ClassCastException.
     */
    @Override
    public void CloneTo(java.lang.Object target) { copyTo((PointD) target); }

}
