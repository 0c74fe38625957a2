package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;

public class DataRecord extends EmfBoundsRecord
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

    private long size;

    public final long getDataSize()
    {
        return size;
    }

    /**
     * Size is stored on its own. Nothing here ties it to data.length, so equals and hashCode treat
     * it as an independent field.
     */
    public final void setDataSize(long value)
    {
        size = value;
    }

    /**
     * Gets raw-record data.
     
*/
    private byte[] data;

    public final byte[] getData()
    {
        return data;
    }

    public final void setData(byte[] value)
    {
        data = value;
    }

    public DataRecord(RecordHeader header)
    {
        super(header);
    }

    /**
     * Equality comparison implementation
     
*/
    protected final boolean equalsFields(DataRecord other)
    {
        // The byte arrays go through areBytesEqual instead of ==, after bounds and size are
        // compared.
        return super.equalsFields(other) && com.aspose.slides.ms.System.ObjectUtil.areEqual(bounds, other.bounds) && size == other.size && com.aspose.slides.internal.collections.ArrayComparer.areBytesEqual(data, other.data);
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

        // The exact runtime type must match, so a subclass instance never equals a DataRecord.
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this))
            return false;

        return equalsFields((DataRecord) obj);
    }

    /**
     * Computes hash code for current object
     * @return Int representing hash value
     
*/
    public int hashCode()
    {
        int result = super.hashCode();
        result = result * 397 ^ (bounds != (IntBounds) null ? bounds.hashCode() : 0);
        result = result * 397 ^ (int)size;
        // The array is hashed through SystemArray2.wrap, not through its identity-based hashCode.
        // A null array contributes 0.
        result = result * 397 ^ (data != null ? com.aspose.slides.ms.System.SystemArray2.wrap(data).hashCode() : 0);

        return result;
    }
}
