/*
 * Keeps an x and a y ratio as four separate ints, a numerator and a denominator for each axis, on
 * top of the base record. Values are stored as set, with no division and no reduction. toString
 * prints all four after the base text. Equality needs the same runtime class, equal base values
 * and all four ints equal. Hashing folds the four in a fixed order.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class WindowScaleRecord extends EmfBoundsRecord
{
    public WindowScaleRecord(RecordHeader hdr)
    {
        super(hdr);
    }

    private int field_xNum;

    public final int getXNum()
    {
        return field_xNum;
    }

    public final void setXNum(int value)
    {
        field_xNum = value;
    }

    private int field_xDenom;

    public final int getXDenom()
    {
        return field_xDenom;
    }

    public final void setXDenom(int value)
    {
        field_xDenom = value;
    }

    private int field_yNum;

    public final int getYNum()
    {
        return field_yNum;
    }

    public final void setYNum(int value)
    {
        field_yNum = value;
    }

    private int field_yDenom;

    public final int getYDenom()
    {
        return field_yDenom;
    }

    public final void setYDenom(int value)
    {
        field_yDenom = value;
    }

    @Override
    public String toString()
    {
        return StringHelper.format("{0}, XNum: {1}, XDenom: {2}, YNum: {3}, YDenom: {4}", super.toString(),
                getXNum(), getXDenom(), getYNum(), getYDenom());
    }

    /**
     Equalses the fields.
    */
    protected final boolean equalsFields(WindowScaleRecord p)
    {
        // Terms are compared, not ratios, so 3/6 against 1/2 on x makes the records unequal.
        return super.equalsFields(p) && (getXNum() == p.getXNum()) && (getXDenom() == p.getXDenom()) && (getYNum() == p.getYNum()) && (getYDenom() == p.getYDenom());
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
        return equalsFields((WindowScaleRecord)two);
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // Each int is XORed in after multiplying the running result by 397, so the position of a
        // value in the sequence changes its effect on the hash.
        result = (result * 397) ^ getXNum();
        result = (result * 397) ^ getXDenom();
        result = (result * 397) ^ getYNum();
        result = (result * 397) ^ getYDenom();
        return result;
    }
}
