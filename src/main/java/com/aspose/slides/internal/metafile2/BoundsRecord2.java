/*
 * Adds a single box rectangle to the base record and extends text output, equality and hashing
 * with it. toString puts ", Box: " and the box's own text after the base text. Equality needs the
 * same runtime class, equal base values and boxes that ObjectUtil.equals accepts.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class BoundsRecord2 extends EmfBoundsRecord
{
    public BoundsRecord2(RecordHeader hdr)
    {
        super(hdr);
    }

    private IntBounds field_box;

    public final IntBounds getBox()
    {
        return field_box;
    }

    public final void setBox(IntBounds value)
    {
        field_box = value;
    }

    @Override
    public String toString()
    {
        return StringHelper.format("{0}, Box: {1}", super.toString(), getBox());
    }

    /**
     Equalses the fields.
    */
    protected final boolean equalsFields(BoundsRecord2 p)
    {
        return super.equalsFields(p) && ObjectUtil.equals(getBox(), p.getBox());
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
        return equalsFields((BoundsRecord2)two);
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // A null box contributes 0, so the result is then just the base hash times 397.
        result = (result * 397) ^ ((getBox() != null) ? getBox().hashCode() : 0);
        return result;
    }
}
