/*
 * Adds one handle number to the base record and includes it in equality and hashing. Two records
 * are equal only when their runtime classes match, their base values agree and their handles are
 * identical.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.ms.System.ObjectUtil;

public class HandleRecord extends EmfBoundsRecord
{
    public HandleRecord(RecordHeader hdr)
    {
        super(hdr);
    }

    private long field_handle;

    public final long getHandle()
    {
        return field_handle;
    }

    public final void setHandle(long value)
    {
        field_handle = value;
    }

    /**
     Equalses the fields.
    */
    protected final boolean equalsFields(HandleRecord p)
    {
        return super.equalsFields(p) && (getHandle() == p.getHandle());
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
        return equalsFields((HandleRecord)two);
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // Only the low 32 bits of the handle reach the hash; handles that differ above bit 31
        // collide but still compare unequal.
        result = (result * 397) ^ (int)getHandle();
        return result;
    }
}
