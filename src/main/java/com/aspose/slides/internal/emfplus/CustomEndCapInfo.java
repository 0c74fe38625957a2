/*
 * Pairs a cap brush with an integer cap size and gives the pair value equality, a hash and a byte
 * size.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class CustomEndCapInfo extends PrimitiveData
{
    public final Brush getEndCap()
    {
        return this.endCap;
    }

    public final void setEndCap(Brush value)
    {
        endCap = value;
    }
    private Brush endCap;

    public final int getCapSize()
    {
        return this.size;
    }

    public final void setCapSize(int value)
    {
        size = value;
    }
    private int size;

    public String toString()
    {
        return StringHelper.format("CustomEndCap: {0}, CustomEndCapSize: {1}", endCap, size);
    }

    protected final boolean isEqualTo(CustomEndCapInfo otherCustomEndCapInfo)
    {
        return ObjectUtil.areEqual(endCap, otherCustomEndCapInfo.endCap) && size == otherCustomEndCapInfo.size;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtil.areSame(null, obj))
        {
            return false;
        }

        if (ObjectUtil.areSame(this, obj))
        {
            return true;
        }

        // Runtime types must match exactly, so a subclass instance is never equal to a plain
        // CustomEndCapInfo even when its fields match.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
        {
            return false;
        }

        return isEqualTo(((CustomEndCapInfo)obj));
    }

    @Override
    public int hashCode()
    {
        return ((endCap == null ? 0 : endCap.hashCode()) * 397 ^ size);
    }

    @Override
    public int getSize()
    {
        // Four bytes for the cap size field, plus the brush's own size; a null brush adds nothing.
        // The local size shadows the field, which stays unchanged.
        int size = 4;
        size += endCap == null ? 0 : endCap.getSize();
        return size;
    }
}
