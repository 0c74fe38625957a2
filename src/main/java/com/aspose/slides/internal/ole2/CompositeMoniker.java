/*
 * Holds a moniker built from a list of child monikers, stored as a 32-bit count followed by that
 * many MonikerEntry records. readFrom takes the count, checks it against the bytes left and builds
 * each entry, and MonikerEntry picks the child type from its class id. writeTo writes the same
 * layout back, and getSize adds the entry sizes to the 4-byte count.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.Guid;

public final class CompositeMoniker extends Moniker
{
    /**
     * Kept apart from items: writeTo writes this value, not the array length, so setCount and
     * setItems must be kept in step by the caller.
     */
    private long count;
    private MonikerEntry[] items;

    /**
* Constructor
    **/
    public CompositeMoniker()
    {
    }

    public final long getCount()
    {
        return count;
    }

    public final void setCount(long value)
    {
        count = value;
    }

    public final MonikerEntry[] getItems()
    {
        return items;
    }

    public final void setItems(MonikerEntry[] value)
    {
        items = value;
    }

    @Override
    public Guid getClassId()
    {
        return MonikerFactory.compositeMonikerClsid;
    }

    @Override
    public long getSize()
    {
        // A zero count skips the array, so items may be null then; otherwise it must be non-null.
        // Two entries of sizes 30 and 44 give 4 + 30 + 44 = 78.
        if ((count & 0xffffffffL) == 0) return 4;
        long result = 4;
        for (MonikerEntry item : items)
        {
            result = (result & 0xffffffffL) + (item.getSize() & 0xffffffffL) & 0xffffffffL;
        }
        return result;
    }

    @Override
    public void readFrom(BinaryReader reader)
    {
        count = reader.readUInt32();
        // Every entry starts with a 16-byte class id, so the count cannot exceed what the stream still holds.
        long remaining = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
        if ((count & 0xffffffffL) > remaining / 16)
            throw new OleFormatException("Wrong moniker count in OLEStream.");
        items = new MonikerEntry[((int)(count & 0xffffffffL))];
        for (int i = 0; i < (count & 0xffffffffL); i++)
        {
            items[i] = new MonikerEntry(reader);
        }
    }

    @Override
    public void writeTo(BinaryWriter writer)
    {
        writer.writeUInt32(getCount());
        if (getItems() != null)
        {
            for (MonikerEntry entry : getItems())
                entry.writeTo(writer);
        }
    }

    @Override
    public String getDisplayName()
    {
        if (items == null || items.length == 0)
            return "";
        MutableString result = new MutableString();
        for (MonikerEntry entry : items)
        {
            // Child names are joined with no separator between them.
            result.appendString(entry.getMoniker().getDisplayName());
        }
        return result.toString();
    }
}
