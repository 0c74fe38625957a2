/*
 * Holds the values every record type here builds on: a record type, a size, an offset and the
 * graphics context. Subclasses are built by passing an already filled header to the copy
 * constructor. That constructor keeps the same context and copies type, size and offset. Equality
 * and hashing look at type, size and offset, never at the context.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.enums.EmfRecordType;
import com.aspose.slides.internal.metafiles.MetafileGraphics;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class RecordHeader extends EmfObject
{
    public RecordHeader()
    {
    }

    /**
     * The context reference is shared with the source header, not cloned; type, size and offset
     * are copied as values.
     */
    public RecordHeader(RecordHeader hdr)
    {
        field_context = hdr.field_context;
        setSize(hdr.getSize());
        setType(hdr.getType());
        setOffset(hdr.field_offset);
    }

    /**
     * Only the context is set here; type, size and offset stay 0 until their setters run.
     */
    public RecordHeader(MetafileGraphics context)
    {
        field_context = context;
    }

    private MetafileGraphics field_context;

    public final MetafileGraphics getContext()
    {
        return field_context;
    }

    private long field_type;

    public final long getType()
    {
        return field_type;
    }

    public final void setType(long value)
    {
        field_type = value;
    }

    private int field_size;

    public final int getSize()
    {
        return field_size;
    }

    public final void setSize(int value)
    {
        field_size = value;
    }

    private long field_offset;

    public final long getOffset()
    {
        return field_offset;
    }

    public final void setOffset(long value)
    {
        field_offset = value;
    }

    @Override
    public String toString()
    {
        // The type is shown through EnumFormatter against EmfRecordType rather than as a raw
        // number.
        return StringHelper.format("Type: {0}, Size: {1}, Offset: {2}",
                EnumFormatter.formatEnum(EmfRecordType.class, getType()), getSize(), getOffset());
    }

    /**
     Equalses the fields.
    */
    protected final boolean equalsFields(RecordHeader p)
    {
        // The context is not compared, so headers from different contexts can still be equal.
        return (getType() == p.getType()) && (getSize() == p.getSize()) && (getOffset() == p.getOffset());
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
        return equalsFields((RecordHeader)two);
    }

    @Override
    public int hashCode()
    {
        // The offset is left out here but checked by equals, so equal headers always hash alike,
        // while headers differing only in offset collide.
        return ((int)getType() * 397) ^ getSize();
    }
}
