package com.aspose.slides.internal.wmfrecords;

/**
 * A record that names one entry of the object table by its zero-based 16-bit index.
 */
public class WmfObjectIndexRecord extends InputNode
{
    private short objectIndex;
    public final short getObjectIndex()
    {
        return objectIndex;
    }
    public final void setObjectIndex(short value)
    {
        objectIndex = value;
    }
    public WmfObjectIndexRecord(InputNode container)
    {
        super(container);
    }
}
