/*
 * A mutable integer 2D vector with length, subtraction and copying; Vector2.toIntVector2 produces
 * it. Copies are made field by field, both through the plain copy methods and through the Clone
 * and CloneTo overrides of the base class.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemMath;

public class IntVector2 extends com.aspose.slides.internal.xmlnames.ValueBase
{
    private int x;

    public final int getX()
    {
        return x;
    }

    public final void setX(int value)
    {
        x = value;
    }

    private int y;

    public final int getY()
    {
        return y;
    }

    public final void setY(int value)
    {
        y = value;
    }


    public IntVector2()
    {
    }

    public IntVector2(int x, int y)
    {
        this.setX(x);
        this.setY(y);
    }

    public final float length()  
    {
        // The squares and their sum are computed in int before widening to double, so they wrap
        // past Integer.MAX_VALUE; x = 46341 already overflows x*x.
        return (float)SystemMath.sqrt((this.getX() * this.getX() + this.getY() * this.getY()));
    }

    public static IntVector2 subtract(IntVector2 a, IntVector2 b)  
    {
        // Returns a - b as a new vector, and neither input changes.
        return new IntVector2((a.getX() - b.getX()), (a.getY() - b.getY()));
    }

    /**
     * Writes into an existing vector instead of allocating a new one.
     */
    public void copyTo(IntVector2 copy)
    {
        copy.x = this.x;
        copy.y = this.y;
    }

    public IntVector2 copy()
    {
        IntVector2 copy = new IntVector2();
        this.copyTo(copy);
        return copy;
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    private boolean matches(IntVector2 v)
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
        IntVector2 v = obj instanceof IntVector2 ? (IntVector2)obj : null;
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
        // Throws ClassCastException if ms is not an IntVector2.
        IntVector2 copy = (IntVector2)ms;
        copy.x = this.x;
        copy.y = this.y;
    }}
