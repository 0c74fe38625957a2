/*
 * Holds three ints with value-based equality and hashing, so two instances with the same first,
 * second and third compare equal and hash alike; equals requires the exact same runtime type
 * before comparing fields.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.structs.StructBase;
import com.aspose.slides.ms.System.ObjectUtil;

public class IntTriple extends StructBase
{
    private int first;
    public final int getFirst()
    {
        return first;
    }
    public final void setFirst(int value)
    {
        first = value;
    }

    private int second;
    public final int getSecond()
    {
        return second;
    }
    public final void setSecond(int value)
    {
        second = value;
    }

    private int third;
    public final int getThird()
    {
        return third;
    }
    public final void setThird(int value)
    {
        third = value;
    }

    protected final boolean equalsFields(IntTriple other)
    {
        return first == other.first
            && second == other.second
            && third == other.third;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtil.areSame(null, obj))
            return false;
        if (ObjectUtil.areSame(this, obj))
            return true;
        // An exact type match is required, so an instance of a subclass never equals an IntTriple,
        // even with identical fields.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
            return false;
        return equalsFields((IntTriple) obj);
    }

    @Override
    public int hashCode()
    {
        // Example: first 1, second 2, third 3 gives 1*397 ^ 2 = 399, then 399*397 ^ 3 = 158400;
        // int overflow in the multiplications simply wraps.
        int hashCode = first;
        hashCode = (hashCode * 397) ^ second;
        hashCode = (hashCode * 397) ^ third;
        return hashCode;
    }
}
