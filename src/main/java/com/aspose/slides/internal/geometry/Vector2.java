/*
 * A mutable float 2D vector whose static vector operations return new instances and leave their
 * inputs unchanged; only the setters, copyTo and CloneTo write into an existing vector.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemMath;

public class Vector2 extends com.aspose.slides.internal.xmlnames.ValueBase
{
    private float x;

    public final float getX()
    {
        return x;
    }

    public final void setX(float value)
    {
        x = value;
    }

    private float y;

    public final float getY()
    {
        return y;
    }

    public final void setY(float value)
    {
        y = value;
    }


    public Vector2()
    {

    }

    /**
     * Sets both coordinates to f, so new Vector2(0) is the zero vector.
     */
    public Vector2(float f)  
    {
        this.setX(f);
        this.setY(f);
    }

    public Vector2(float x, float y)  
    {
        this.setX(x);
        this.setY(y);
    }

    public Vector2(PointD p)  
    {
        this.setX(p.getX());
        this.setY(p.getY());
    }

    public final float length()  
    {
        return (float)SystemMath.sqrt((this.getX() * this.getX() + this.getY() * this.getY()));
    }

    public final Vector2 normalized()  
    {
        float len = (float)SystemMath.sqrt((this.getX() * this.getX() + this.getY() * this.getY()));
        // A zero-length vector normalizes to (0,0) instead of dividing by zero; (3,4) has length 5
        // and gives (0.6,0.8).
        return len > 0 ? new Vector2(this.getX() / len, this.getY() / len) : new Vector2(0);
    }

    public static Vector2 add(Vector2 a, Vector2 b)  
    {
        return new Vector2((a.getX() + b.getX()), (a.getY() + b.getY()));
    }

    public static Vector2 subtract(Vector2 a, Vector2 b)  
    {
        return new Vector2((a.getX() - b.getX()), (a.getY() - b.getY()));
    }

    public static Vector2 multiply(Vector2 a, float b)  
    {
        return new Vector2((a.getX() * b), (a.getY() * b));
    }

    public static Vector2 divide(Vector2 a, float b)  
    {
        // This is float division, so dividing by 0 yields infinities or NaN, not an exception.
        return new Vector2((a.getX() / b), (a.getY() / b));
    }

    public static float dot(Vector2 a, Vector2 b)  
    {
        // The result is positive when the vectors are less than 90 degrees apart, zero when they
        // are perpendicular and negative beyond that; EdgeGroup.relax relies on the sign.
        return a.getX() * b.getX() + a.getY() * b.getY();
    }

    public void copyTo(Vector2 copy)
    {
        copy.x = this.x;
        copy.y = this.y;
    }

    public Vector2 copy()
    {
        Vector2 copy = new Vector2();
        this.copyTo(copy);
        return copy;
    }

    @Override
    public Vector2 clone()
    {
        return copy();
    }

    private boolean matches(Vector2 v)
    {
        return true;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtil.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectUtil.referenceEquals(this, obj))
        {
            return true;
        }
        Vector2 v = obj instanceof Vector2 ? (Vector2)obj : null;
        if (v == null)
        {
            return false;
        }
        return matches(v);
    }

    @Override
    public Object Clone()
    {
        return this.copy();
    }

    @Override
    public void CloneTo(java.lang.Object ms)
    {
        // Throws ClassCastException if ms is not a Vector2.
        Vector2 copy = (Vector2)ms;
        copy.x = this.x;
        copy.y = this.y;
    }

    /**
     * The point with both coordinates truncated toward zero.
     */
    public final IntVector2 toIntVector2()
    {
        // Java's cast maps NaN to 0 and clamps out-of-range values to Integer.MIN_VALUE or
        // Integer.MAX_VALUE; (-1.7, 2.9) becomes (-1, 2).
        return new IntVector2((int) x, (int) y);
    }
}
