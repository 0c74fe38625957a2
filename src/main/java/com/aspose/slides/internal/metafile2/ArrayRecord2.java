package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;

/**
 * Comment record that carries bounds, a value array and raw data.
 
*/
public class ArrayRecord2 extends com.aspose.slides.internal.metafile2.CommentRecord
{
    /**
     * Gets a Bounds.
     
*/
    private com.aspose.slides.internal.imaging.IntBounds bounds;

    public final com.aspose.slides.internal.imaging.IntBounds getBounds()
    {
        return bounds;
    }

    public final void setBounds(com.aspose.slides.internal.imaging.IntBounds value)
    {
        bounds = value;
    }

    private long dataSize;

    /**
     * This is a separate field from the size set through setDataSize in the CommentRecord
     * constructor. equals and hashCode here use only this field.
     */
    public final long getDataSize2()
    {
        return dataSize;
    }

    public final void setDataSize2(long value)
    {
        dataSize = value;
    }

    /**
     * Gets a comment-data array.
     
*/
    private com.aspose.slides.internal.emf.ParagraphKey[] values;

    public final com.aspose.slides.internal.emf.ParagraphKey[] getValues()
    {
        return values;
    }

    public final void setValues(com.aspose.slides.internal.emf.ParagraphKey[] value)
    {
        values = value;
    }

    private byte[] data;

    public final byte[] getData()
    {
        return data;
    }

    public final void setData(byte[] value)
    {
        data = value;
    }

    public ArrayRecord2(CommentRecord commentRecord)
    {
        super(commentRecord);

        // The CommentRecord constructor copies only the data size from its argument. Without these
        // two calls, both identifiers would stay zero.
        setCommentIdentifier(commentRecord.getCommentIdentifier());
        setPublicCommentIdentifier(commentRecord.getPublicCommentIdentifier());
    }

    /**
     * Equality comparison implementation
     
*/
    protected final boolean equalsFields(ArrayRecord2 other)
    {
        // The arrays go through ArrayComparer instead of being compared with ==.
        return super.equalsFields(other) && com.aspose.slides.ms.System.ObjectUtil.areEqual(bounds, other.bounds) && dataSize == other.dataSize && com.aspose.slides.internal.collections.ArrayComparer.areEqual(values, other.values) && com.aspose.slides.internal.collections.ArrayComparer.areBytesEqual(data, other.data);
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

        // The exact runtime type must match, so a plain CommentRecord never equals an
        // ArrayRecord2.
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this))
            return false;

        return equalsFields((ArrayRecord2) obj);
    }

    /**
     * Computes hash code for current object
     * @return Int representing hash value
     
*/
    public int hashCode()
    {
        int result = super.hashCode();
        result = result * 397 ^ (bounds != (IntBounds) null ? bounds.hashCode() : 0);
        // The cast keeps the low 32 bits, so sizes that differ only above bit 31 hash alike.
        result = result * 397 ^ (int)dataSize;
        // The arrays are hashed through SystemArray2.wrap instead of their own hashCode, which
        // Java bases on identity. A null array contributes 0.
        result = result * 397 ^ (values != null ? com.aspose.slides.ms.System.SystemArray2.wrap(values).hashCode() : 0);
        result = result * 397 ^ (data != null ? com.aspose.slides.ms.System.SystemArray2.wrap(data).hashCode() : 0);

        return result;
    }
}
