package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.Point2;

/**
 * Adds a bounds rectangle and two points to EmfBoundsRecord. All three stay null until their
 * setters run.
 */
public class ExtendedRecord extends com.aspose.slides.internal.metafile2.EmfBoundsRecord
{
    private com.aspose.slides.internal.imaging.IntBounds bounds;

    public final com.aspose.slides.internal.imaging.IntBounds getBounds()
    {
        return bounds;
    }

    public final void setBounds(com.aspose.slides.internal.imaging.IntBounds value)
    {
        bounds = value;
    }

    /**
     * The two points are compared position by position, so swapping firstValue and secondValue
     * makes a record unequal to the original.
     */
    private com.aspose.slides.internal.imaging.Point2 firstValue;

    public final com.aspose.slides.internal.imaging.Point2 getFirstValue()
    {
        return firstValue;
    }

    public final void setFirstValue(com.aspose.slides.internal.imaging.Point2 value)
    {
        firstValue = value;
    }

    private com.aspose.slides.internal.imaging.Point2 secondValue;

    public final com.aspose.slides.internal.imaging.Point2 getSecondValue()
    {
        return secondValue;
    }

    public final void setSecondValue(com.aspose.slides.internal.imaging.Point2 value)
    {
        secondValue = value;
    }

    public ExtendedRecord(RecordHeader header)
    {
        super(header);
    }

    /**
     * Equality comparison implementation
     
*/
    protected final boolean equalsFields(ExtendedRecord other)
    {
        // Parent fields first, then bounds, firstValue and secondValue. Keep this list and
        // hashCode in step.
        return super.equalsFields(other) && com.aspose.slides.ms.System.ObjectUtil.areEqual(bounds, other.bounds) && com.aspose.slides.ms.System.ObjectUtil.areEqual(firstValue, other.firstValue) && com.aspose.slides.ms.System.ObjectUtil.areEqual(secondValue, other.secondValue);
    }

    /**
     * Returns a value that indicates whether this instance is equal to a
     * specified other object.
     * 
     * @param obj An object to compare with this instance.
     * @return true if obj equals the type and value of this instance; otherwise, false.
     
*/
    public boolean equals(Object obj)
    {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj))
            return false;

        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj))
            return true;

        // The exact runtime type must match, so subclasses never compare equal to an
        // ExtendedRecord.
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this))
            return false;

        return equalsFields((ExtendedRecord) obj);
    }

    /**
     * Computes hash code for current object
     * @return Int representing hash value
     
*/
    public int hashCode()
    {
        int result = super.hashCode();
        // Each unset reference contributes 0, so hashing a partly filled record never throws.
        result = result * 397 ^ (bounds != (IntBounds) null ? bounds.hashCode() : 0);
        result = result * 397 ^ (firstValue != (Point2) null ? firstValue.hashCode() : 0);
        result = result * 397 ^ (secondValue != (Point2) null ? secondValue.hashCode() : 0);

        return result;
    }
}
