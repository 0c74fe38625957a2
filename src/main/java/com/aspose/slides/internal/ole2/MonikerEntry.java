/*
 * Wraps one moniker together with the 16-byte class id that precedes its body in a stream. The
 * reading constructor takes the id and lets MonikerFactory build and fill the matching moniker;
 * writeTo emits the id and then the body.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.ms.System.Guid;

public final class MonikerEntry
{
    private Moniker moniker;

    public MonikerEntry(Moniker moniker)
    {
        if (moniker == null)
        {
            throw new ArgumentNullException("moniker");
        }
        this.moniker = moniker;
    }

    public MonikerEntry(BinaryReader reader)
    {
        readFrom(reader);
    }

    public final Guid getClassId()
    {
        return moniker.getClassId();
    }

    public final Moniker getMoniker()
    {
        return moniker;
    }

    public final long getSize()
    {
        // Adds 20 to the body size, so a ParentMoniker, whose size is 4, gives 24.
        return (20 + (moniker.getSize() & 0xffffffffL)) & 0xffffffffL;
    }

    public final void readFrom(BinaryReader reader)
    {
        Guid guid = new Guid(reader.readBytesUpTo(16));
        moniker = MonikerFactory.readMoniker(guid.getClassId(), reader);
    }

    public final void writeTo(BinaryWriter writer)
    {
        writer.write(getClassId().toBytes());
        moniker.writeTo(writer);
    }
}
