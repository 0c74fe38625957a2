package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.ms.System.Guid;

/**
 * A persisted OLE moniker: the data that follows its class id in a moniker stream.
 */
public abstract class Moniker
{
    /** The class id that is written before the data. */
    public abstract Guid getClassId();

    /** Size of the data in bytes, without the class id. */
    public abstract long getSize();

    public abstract void readFrom(BinaryReader reader);

    public abstract void writeTo(BinaryWriter writer);

    /** The moniker as text, such as a path. */
    public abstract String getDisplayName();
}
