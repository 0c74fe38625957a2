package com.aspose.slides.internal.color;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.StructAttribute;

/**
 Stores a set of four floating-point numbers that represent the location and size of a rectangle.
 */
@StructAttribute
public class RectangleF extends ValueBase {
    /**
     Represents an instance of the {@link RectangleF} class with members uninitialized.
     */
    private static final RectangleF EMPTY = new RectangleF();
    private float height;
    private float width;
    private float x;
    private float y;

    /**
     Initializes a new instance of the {@link RectangleF} class.
     */
    public RectangleF() {
    }
    /**
     * No validation is done: a negative width or height is kept, which puts getRight or getBottom
     * left of or above the corner.
     */
    public RectangleF(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     Gets or sets the x-coordinate of the upper-left corner of the rectangle.

     @return The x-coordinate of the upper-left corner of the rectangle.
     */
    public float getX() {
        return x;
    }

    public void setX(float value) {
        x = value;
    }

    /**
     Gets or sets the y-coordinate of the upper-left corner of the rectangle.

     @return The y-coordinate of the upper-left corner of the rectangle.
     */
    public float getY() {
        return y;
    }

    public void setY(float value) {
        y = value;
    }

    /**
     Gets or sets the width of the rectangle.

     @return The width of the rectangle.
     */
    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    /**
     Gets or sets the height of the rectangle.

     @return The height of the rectangle.
     */
    public float getHeight() {
        return height;
    }

    public void setHeight(float value) {
        height = value;
    }

    /**
     Gets the x-coordinate that is the sum of {@link #getX()} and {@link #getWidth()} of this {@link RectangleF}.

     @return The x-coordinate that is the sum of the {@link #getX()} and {@link #getWidth()} properties of this {@link #getX()}.
     */
    public float getRight() {
        // Computed on each call, so it follows later changes to X or width; x=2 and width=3 give
        // 5.
        return getX() + getWidth();
    }

    /**
     Gets the y-coordinate that is the sum of the {@link #getY()} and {@link #getHeight()} property values of this {@link #getY()}.

     @return The y-coordinate that is the sum of {@link #getY()} and {@link #getHeight()} of this {@link #getY()}.
     */
    public float getBottom() {
        return getY() + getHeight();
    }

    /**
     Indicates whether this instance contains the same coordinate and size as the specified {@link RectangleF}.

     @param obj The other {@link RectangleF} to test for equality.
     @return true if the two rectangles instances are same; otherwise, false.

     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RectangleF)) {
            return false;
        }
        // Float comparison is exact: NaN components never match, while 0.0 and -0.0 do. Any
        // subclass instance passes the type check.
        RectangleF rectangleF = ((RectangleF) obj).copy();
        return rectangleF.getX() == getX() && rectangleF.getY() == getY() && rectangleF.getWidth() == getWidth() && rectangleF.getHeight() == getHeight();
    }

    /**
     Calculates the hash code for this instance. The hash code is suitable for use in hashing algorithms and data structures like a hash table.

     @return The hash code.
     */
    @Override
    public int hashCode() {
        // Each component is truncated toward zero to a long, so rectangles differing only in
        // fractions share a hash, while equal ones always hash alike. For non-negative values, Y,
        // width and height are rotated by 13, 26 and 7 bits within 32 bits before the XOR.
        return (int) ((long) getX() ^ (((long) getY() << 13) & 0xFFFFFFFFL | ((long) getY() >> 19)) ^ (((long) getWidth() << 26) & 0xFFFFFFFFL | ((long) getWidth() >> 6)) ^ (((long) getHeight() << 7) & 0xFFFFFFFFL | ((long) getHeight() >> 25)));
    }

    /**
     Returns a string representation of this {@link RectangleF}.

     @return The string representation.
     */
    @Override
    public String toString() {
        // Formatted with the current UI culture, so the decimal separator varies. Doubled braces
        // print literally, so the text is wrapped in one pair of braces.
        return StringHelper.formatWithProvider(CultureInfo.getCurrentUICulture(), "{{X={0}, Y={1}, Width={2}, Height={3}}}",  x,  y,  width,  height);
    }

    /**
     Clones this object to destination.

     @param dest Object to clone current object to.
     */
    public void copyTo(RectangleF dest) {
        // Overwrites every field of dest, which must not be null.
        dest.height = this.height;
        dest.width = this.width;
        dest.x = this.x;
        dest.y = this.y;
    }

    /**
     Returns a deep copy of this object.

     @return A deep copy of this object.
     */
    public RectangleF copy() {
        RectangleF target = new RectangleF();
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
        // twin must be a RectangleF; any other type fails the cast.
        copyTo((RectangleF)twin);
    }
   }
