/*
 * Holds a pen's flags, unit, width and optional data, with value equality, a hash and a size that
 * depends on which optional parts the flags mark present. The flags and unit are printed through
 * the PenDataFlags and UnitType names.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.emfplusenums.PenDataFlags;
import com.aspose.slides.internal.emfplusenums.UnitType;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class PenData extends PrimitiveData
{
    public final long getFlags()
    {
        return this.flags;
    }

    public final void setFlags(long value)
    {
        flags = value;
    }
    /**
     * The flags are kept as a long; ExtendedPenRecord tests single bits of them to decide which
     * optional settings to apply.
     */
    private long flags;

    public final int getUnit()
    {
        return this.unit;
    }

    public final void setUnit(int value)
    {
        unit = value;
    }
    private int unit;

    public final float getWidth()
    {
        return this.width;
    }

    public final void setWidth(float value)
    {
        width = value;
    }
    private float width;

    public final PenOptionalData getOptionalData()
    {
        return this.optionalData;
    }

    public final void setOptionalData(PenOptionalData value)
    {
        optionalData = value;
    }
    private PenOptionalData optionalData;

    public String toString()
    {
        return StringHelper.format("PenDataFlags: {0}, PenUnit: {1}, PenWidth: {2}, OptionalData: {3}",
                EnumFormatter.formatEnum(PenDataFlags.class, flags), EnumFormatter.formatEnum(UnitType.class, unit),
                width, optionalData);
    }

    protected final boolean isEqualTo(PenData otherPenData)
    {
        // Flags, unit and optional data are checked first, and the width last, through
        // FloatHelper.equals.
        return flags == otherPenData.flags && unit == otherPenData.unit &&
                ObjectUtil.areEqual(optionalData, otherPenData.optionalData) && (FloatHelper.equals(
                width, otherPenData.width));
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

        return isEqualTo(((PenData)obj));
    }

    @Override
    public int hashCode()
    {
        // The flags are cut to int for the hash, so bits above 31 do not affect it.
        return (((((int)flags) * 397 ^ unit) * 397 ^ (optionalData == null ? 0 : optionalData.hashCode())) * 397 ^
            FloatHelper.hashCode(width));
    }

    @Override
    public int getSize()
    {
        // Twelve fixed bytes plus the optional data size for the current flags; the optional data
        // must be set, or the call throws NullPointerException.
        return 12 + getOptionalData().getDataSize(getFlags());
    }
}
