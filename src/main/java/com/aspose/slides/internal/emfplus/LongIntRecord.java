/*
 * Holds two long values and an int as one record, with field-by-field equality, a hash and a fixed
 * 12-byte size.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.ms.System.ObjectUtil;

public class LongIntRecord extends DataBase
{
    public final long getFirst()
    {
        return this.first;
    }

    public final void setFirst(long value)
    {
        first = value;
    }
    private long first;

    public final long getSecond()
    {
        return this.second;
    }

    public final void setSecond(long value)
    {
        second = value;
    }
    private long second;
    public final int getThird()
    {
        return this.third;
    }

    public final void setThird(int value)
    {
        third = value;
    }
    private int third;

    protected final boolean isEqualTo(LongIntRecord otherLongIntRecord)
    {
        return this.getFirst() == otherLongIntRecord.getFirst() && this.getSecond() == otherLongIntRecord.getSecond() && this.getThird() == otherLongIntRecord.getThird();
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

        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
        {
            return false;
        }

        return isEqualTo(((LongIntRecord)obj));
    }

    @Override
    public int hashCode()
    {
        // Each long is cut to its low 32 bits before mixing, so values that differ only above bit
        // 31 hash alike while still comparing unequal; for example, 0x100000000L and 0 both
        // contribute 0.
        return ((((int)this.getFirst()) * 397 ^ ((int)this.getSecond())) * 397 ^ this.getThird());
    }


    @Override
    public int getSize()
    {
        // Reports 12 bytes no matter what the fields hold.
        return 12;
    }
}
