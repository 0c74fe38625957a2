/*
 * Holds the values of one bitmap-related metafile record on top of what the base record carries: a
 * source rectangle, left, top and extent values, and path data. The record is built from a header,
 * and each of these five values is then set through its own setter. Equality and hashing combine
 * the base record's values with these five. Two records match only when they have the same runtime
 * class and every value agrees.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.ms.System.ObjectUtil;

public class BitmapRecord extends EmfBoundsRecord
{
    public BitmapRecord(RecordHeader hdr)
    {
        super(hdr);
    }

    private IntBounds field_source;

    public final IntBounds getSource()
    {
        return field_source;
    }

    public final void setSource(IntBounds value)
    {
        field_source = value;
    }

    private long field_left;

    public final long getLeft()
    {
        return field_left;
    }

    public final void setLeft(long value)
    {
        field_left = value;
    }

    private long field_top;

    public final long getTop()
    {
        return field_top;
    }

    public final void setTop(long value)
    {
        field_top = value;
    }

    private long field_extent;

    public final long getExtent()
    {
        return field_extent;
    }

    public final void setExtent(long value)
    {
        field_extent = value;
    }

    private PathData field_data;

    public final PathData getData()
    {
        return field_data;
    }

    public final void setData(PathData value)
    {
        field_data = value;
    }

    /**
     Equalses the fields.
    */
    protected final boolean equalsFields(BitmapRecord p)
    {
        // The two object fields are compared through ObjectUtil.equals, while the three long
        // fields must be exactly equal.
        return super.equalsFields(p) && ObjectUtil.equals(getSource(), p.getSource())
                && (getLeft() == p.getLeft()) && (getTop() == p.getTop())
                && (getExtent() == p.getExtent()) && ObjectUtil.equals(getData(), p.getData());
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
        // Comparing exact runtime classes means a subclass instance never equals a BitmapRecord,
        // even when every field matches.
        if (ObjectUtil.getType(two) != ObjectUtil.getType(this))
        {
            return false;
        }
        return equalsFields((BitmapRecord)two);
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // Each step multiplies the running result by 397 and XORs in the next field; a null source
        // or data contributes 0.
        result = (result * 397) ^ ((getSource() != null) ? getSource().hashCode() : 0);
        // The cast keeps only the low 32 bits, so left values 1 and 0x100000001 hash alike while
        // equals still tells them apart.
        result = (result * 397) ^ (int)getLeft();
        result = (result * 397) ^ (int)getTop();
        result = (result * 397) ^ (int)getExtent();
        result = (result * 397) ^ ((getData() != null) ? getData().hashCode() : 0);
        return result;
    }
}
