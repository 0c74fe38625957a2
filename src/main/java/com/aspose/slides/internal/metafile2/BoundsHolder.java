/*
 * Extends a record header with a single bounds value that takes part in equality and hashing on
 * top of the header's own fields.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;

public class BoundsHolder extends RecordHeader
{

    private IntBounds bounds;

    public final IntBounds getBounds()
    {
        return bounds;
    }

    public final void setBounds(IntBounds _rectangle_bounds_)
    {
        bounds = _rectangle_bounds_;
    }

    /**
     * Copies the header through the base constructor; bounds stays null until setBounds is called.
     */
    public BoundsHolder(RecordHeader arg)
    {
        super(arg);
    }

    protected final boolean equalsFields(BoundsHolder other)
    {
        return (super.equalsFields((RecordHeader)other)) && com.aspose.slides.ms.System.ObjectUtil.areEqual(bounds, other.bounds);
    }

    public boolean equals(Object obj)
    {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj))
            return false;

        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj))
            return true;

        // An exact runtime-type match is required, so a subclass instance never compares equal to
        // a BoundsHolder.
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this))
            return false;

        return equalsFields((com.aspose.slides.internal.metafile2.BoundsHolder)obj);
    }

    public int hashCode()
    {
        int result = super.hashCode();
        // Null bounds XOR in 0, so a holder without bounds hashes as the header's hash times 397.
        result = result * 397 ^ (bounds != null ? bounds.hashCode() : 0);
        return result;
    }
}
