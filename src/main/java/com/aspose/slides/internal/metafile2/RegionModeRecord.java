/*
 * Carries one region mode value on top of the base record. toString appends the mode, formatted
 * through EnumFormatter against EmfRegionMode. Equality and hashing add the raw mode value to the
 * base comparison, and equality also requires matching runtime classes.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.enums.EmfRegionMode;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class RegionModeRecord extends EmfBoundsRecord
{
    public RegionModeRecord(RecordHeader hdr)
    {
        super(hdr);
    }

    private long field_regionMode;

    public final long getRegionMode()
    {
        return field_regionMode;
    }

    public final void setRegionMode(long value)
    {
        field_regionMode = value;
    }

    @Override
    public String toString()
    {
        return StringHelper.format("{0}, RegionMode: {1}", super.toString(),
                EnumFormatter.formatEnum(EmfRegionMode.class, getRegionMode()));
    }

    /**
     Equalses the fields.
    */
    protected final boolean equalsFields(RegionModeRecord p)
    {
        return super.equalsFields(p) && (getRegionMode() == p.getRegionMode());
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
            // A subclass instance fails here even with identical fields, because the runtime
            // classes must match exactly.
            return false;
        }
        return equalsFields((RegionModeRecord)two);
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // Only the low 32 bits of the mode reach the hash.
        result = (result * 397) ^ (int)getRegionMode();
        return result;
    }
}
