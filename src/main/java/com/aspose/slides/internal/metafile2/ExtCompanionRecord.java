package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.internal.imaging.Point2;

/**
 * Adds a Point2, a PaletteEntry and a count to EmfBoundsRecord. The two references stay null and
 * the count stays zero until they are set.
 */
public class ExtCompanionRecord extends com.aspose.slides.internal.metafile2.EmfBoundsRecord
{
    /**
     * Gets the Comment.
     
*/
    private com.aspose.slides.internal.imaging.Point2 comment;

    public final com.aspose.slides.internal.imaging.Point2 getComment()
    {
        return comment;
    }

    public final void setComment(com.aspose.slides.internal.imaging.Point2 value)
    {
        comment = value;
    }

    /**
     * Gets the Extra.
     
*/
    private com.aspose.slides.internal.imaging.PaletteEntry extra;

    public final com.aspose.slides.internal.imaging.PaletteEntry getExtra()
    {
        return extra;
    }

    public final void setExtra(com.aspose.slides.internal.imaging.PaletteEntry value)
    {
        extra = value;
    }

    /**
     * Gets the Count.
     
*/
    private long count;

    public final long getCount()
    {
        return count;
    }

    public final void setCount(long value)
    {
        count = value;
    }

    public ExtCompanionRecord(RecordHeader header)
    {
        super(header);
    }

    /**
     * Equality comparison implementation
     
*/
    protected final boolean equalsFields(ExtCompanionRecord other)
    {
        // The parent fields come first, then comment, extra and count. Keep this list and hashCode
        // in step, so that equal records hash alike.
        return super.equalsFields(other) && com.aspose.slides.ms.System.ObjectUtil.areEqual(comment, other.comment) && com.aspose.slides.ms.System.ObjectUtil.areEqual(extra, other.extra) && count == other.count;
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
        // ExtCompanionRecord.
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this))
            return false;

        return equalsFields((ExtCompanionRecord) obj);
    }

    /**
     * Computes hash code for current object
     * @return Int representing hash value
     
*/
    public int hashCode()
    {
        int result = super.hashCode();
        result = result * 397 ^ (comment != (Point2) null ? comment.hashCode() : 0);
        result = result * 397 ^ (extra != (PaletteEntry) null ? extra.hashCode() : 0);
        // The cast keeps the low 32 bits, so counts that differ only above bit 31 hash alike.
        result = result * 397 ^ (int)count;

        return result;
    }
}
