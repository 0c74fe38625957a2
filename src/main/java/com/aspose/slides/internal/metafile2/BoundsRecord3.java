package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;

/**
 * Adds one bounds rectangle on top of EmfBoundsRecord. It stays null until set, and it is the only
 * field compared beyond the parent's.
 */
public class BoundsRecord3 extends com.aspose.slides.internal.metafile2.EmfBoundsRecord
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

    public BoundsRecord3(RecordHeader header)
    {
        super(header);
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

        // The exact runtime type must match, so an instance of a subclass never equals a
        // BoundsRecord3.
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this))
            return false;

        return equalsFields((BoundsRecord3) obj);
    }

    /**
     * Equality comparison implementation
     
*/
    protected final boolean equalsFields(BoundsRecord3 other)
    {
        return super.equalsFields(other) && com.aspose.slides.ms.System.ObjectUtil.areEqual(bounds, other.bounds);
    }

    /**
     * Computes hash code for current object
     * @return Int representing hash value
     
*/
    public int hashCode()
    {
        int result = super.hashCode();
        // A null bounds contributes 0, so a record without bounds still hashes without throwing.
        result = result * 397 ^ (bounds != (IntBounds) null ? bounds.hashCode() : 0);

        return result;
    }
}
