/*
 * Serializes an anti moniker's cancel count as one unsigned 32-bit value, and renders it as "\.."
 * repeated once per cancelled moniker.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.ms.System.Guid;

/**
 * A moniker that cancels the monikers before it: its data is a 32-bit count.
 */
public class AntiMoniker extends Moniker
{
    /**
     * Defaults to 1, so an anti moniker that was never read cancels one moniker and displays as
     * "\..".
     */
    private long count = 1;

    @Override
    public Guid getClassId()
    {
        return MonikerFactory.antiMonikerClsid;
    }

    @Override
    public long getSize()
    {
        return 4;
    }

    @Override
    public void readFrom(BinaryReader reader)
    {
        count = reader.readUInt32();
    }

    @Override
    public void writeTo(BinaryWriter writer)
    {
        writer.writeUInt32(count & 0xffffffffL);
    }

    /** "\.." once per cancelled moniker. */
    @Override
    public String getDisplayName()
    {
        StringBuilder result = new StringBuilder();
        // A count of 3 gives "\..\..\.."; a count of 0 gives an empty string.
        for (long i = 0; i < count; i++)
        {
            result.append("\\..");
        }
        return result.toString();
    }
}
