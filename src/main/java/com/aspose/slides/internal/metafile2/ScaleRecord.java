/*
 * Pairs an integer rectangle named scale with a long point named ratio on top of the base record.
 * Both are plain references set through setters. Equality compares them through ObjectUtil.equals
 * after the base comparison, and hashing mixes in each one's own hash, using 0 for a null. No
 * toString override appears here, so text output is whatever the base gives.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.LongPoint;
import com.aspose.slides.ms.System.ObjectUtil;

public class ScaleRecord extends EmfBoundsRecord
{
    public ScaleRecord(RecordHeader hdr)
    {
        super(hdr);
    }

    private IntBounds field_scale;

    public final IntBounds getScale()
    {
        return field_scale;
    }

    public final void setScale(IntBounds value)
    {
        field_scale = value;
    }

    private LongPoint field_ratio;

    public final LongPoint getRatio()
    {
        return field_ratio;
    }

    public final void setRatio(LongPoint value)
    {
        field_ratio = value;
    }

    /**
     Equalses the fields.
    */
    protected final boolean equalsFields(ScaleRecord p)
    {
        return super.equalsFields(p) && ObjectUtil.equals(getScale(), p.getScale())
                && ObjectUtil.equals(getRatio(), p.getRatio());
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
        return equalsFields((ScaleRecord)two);
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        result = (result * 397) ^ ((getScale() != null) ? getScale().hashCode() : 0);
        // A null ratio leaves only the multiply by 397, so the scale still shapes the final hash.
        result = (result * 397) ^ ((getRatio() != null) ? getRatio().hashCode() : 0);
        return result;
    }
}
