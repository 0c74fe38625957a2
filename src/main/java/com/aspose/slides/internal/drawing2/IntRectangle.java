/*
 * A mutable integer rectangle keeps x, y, width and height in a java.awt.Rectangle, with edges
 * worked out from those values like FloatRectangle. Static helpers build it from edges or from a
 * FloatRectangle by truncating, rounding or taking the ceiling. intersect and union combine two
 * rectangles, and intersect returns the shared empty instance when they do not touch. containsRect
 * is built on intersect plus equals. The Rectangle constructor and toRectangle share the AWT
 * object directly, while copy and its wrappers build new instances through copyTo.
 */
package com.aspose.slides.internal.drawing2;

import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StructAttribute;
import com.aspose.slides.ms.System.StringHelper;

import java.awt.Rectangle;

@StructAttribute
public class IntRectangle extends com.aspose.slides.internal.xmlnames.ValueBase {

    /**
     * Shared (0, 0, 0, 0) instance returned by intersect for rectangles that do not touch; the
     * static block runs before Empty and EMPTY are initialized, so all three names refer to this
     * one object.
     */
    public static IntRectangle empty;

    /**
     * Backing store for all four values; constructors replace it, and the Rectangle constructor
     * stores the caller's object.
     */
    private Rectangle rect = new Rectangle();

    static {
        empty = new IntRectangle();
    }

    public IntRectangle() {
    }

    /**
     * The shared empty rectangle, as empty.
     */
    public static final IntRectangle Empty = empty;
    /**
     * Same object as empty and Empty.
     */
    public static final IntRectangle EMPTY = empty;

    public static IntRectangle FromLTRB(int left, int top, int right, int bottom) {
        return fromLTRB(left, top, right, bottom);
    }

    /**
     * The rectangle with its coordinates truncated toward zero, as truncate.
     */
    public static IntRectangle fromFloatRectangle(FloatRectangle source) {
        return truncate(source);
    }

    public FloatRectangle toFloatRectangle() {
        return FloatRectangle.fromIntRectangle(this);
    }

    public IntRectangle(Rectangle rect) {
        // The Rectangle is stored, not copied, so later changes to either object are seen by the
        // other.
        this.rect = rect;
    }

    public static IntRectangle fromFloatRoundUp(FloatRectangle source) {
        {
            // Each value is rounded up on its own, so (1.2, -1.5, 3.1, 2.0) becomes (2, -1, 4, 2);
            // the right edge is then 6 although the float right edge 4.3 rounds up to 5.
            int x = (int) Math.ceil(source.getX());
            int y = (int) Math.ceil(source.getY());
            int width = (int) Math.ceil(source.getWidth());
            int height = (int) (Math.ceil(source.getHeight()));
            return new IntRectangle(x, y, width, height);
        }
    }

    public static IntRectangle fromLTRB(int left, int top, int right,
            int bottom) {
        // Width and height are edge differences, e.g. left 2, top 3, right 7, bottom 5 gives (2,
        // 3, 5, 2).
        return new IntRectangle(left, top, right - left, bottom - top);
    }

    public static IntRectangle intersect(IntRectangle a, IntRectangle b) {
        // Uses the inclusive test, so a = (0, 0, 10, 10) and b = (10, 0, 5, 5) give (10, 0, 0, 5);
        // isEmpty reports that result as not empty because its position is not zero.
        if (!a.isIntersecting(b.copy())) {
            return empty;
        }

        return fromLTRB(Math.max(a.getLeft(), b.getLeft()), Math.max(a.getTop(), b.getTop()),
                Math.min(a.getRight(), b.getRight()), Math.min(a.getBottom(), b.getBottom()));
    }

    public void intersectWith(IntRectangle other) {
        // Computes on copies and writes the result back with copyTo, so this never takes on the
        // shared empty object.
        intersect(this.copy(), other.copy()).copyTo(this);
    }

    public static IntRectangle truncate(FloatRectangle source) {
        {
            // The casts drop the fraction toward zero: -1.7 becomes -1 and 2.9 becomes 2.
            int x = (int) source.getX();
            int y = (int) source.getY();
            int width = (int) source.getWidth();
            int height = (int) source.getHeight();
            return new IntRectangle(x, y, width, height);
        }
    }

    public static IntRectangle round(FloatRectangle source) {
        {
            // Each of the four values is rounded on its own by SystemMath.round and then narrowed
            // to int.
            int x = (int) SystemMath.round(source.getX());
            int y = (int) SystemMath.round(source.getY());
            int width = (int) SystemMath.round(source.getWidth());
            int height = (int) SystemMath.round(source.getHeight());
            return new IntRectangle(x, y, width, height);
        }
    }

    public static IntRectangle union(IntRectangle a, IntRectangle b) {
        // Smallest box enclosing both, e.g. (0, 0, 2, 2) and (5, 5, 1, 1) give (0, 0, 6, 6).
        return fromLTRB(Math.min(a.getLeft(), b.getLeft()), Math.min(a.getTop(), b.getTop()),
                Math.max(a.getRight(), b.getRight()), Math.max(a.getBottom(), b.getBottom()));
    }

    public static boolean isEqual(IntRectangle a, IntRectangle b) {
        // Compares location and size through IntPoint2.equal and Size.equal.
        return (IntPoint2.equal(a.getLocation(), b.getLocation()))
                && (Size.equal(a.getSize(), b.getSize()));
    }

    public static boolean isNotEqual(IntRectangle a, IntRectangle b) {
        return (!IntPoint2.equal(a.getLocation(), b.getLocation())) || (!Size.equal(a.getSize(), b.getSize()));
    }

    public IntRectangle(IntPoint2 location, Size size) {
        this.rect = new Rectangle(location.getX(), location.getY(), size.getWidth(), size.getHeight());
    }

    public IntRectangle(int x, int y, int width, int height) {
        this.rect = new Rectangle(x, y, width, height);
    }

    public int getBottom() {
        return this.getY() + this.getHeight();
    }

    public int getHeight() {
        return this.rect.height;
    }

    public void setHeight(int value) {
        this.rect.height = value;
    }

    public boolean isEmpty() {
        // Empty only when all four values are zero; (5, 5, 0, 0) is not empty, unlike
        // FloatRectangle.isEmpty.
        return ((this.getX() == 0) && (this.getY() == 0) && (this.getWidth() == 0) && (this.getHeight() == 0));
    }

    public int getLeft() {
        return this.getX();
    }

    public IntPoint2 getLocation() {
        return new IntPoint2(this.getX(), this.getY());
    }

    public void setLocation(IntPoint2 value) {
        this.rect.x = value.getX();
        this.rect.y = value.getY();
    }

    public int getRight() {
        return this.getX() + this.getWidth();
    }

    public Size getSize() {
        return new Size(this.getWidth(), this.getHeight());
    }

    public void setSize(Size value) {
        this.setWidth(value.getWidth());
        this.setHeight(value.getHeight());
    }

    public int getTop() {
        return this.getY();
    }

    public int getWidth() {
        return this.rect.width;
    }

    public void setWidth(int value) {
        this.rect.width = value;
    }

    public int getX() {
        return this.rect.x;
    }

    public void setX(int value) {
        this.rect.x = value;
    }

    public int getY() {
        return this.rect.y;
    }

    public void setY(int value) {
        this.rect.y = value;
    }

    public boolean contains(int x, int y) {
        // Half-open test: (0, 0, 10, 10) contains (0, 0) but not (10, 5).
        return (x >= this.getLeft() && x < this.getRight() && y >= this.getTop() && y < this
                .getBottom());
    }

    public boolean contains(IntPoint2 pt) {
        return this.contains(pt.getX(), pt.getY());
    }

    public boolean containsRect(IntRectangle r) {
        // r is contained when its intersection with this equals r itself, e.g. this (0, 0, 10, 10)
        // and r (2, 2, 3, 3) intersect to (2, 2, 3, 3), so the result is true.
        return areEqual(r, intersect(this.copy(), r.copy()));
    }


    @Override
    public int hashCode() {
        // Rectangles equal under equals have the same fields and so the same hash.
        return (this.getHeight() + this.getWidth()) ^ (this.getX() + this.getY());
    }

    public boolean intersects(IntRectangle r) {
        // Strict test: rectangles that only share an edge do not intersect, unlike the inclusive
        // isIntersecting that intersect relies on.
        return (this.getLeft() < r.getRight() && this.getRight() > r.getLeft() &&
                this.getTop() < r.getBottom() && this.getBottom() > r.getTop());
    }

    private boolean isIntersecting(IntRectangle r) {
        return (this.getLeft() <= r.getRight() && this.getRight() >= r.getLeft()
                && this.getTop() <= r.getBottom() && this.getBottom() >= r.getTop());
    }

    public void offset(int dx, int dy) {
        this.rect.x += dx;
        this.rect.y += dy;
    }

    public void offset(IntPoint2 pos) {
        this.rect.x += pos.getX();
        this.rect.y += pos.getY();
    }

    @Override
    public String toString() {
        // Placeholders {0} to {3} take x, y, width and height in that order.
        return StringHelper
                .format("{{X={0},Y={1},Width={2},Height={3}}}", this.getX(), this.getY(), this.getWidth(), this.getHeight());
    }

    public void copyTo(IntRectangle o) {
        // Writes through o's setters, so o keeps its own backing object.
        o.setX(this.getX());
        o.setY(this.getY());
        o.setWidth(this.getWidth());
        o.setHeight(this.getHeight());
    }

    /**
     * Copies this rectangle into o, as copyTo does.
     */
    public void CopyTo(IntRectangle o) {
        copyTo(o);
    }

    /**
     * The rectangle as an independent IntRectangle, a copy of this one.
     */
    public IntRectangle toIntRectangle() {
        return copy();
    }

    /**
     * The rectangle with float coordinates, as toFloatRectangle gives it.
     */
    public FloatRectangle toRectangleF() {
        return toFloatRectangle();
    }

    /**
     * The first coordinate of the location, x.
     */
    public int first() {
        return getX();
    }

    /**
     * The second coordinate of the location, y.
     */
    public int second() {
        return getY();
    }

    public IntRectangle copy() {
        // A fresh default instance filled through copyTo, independent of this.
        final IntRectangle r = new IntRectangle();
        this.copyTo(r);
        return r;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean equalsInternal(IntRectangle other) {
        return other.getX() == this.getX()
                && other.getY() == this.getY()
                && other.getWidth() == this.getWidth()
                && other.getHeight() == this.getHeight();
    }

    @Override
    public boolean equals(Object obj) {
        // The assert runs only when assertions are enabled; otherwise a null argument reaches the
        // next check.
        assert obj != null;
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // Non-rectangles are unequal; equalsInternal compares the four ints.
        if (!(obj instanceof IntRectangle)) {
            return false;
        }
        return equalsInternal((IntRectangle) obj);
    }

    public static boolean areEqual(IntRectangle a, IntRectangle b) {
        // Calls a.equals, so a null a throws NullPointerException.
        return a.equals(b);
    }

    public static IntRectangle fromRectangle(Rectangle rectangle) {
        // A null input gives a new (0, 0, 0, 0) rectangle; a non-null one is wrapped without
        // copying.
        if (rectangle == null) {
            return new IntRectangle();
        } else {
            return new IntRectangle(rectangle);
        }
    }

    public static Rectangle toRectangle(IntRectangle r) {
        if (r == null) {
            return null;
        }
        // Returns the backing Rectangle itself, not a copy.
        return r.rect;
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object o) {
        // The cast throws ClassCastException when o is not an IntRectangle.
        copyTo((IntRectangle) o);
    }

}
