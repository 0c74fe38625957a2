/*
 * A mutable floating-point rectangle keeps x, y, width and height in an AWT Rectangle2D.Float and
 * works out left, top, right, bottom and center from those four values. Static helpers build
 * rectangles from edges, from an IntRectangle or from an AWT shape, and combine two rectangles by
 * intersection or union. Setters, inflate and offset change this instance in place. copy, clone,
 * Clone, getBounds and toRectangleF each return a new instance filled through copyTo.
 * toRectangle2D hands out the backing object itself, so changes made through it show up in this
 * rectangle.
 */
package com.aspose.slides.internal.drawing2;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StructAttribute;
import com.aspose.slides.ms.System.FloatHelper;

import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;

@StructAttribute
public class FloatRectangle extends com.aspose.slides.internal.xmlnames.ValueBase {

    /**
     * Shared (0, 0, 0, 0) instance that intersect returns when the rectangles do not meet; it is a
     * different object from Empty and EMPTY.
     */
    public static FloatRectangle empty;

    /**
     * Backing store for all four values; the coordinate constructors replace it with a new
     * Rectangle2D.Float.
     */
    private Rectangle2D.Float rect = new Rectangle2D.Float();

    static {
        empty = new FloatRectangle();
    }

    public FloatRectangle() {
    }

    /**
     * Returns the backing object itself, not a copy.
     */
    java.awt.geom.Rectangle2D.Float getRect() {
        return this.rect;
    }

    public static FloatRectangle fromLTRB(float left, float top, float right,
                                          float bottom) {
        // Width and height are edge differences with no check, e.g. left 10, top 20, right 50,
        // bottom 30 gives (10, 20, 40, 10); a right edge left of the left edge gives a negative
        // width.
        return new FloatRectangle(left, top, right - left, bottom - top);
    }

    public static FloatRectangle offsetCopy(FloatRectangle source, float dx,
                                            float dy) {
        // The source is left unchanged; the copy is grown on every side by inflate, so (10, 10,
        // 20, 20) with dx 2 and dy 3 becomes (8, 7, 24, 26).
        final FloatRectangle result =
                new FloatRectangle(source.getX(), source.getY(), source.getWidth(), source.getHeight());
        result.inflate(dx, dy);
        return result;
    }

    public void inflate(float dx, float dy) {
        this.inflate(new SizeF(dx, dy));
    }

    /**
     * Moves the left and top edges out by the size and widens by twice that, so the center stays
     * put; (0, 0, 10, 10) inflated by (1, 2) becomes (-1, -2, 12, 14), and negative sizes shrink
     * it.
     */
    public void inflate(SizeF size) {
        this.rect.x -= size.getWidth();
        this.rect.y -= size.getHeight();
        this.rect.width += size.getWidth() * 2f;
        this.rect.height += size.getHeight() * 2f;
    }

    public static FloatRectangle intersect(FloatRectangle a, FloatRectangle b) {
        // The inclusive test lets rectangles that only share an edge through, so a = (0, 0, 10,
        // 10) and b = (10, 0, 5, 5) give (10, 0, 0, 5) rather than empty.
        if (!a.isIntersectingInclusive(b.copy())) {
            return empty;
        }

        return fromLTRB(Math.max(a.getLeft(), b.getLeft()), Math
                .max(a.getTop(), b.getTop()), Math.min(a.getRight(), b.getRight()), Math.min(a.getBottom(), b.getBottom()));
    }

    public void intersectWith(FloatRectangle other) {
        // Works on copies and writes the result back with copyTo, so this keeps its own backing
        // object even when the result is the shared empty instance.
        intersect(this.copy(), other.copy()).copyTo(this);
    }

    public static FloatRectangle union(FloatRectangle a, FloatRectangle b) {
        // Smallest box enclosing both, with no special case for empty operands: (0, 0, 0, 0) and
        // (5, 5, 1, 1) give (0, 0, 6, 6).
        return fromLTRB(Math.min(a.getLeft(), b.getLeft()), Math.min(a.getTop(), b.getTop()),
                Math.max(a.getRight(), b.getRight()), Math.max(a.getBottom(), b.getBottom()));
    }

    public static boolean isEqual(FloatRectangle a, FloatRectangle b) {
        // Exact float comparison of all four fields, so a NaN field never compares equal.
        return (a.getX() == b.getX() && a.getY() == b.getY() && a.getWidth() == b.getWidth()
                && a.getHeight() == b.getHeight());
    }

    public static boolean isNotEqual(FloatRectangle a, FloatRectangle b) {
        return (a.getX() != b.getX() || a.getY() != b.getY() || a.getWidth() != b.getWidth()
                || a.getHeight() != b.getHeight());
    }

    public static FloatRectangle fromIntRectangle(IntRectangle r) {
        return new FloatRectangle(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    public static FloatRectangle fromRectangle(IntRectangle r) {
        return fromIntRectangle(r);
    }

    public FloatRectangle(PointD location, SizeF size) {
        this.rect = new Rectangle2D.Float(location.getX(), location.getY(), size.getWidth(), size.getHeight());
    }

    public FloatRectangle(float x, float y, float width, float height) {
        this.rect = new Rectangle2D.Float(x, y, width, height);
    }

    public FloatRectangle(RectangularShape shape) {
        // The shape's double values are narrowed to float, which can lose precision for large or
        // finely fractional values.
        this.rect = new Rectangle2D.Float((float) shape.getX(), (float) shape.getY(), (float) shape.getWidth(),
                (float) shape.getHeight());
    }

    public float getBottom() {
        return this.getY() + this.getHeight();
    }

    public float getHeight() {
        return this.rect.height;
    }

    public void setHeight(float value) {
        this.rect.height = value;
    }

    public boolean isEmpty() {
        // Only width and height count here; any position with a zero or negative size is empty,
        // unlike IntRectangle.isEmpty.
        return (this.getWidth() <= 0f || this.getHeight() <= 0f);
    }

    public float getLeft() {
        return this.getX();
    }

    public PointD getLocation() {
        return new PointD(this.getX(), this.getY());
    }

    public void setLocation(PointD value) {
        this.setX(value.getX());
        this.setY(value.getY());
    }

    public float getRight() {
        return this.getX() + this.getWidth();
    }

    public SizeF getSize() {
        return new SizeF(this.getWidth(), this.getHeight());
    }

    public void setSize(SizeF value) {
        this.setWidth(value.getWidth());
        this.setHeight(value.getHeight());
    }

    public float getTop() {
        return this.getY();
    }

    public float getWidth() {
        return this.rect.width;
    }

    public void setWidth(float value) {
        this.rect.width = value;
    }

    public float getX() {
        return this.rect.x;
    }

    public void setX(float value) {
        this.rect.x = value;
    }

    public float getY() {
        return this.rect.y;
    }

    public void setY(float value) {
        this.rect.y = value;
    }

    public boolean contains(float x, float y) {
        // Half-open test: left and top edges are inside, right and bottom edges are not, so (0, 0,
        // 10, 10) contains (0, 0) but not (10, 5).
        return (x >= this.getLeft() && x < this.getRight() && y >= this.getTop() && y < this
                .getBottom());
    }

    public boolean containsRect(FloatRectangle r) {
        // All four edge checks are inclusive, so every rectangle contains itself.
        return this.getX() <= r.getX() && r.getRight() <= this.getRight() &&
                this.getY() <= r.getY() && r.getBottom() <= this.getBottom();
    }

    @Override
    public int hashCode() {
        // The sum is truncated to int; rectangles that are equal under equals have identical
        // fields and so the same hash.
        return (int) (this.getX() + this.getY() + this.getWidth() + this.getHeight());
    }

    public boolean intersects(FloatRectangle r) {
        // Strict test: rectangles that only share an edge do not intersect here, whereas
        // isIntersectingInclusive counts them.
        return !(this.getLeft() >= r.getRight()
                || this.getRight() <= r.getLeft()
                || this.getTop() >= r.getBottom() || this.getBottom() <= r.getTop());
    }

    public boolean isIntersectingInclusive(FloatRectangle r) {
        // Inclusive variant used by intersect; touching edges count as intersecting.
        return !(this.getLeft() > r.getRight()
                || this.getRight() < r.getLeft()
                || this.getTop() > r.getBottom() || this.getBottom() < r.getTop());
    }

    public void offset(float dx, float dy) {
        this.setX(this.getX() + dx);
        this.setY(this.getY() + dy);
    }

    private static String formatFloat(float f) {
        return FloatHelper.toString(f);
    }

    @Override
    public String toString() {
        // Builds "{X=...,Y=...,Width=...,Height=...}" with each value formatted by
        // FloatHelper.toString.
        return "{X=" + formatFloat(this.getX()) + ",Y=" + formatFloat(this.getY()) + "," + "Width="
                + formatFloat(this.getWidth()) + ",Height=" + formatFloat(this.getHeight()) + "}";
    }

    /**
     * The rectangle as its own bounds, an independent copy.
     */
    public FloatRectangle getBounds() {
        return copy();
    }

    /**
     * Takes over the location and size of bounds.
     */
    public void setBounds(FloatRectangle bounds) {
        bounds.copyTo(this);
    }

    /**
     * Writes through o's setters, so o keeps its own backing object and the two rectangles stay
     * independent.
     */
    public void copyTo(FloatRectangle o) {
        o.setX(this.getX());
        o.setY(this.getY());
        o.setWidth(this.getWidth());
        o.setHeight(this.getHeight());
    }

    /**
     * A new empty rectangle (0, 0, 0, 0) shared by all readers; callers copy it before changing
     * it.
     */
    public static final FloatRectangle Empty = new FloatRectangle();
    /**
     * Same object as Empty.
     */
    public static final FloatRectangle EMPTY = Empty;

    public FloatRectangle toRectangleF() {
        return copy();
    }

    public FloatRectangle cloneValue() {
        return copy();
    }

    /**
     * The rectangle with its coordinates rounded to the nearest integers.
     */
    public IntRectangle toRectangle() {
        return IntRectangle.round(this);
    }

    public PointD getCenter() {
        // Half the width and height added to the origin, e.g. (0, 0, 10, 4) has center (5, 2).
        return new PointD(getX() + getWidth() / 2.0f, getY() + getHeight() / 2.0f);
    }

    public FloatRectangle copy() {
        // A fresh default instance filled through copyTo, so it shares no backing object with
        // this.
        final FloatRectangle r = new FloatRectangle();
        this.copyTo(r);
        return r;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean equalsInternal(FloatRectangle other) {
        return other.getX() == this.getX() && other.getY() == this.getY()
                && other.getWidth() == this.getWidth() && other.getHeight() == this.getHeight();
    }

    @Override
    public boolean equals(Object obj) {
        // The assert only runs when assertions are enabled; otherwise a null argument reaches the
        // next check.
        assert obj != null;
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // Non-rectangles are unequal; rectangles are compared field by field with exact float
        // equality in equalsInternal.
        if (!(obj instanceof FloatRectangle)) {
            return false;
        }
        return equalsInternal((FloatRectangle) obj);
    }


    public static FloatRectangle fromRectangle2D(Rectangle2D rectangle) {
        // A null input gives a new (0, 0, 0, 0) rectangle rather than null, while toRectangle2D
        // maps null to null.
        if (rectangle == null) {
            return new FloatRectangle();
        } else {
            return new FloatRectangle(rectangle);
        }
    }

    public static Rectangle2D.Float toRectangle2D(FloatRectangle r) {
        if (r == null) {
            return null;
        }
        // Returns the backing object, not a copy.
        return r.getRect();
    }

    @Override
    public Object Clone() {

        return this.copy();
    }

    @Override
    public void CloneTo(Object o) {

        // The cast throws ClassCastException when o is not a FloatRectangle.
        this.copyTo((FloatRectangle) o);
    }
}
