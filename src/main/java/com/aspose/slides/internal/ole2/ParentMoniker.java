/*
 * Moniker whose body is a single 32-bit value, read by readFrom and written back unchanged by
 * writeTo. Its size is always 4 and its display name is always "\.." whatever the value.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.ms.System.Guid;

public class ParentMoniker extends Moniker
{
    private long offset;

    /**
* Constructor
    **/
    public ParentMoniker()
    {
    }

    @Override
    public Guid getClassId()
    {
        return MonikerFactory.parentMonikerClsid;
    }

    public final long getOffset()
    {
        return offset;
    }

    @Override
    public long getSize()
    {
        return 4;
    }

    @Override
    public void readFrom(BinaryReader reader)
    {
        offset = reader.readUInt32();
    }

    @Override
    public void writeTo(BinaryWriter writer)
    {
        writer.writeUInt32(getOffset());
    }

    @Override
    public String getDisplayName()
    {
        return "\\..";
    }
}
