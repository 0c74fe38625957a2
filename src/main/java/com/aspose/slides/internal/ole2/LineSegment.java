package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.ms.System.Guid;

/**
 * A moniker of a class id that is not known: its data is kept as read and written back unchanged
 * (the packed third moniker of an OLE stream).
 */
public class LineSegment extends Moniker
{
    private final Guid classId;
    private byte[] data;

    public LineSegment(Guid classId, byte[] data)
    {
        this.classId = classId;
        this.data = data == null ? new byte[0] : data;
    }

    @Override
    public Guid getClassId()
    {
        return classId;
    }

    @Override
    public long getSize()
    {
        return data.length;
    }

    /** Reads the rest of the stream as the data. */
    @Override
    public void readFrom(BinaryReader reader)
    {
        data = reader.readBytesUpTo((int)(reader.getBaseStream().getLength() - reader.getBaseStream().getPosition()));
    }

    @Override
    public void writeTo(BinaryWriter writer)
    {
        writer.write(data);
    }

    /** The class id, as the moniker's data cannot be read as a name. */
    @Override
    public String getDisplayName()
    {
        return classId.toString();
    }
}
