/*
 * Decodes a 16-bit run-length encoded path point: bit 0 marks a Bezier point, bits 2 to 7 give the
 * run count, and the second byte gives the point type and its flags. Equality and hashing use the
 * raw data value.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class PathPointData extends PointData
{

    private int data;

    public final int getData()
    {
        return this.data;
    }

    public final void setData(int value)
    {
        data = value;
    }

    public final boolean isBezier()
    {
        return (data & 0x1) == 0x1;
    }

    public final byte getRunCount()
    {
        // The run count ranges from 0 to 63.
        return (byte)((data & 0xFC) >> 2);
    }

    /**
     * Example: data 0x2105 gives Bezier true, run count 1, flags 2 and type 1; bits above 15 are
     * dropped by the 0xFF mask.
     */
    public final PathPointType getPointType()
    {
        // The second byte holds two nibbles: the low one is the type, the high one its flags.
        int firstHalfByte = data >> 8 & 0xFF;
        PathPointType pointType = new PathPointType();
        pointType.setFlags(firstHalfByte >> 4 & 0x0F);
        pointType.setType(firstHalfByte & 0x0F);
        return pointType;
    }

    /**
     * A run-length encoded point type takes 2 bytes.
     */
    @Override
    public int getSize()
    {
        return 2;
    }

    public String toString()
    {
        return StringHelper.format("Data: {0}, Bezier: {1}, RunCount: {2}, PointType: {3}",
                data, isBezier(), getRunCount(), getPointType());
    }

    protected final boolean isEqualTo(PathPointData other)
    {
        return data == other.data;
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

        return isEqualTo(((PathPointData)obj));
    }

    @Override
    public int hashCode()
    {
        // The raw data is the hash, which matches equality, since equality compares only that
        // value.
        return data;
    }
}
