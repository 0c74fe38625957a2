/*
 * Holds a mode and a flags value, both longs, beside the base record, and adds them to equality
 * and hashing. Equality needs the same runtime class, equal base values, and exactly equal mode
 * and flags.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.ms.System.ObjectUtil;

public class ValueRecord2 extends EmfBoundsRecord
{
    public ValueRecord2(RecordHeader hdr)
    {
        super(hdr);
    }

    private long field_mode;

    public final long getMode()
    {
        return field_mode;
    }

    public final void setMode(long value)
    {
        field_mode = value;
    }

    private long field_flags;

    public final long getFlags()
    {
        return field_flags;
    }

    public final void setFlags(long value)
    {
        field_flags = value;
    }

    /**
     Equalses the fields.
    */
    protected final boolean equalsFields(ValueRecord2 p)
    {
        return super.equalsFields(p) && (getMode() == p.getMode()) && (getFlags() == p.getFlags());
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
        // Comparing runtime classes keeps a subclass from equalling this class even when its
        // fields match.
        if (ObjectUtil.getType(two) != ObjectUtil.getType(this))
        {
            return false;
        }
        return equalsFields((ValueRecord2)two);
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // The mode and the flags are cut to their low 32 bits.
        result = (result * 397) ^ (int)getMode();
        // Each field is folded in as result times 397 XOR value, so swapping mode and flags
        // generally changes the hash.
        result = (result * 397) ^ (int)getFlags();
        return result;
    }
}
