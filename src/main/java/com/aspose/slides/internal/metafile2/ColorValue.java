/*
 * Wraps one colour value and, on every set, splits it into a 16-bit low part and two byte parts.
 * The byte parts are taken from bits 16 to 23 and from bits 24 to 31. The constructor goes through
 * setValue, so the parts always stay in step with the stored value.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.ObjectUtil;

public class ColorValue
{
    public ColorValue(long value0)
    {
        setValue(value0);
    }

    private long field_value;

    public final long getValue()
    {
        return field_value;
    }

    public final void setValue(long value0)
    {
        field_value = value0;

        // Example: 0x12345678 gives low 0x5678, middle 0x34 and high 0x12; bits above 31 reach
        // none of the parts.
        field_low = (int)(field_value & 0xFFFF);

        // Narrowing to byte makes any part of 0x80 or above negative, so 0x9A is held as -102.
        field_middle = (byte)((field_value >> 16) & 0xFF);

        field_high = (byte)((field_value >> 24) & 0xFF);
    }

    private int field_low;
    private byte field_middle;
    private byte field_high;

    /**
     Equalses the fields.
    */
    protected final boolean equalsFields(ColorValue p)
    {
        return (getValue() == p.getValue()) && (field_low == p.field_low) && (field_middle == p.field_middle) && (field_high == p.field_high);
    }

    @Override
    public boolean equals(Object two)
    {
        if (ObjectUtil.referenceEquals(null, two))
        {
            return false;
        }
        if (ObjectUtil.referenceEquals(this, two))
        {
            return true;
        }
        if (ObjectUtil.getType(two) != ObjectUtil.getType(this))
        {
            return false;
        }
        return equalsFields((ColorValue)two);
    }

    @Override
    public int hashCode()
    {
        // The parts are derived from the value, so equal values always give equal hashes.
        int result = (int)getValue();
        result = (result * 397) ^ Int32Helper.getHashCode(field_low);
        result = (result * 397) ^ ByteBoxing.toInt32(field_middle);
        result = (result * 397) ^ ByteBoxing.toInt32(field_high);
        return result;
    }
}
