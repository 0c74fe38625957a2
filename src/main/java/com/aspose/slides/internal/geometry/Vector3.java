/*
 * A mutable float 3D vector with the usual arithmetic, dot and cross products and normalization,
 * where each arithmetic operation returns a new instance. Copying goes through copyTo, which copy,
 * Copy, clone and Clone all reach via copy, while CloneTo writes the fields itself.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemMath;

public class Vector3 extends com.aspose.slides.internal.xmlnames.ValueBase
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

    private float z;

    public final float getZ()
    {
        return z;
    }

    public final void setZ(float value)
    {
        z = value;
    }


    public Vector3()
    {

    }

    public Vector3(float f)  
    {
        this.setX(f);
        this.setY(f);
        this.setZ(f);
    }

    public Vector3(float x, float y, float z)  
    {
        this.setX(x);
        this.setY(y);
        this.setZ(z);
    }

    public final float length()  
    {
        // Square root of x²+y²+z²; (2,3,6) has length 7.
        return (float)SystemMath.sqrt((this.getX() * this.getX() + this.getY() * this.getY() + this.getZ() * this.getZ()));
    }

    public static Vector3 unitY()  
    {
        // Returns a fresh vector on each call, so changing it does not affect later calls.
        return new Vector3(0, 1, 0);
    }

    public final Vector3 normalized()  
    {
        float len = (float)SystemMath.sqrt((this.getX() * this.getX() + this.getY() * this.getY() + this.getZ() * this.getZ()));
        // Zero length gives (0,0,0) rather than dividing by zero; (0,3,4) becomes (0,0.6,0.8).
        return len > 0 ? new Vector3(this.getX() / len, this.getY() / len, this.getZ() / len) : new Vector3(0);
    }

    public static Vector3 negate(Vector3 a)  
    {
        // Subtracting from 0 makes a zero component +0.0 rather than -0.0.
        return new Vector3((0 - a.getX()), (0 - a.getY()), (0 - a.getZ()));
    }

    public static Vector3 add(Vector3 a, Vector3 b)  
    {
        return new Vector3((a.getX() + b.getX()), (a.getY() + b.getY()), (a.getZ() + b.getZ()));
    }

    public static Vector3 subtract(Vector3 a, Vector3 b)  
    {
        return new Vector3((a.getX() - b.getX()), (a.getY() - b.getY()), (a.getZ() - b.getZ()));
    }

    public static Vector3 multiply(Vector3 a, float b)  
    {
        return new Vector3((a.getX() * b), (a.getY() * b), (a.getZ() * b));
    }

    public static Vector3 multiply(float a, Vector3 b)  
    {
        // Gives the same result as multiply(a, b), with the scalar written first.
        return new Vector3((b.getX() * a), (b.getY() * a), (b.getZ() * a));
    }

    public static float dot(Vector3 a, Vector3 b)  
    {
        // Sum of the component products: (1,2,3)·(4,5,6) = 4+10+18 = 32.
        return (a.getX() * b.getX()) + (a.getY() * b.getY()) + (a.getZ() * b.getZ());
    }

    public static Vector3 cross(Vector3 a, Vector3 b)  
    {
        // Right-handed cross product, perpendicular to both inputs: x by y gives (0,0,1), and
        // swapping the inputs flips the sign.
        return new Vector3((a.getY() * b.getZ() - a.getZ() * b.getY()), (a.getZ() * b.getX() - a.getX() * b.getZ()), (a.getX() * b.getY() - a.getY() * b.getX()));
    }

    public void copyTo(Vector3 copy)
    {
        copy.x = this.x;
        copy.y = this.y;
        copy.z = this.z;
    }

    public Vector3 copy()
    {
        Vector3 copy = new Vector3();
        this.copyTo(copy);
        return copy;
    }

    /**
     * A copy, as copy gives it.
     */
    public Vector3 Copy()
    {
        return copy();
    }

    @Override
    public Object clone()
    {
        return this.copy();
    }

    private boolean matches(Vector3 other)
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
        Vector3 vec = obj instanceof Vector3 ? (Vector3)obj : null;
        if (vec == null)
        {
            return false;
        }
        return matches(vec);
    }

    @Override
    public Object Clone()
    {
        return this.copy();
    }

    @Override
    public void CloneTo(java.lang.Object ms)
    {
        // Throws ClassCastException if ms is not a Vector3.
        Vector3 copy = (Vector3)ms;
        copy.x = this.x;
        copy.y = this.y;
        copy.z = this.z;
    }}
