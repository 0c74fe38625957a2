package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;

/**
 * Represents a record that holds a clip rectangle.
 
*/
public class ClipRecord extends EmfBoundsRecord
{
    /**
     * Gets a Clip.
     
*/
    private com.aspose.slides.internal.imaging.IntBounds clip = new com.aspose.slides.internal.imaging.IntBounds();

    /**
     * The field starts as a default IntBounds, so this returns null only after setClip(null).
     */
    public final com.aspose.slides.internal.imaging.IntBounds getClip()
    {
        return clip;
    }

    public final void setClip(com.aspose.slides.internal.imaging.IntBounds value)
    {
        clip = value;
    }

    public ClipRecord(RecordHeader header)
    {
        super(header);
    }

    public String toString()
    {
        return com.aspose.slides.ms.System.StringHelper.format("{0}, Clip: {1}", super.toString(), getClip());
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

        // The exact runtime type must match, so a subclass instance never equals a ClipRecord.
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this))
            return false;

        return equalsFields((ClipRecord) obj);
    }

    /**
     * Equality comparison implementation
     
*/
    protected final boolean equalsFields(ClipRecord other)
    {
        // The parent fields are compared first, then the clip rectangle.
        return super.equalsFields(other) && com.aspose.slides.ms.System.ObjectUtil.areEqual(clip, other.clip);
    }

    /**
     * Computes hash code for current object
     * @return Int representing hash value
     
*/
    public int hashCode()
    {
        int result = super.hashCode();
        // The null check is still needed, because setClip accepts null.
        result = result * 397 ^ (clip != (IntBounds) null ? clip.hashCode() : 0);

        return result;
    }
}
