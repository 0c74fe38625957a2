/*
 * Stores one saved-context number alongside the base record. It can be built from a read header or
 * without one, in which case only the type is set. Text output, equality and hashing each take the
 * number into account.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class SaveDcRecord extends EmfBoundsRecord
{
    public SaveDcRecord(RecordHeader hdr)
    {
        super(hdr);
    }

    /**
     * With no header to copy from, the type is set to 34 here; the saved number stays 0 until
     * setSavedDc runs.
     */
    public SaveDcRecord()
    {
        setType(34L);
    }

    private int field_savedDc;

    public final int getSavedDc()
    {
        return field_savedDc;
    }

    public final void setSavedDc(int value)
    {
        field_savedDc = value;
    }

    @Override
    public String toString()
    {
        return StringHelper.format("{0}, SavedDc: {1}", super.toString(), getSavedDc());
    }

    /**
     Equalses the fields.
    */
    protected final boolean equalsFields(SaveDcRecord p)
    {
        return super.equalsFields(p) && (getSavedDc() == p.getSavedDc());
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
        return equalsFields((SaveDcRecord)two);
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // The int goes in directly, with no narrowing, so every bit of the saved number affects
        // the hash.
        result = (result * 397) ^ getSavedDc();
        return result;
    }
}
