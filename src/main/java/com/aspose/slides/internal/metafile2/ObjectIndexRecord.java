/*
 * Extends a plain record header with one object index. The constructor copies the given header's
 * context, type, size and offset. Text output, equality and hashing each add the index to what
 * RecordHeader already covers.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class ObjectIndexRecord extends RecordHeader
{
    public ObjectIndexRecord(RecordHeader hdr)
    {
        super(hdr);
    }

    private long field_ihObject;

    public final long getIhObject()
    {
        return field_ihObject;
    }

    public final void setIhObject(long value)
    {
        field_ihObject = value;
    }

    @Override
    public String toString()
    {
        // The index is printed as hexadecimal padded to at least four digits, so 10 shows as 000A.
        return StringHelper.format("{0}, IhObject: {1:X4}", super.toString(), getIhObject());
    }

    /**
     Equalses the fields.
    */
    protected final boolean equalsFields(ObjectIndexRecord p)
    {
        return super.equalsFields(p) && (getIhObject() == p.getIhObject());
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
        return equalsFields((ObjectIndexRecord)two);
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // The base hash covers only type and size; the offset is still checked by equals.
        result = (result * 397) ^ (int)getIhObject();
        return result;
    }
}
