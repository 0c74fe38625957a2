package com.aspose.slides.internal.color;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.StructAttribute;

/**
 Stores a pair of 32-bit signed integers that represent a cartesian point.
 */
@StructAttribute
public class Point2 extends ValueBase {
    /**
     Represents an instance of the {@link Point2} class with members uninitialized.
     */
    private static final Point2 EMPTY = new Point2();
    private int x;
    private int y;

    /**
     Initializes a new instance of the {@link Point2} class.
     */
    public Point2() {
    }
    public Point2(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     Represents an instance of the {@link Point2} class with members uninitialized.

     @return An empty point.
     */
    public static Point2 getEmpty() {
        // Every caller gets the same shared instance, and copyTo can overwrite its fields. Take
        // copy() before handing it anywhere it may become a copy target.
        return EMPTY;
    }

    /**
     The x coordinate of the point.

     @return The x screen coordinate.
     */
    public int getX() {
        return x;
    }

    /**
     The y coordinate of the point.

     @return The y screen coordinate.
     */
    public int getY() {
        return y;
    }

    /**
     Indicates whether this instance contains the same coordinate as a point.

     @param obj The other {@link Point2} to test for equality.
     @return true if the two point instances are same; otherwise, false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Point2)) {
            return false;
        }
        Point2 point2 = ((Point2) obj).copy();
        // Compares coordinates only; any subclass instance passes the type check.
        return point2.getX() == getX() && point2.getY() == getY();
    }

    /**
     Calculates the hash code for this instance. The hash code is suitable for use in hashing algorithms and data structures like a hash table.

     @return The hash code.
     */
    @Override
    public int hashCode() {
        // Swapped coordinates collide: (3,5) and (5,3) both hash to 6, and every point with x
        // equal to y hashes to 0.
        return x ^ y;
    }

    /**
     Returns a string representation of this {@link Point2}.

     @return The string representation.
     */
    @Override
    public String toString() {
        // Formatted with the current UI culture; doubled braces print as literal braces around the
        // text.
        return StringHelper.formatWithProvider(CultureInfo.getCurrentUICulture(), "{{X={0}, Y={1}}}",  x,  y);
    }

    /**
     Clones this object to destination.

     @param dest Object to clone current object to.
     */
    public void copyTo(Point2 dest) {
        dest.x = this.x;
        dest.y = this.y;
    }

    /**
     Returns a deep copy of this object.

     @return A deep copy of this object.
     */
    public Point2 copy() {
        Point2 target = new Point2();
        copyTo(target);
        return target;
    }
    @Override
    public Object clone() {
        return copy();
    }
    @Override
    public Object Clone() {
        return copy();
    }
    @Override
    public void CloneTo(Object twin) {
        // twin must be a Point2; any other type fails the cast.
        copyTo((Point2)twin);
    }
}
