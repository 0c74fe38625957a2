package com.aspose.slides.internal.color;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.StructAttribute;

/**
 Represents an ordered pair of floating point x- and y-coordinates that defines a point in two-dimensional plane.
 */
@StructAttribute
public class PointF extends ValueBase {
    /**
     Represents the empty point.  This field is read-only.
     */
    private static final PointF EMPTY = new PointF();
    private float x;
    private float y;

    /**
     Initializes a new instance of the {@link PointF} structure.
     */
    public PointF() {
    }
    public PointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     Gets or sets the x-coordinate of this {@link PointF}.

     @return The x-coordinate of this {@link PointF}.
     */
    public float getX() {
        return x;
    }

    public void setX(float value) {
        x = value;
    }

    /**
     Gets or sets the y-coordinate of this {@link PointF}.

     @return The y-coordinate of this {@link PointF}.
     */
    public float getY() {
        return y;
    }

    public void setY(float value) {
        y = value;
    }

    /**
     Tests to see whether the specified object is a {@link PointF} with the same location as this {@link PointF}.

     @return Returns <c>true</c> if <c>obj</c> is a {@link PointF} and has the same location as this {@link PointF}.
     @param obj The object to test.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PointF)) {
            return false;
        }
        PointF pointF = ((PointF) obj).copy();
        // Unlike Point2 and RectangleF, this also compares ObjectUtil.typeOf of both objects, so a
        // subclass instance does not pass on coordinates alone. Float comparison is exact, so NaN
        // never matches.
        return pointF.getX() == getX() && pointF.getY() == getY() && ObjectUtil.typeOf(pointF).equals(ObjectUtil.typeOf(this));
    }

    /**
     Returns a hash code for this {@link PointF} structure.

     @return An integer value that specifies a hash value for this {@link PointF} structure.
     */
    @Override
    public int hashCode() {
        // & binds tighter than |, so the low 16 bits of the truncated y fill the bottom half and
        // the truncated x is shifted into the top half. (1.9, 2.5) gives (1 << 16) | 2 = 65538.
        // Fractions are lost, and x values beyond 16 bits lose their high bits.
        return (((int) x) << 16) | (int)y & 0xFFFF;
    }

    /**
     Converts this {@link PointF} structure to a human readable string.

     @return A string representation of this {@link PointF} structure.
     */
    @Override
    public String toString() {
        // Formatted with the current UI culture; doubled braces print as literal braces.
        return StringHelper.formatWithProvider(CultureInfo.getCurrentUICulture(), "{{X={0}, Y={1}}}",  x,  y);
    }

    /**
     Clones this object to destination.

     @param dest Object to clone current object to.
     */
    public void copyTo(PointF dest) {
        // Overwrites both fields of dest, which must not be null.
        dest.x = this.x;
        dest.y = this.y;
    }

    /**
     Returns a deep copy of this object.

     @return A deep copy of this object.
     */
    public PointF copy() {
        PointF target = new PointF();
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
        // twin must be a PointF; any other type fails the cast.
        copyTo((PointF)twin);
    }
}
