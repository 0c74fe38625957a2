/*
 * Reads a table record made of an int32 index, a skipped short and a short count, then that many
 * int32 values, each wrapped in an ElementEntry. The record type it reports is 10.
 */
package com.aspose.slides.internal.metafile4;

public class ElementTable implements EmfObject
{
    private ElementEntry[] elements;
    private int index;

    public final void read(EmfReader reader)
    {
        index = reader.readInt32();
        reader.readShort();
        // The count is a signed short, so a negative value makes the array allocation throw
        // NegativeArraySizeException.
        short count = reader.readShort();
        elements = new ElementEntry[count];
        for (int i = 0; i < count; i++)
        {
            elements[i] = new ElementEntry(reader.readInt32());
        }
    }

    @Override
    public final int getIndex()
    {
        return index;
    }

    @Override
    public final void setIndex(int value)
    {
        index = value;
    }

    @Override
    public final int getRecordType()
    {
        return 10;
    }
}
