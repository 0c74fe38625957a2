package com.aspose.slides.internal.wmfrecords;

/**
 * META_FILLREGION: the object table indices of the brush (first) and of the region (second) it fills.
 */
public class IndexPairRecord extends InputNode
{
    private short firstIndex;
    public final short getFirstIndex()
    {
        return firstIndex;
    }
    public final void setFirstIndex(short value)
    {
        firstIndex = value;
    }
    private short secondIndex;
    public final short getSecondIndex()
    {
        return secondIndex;
    }
    public final void setSecondIndex(short value)
    {
        secondIndex = value;
    }
    public IndexPairRecord(InputNode container)
    {
        super(container);
    }
}
