package com.aspose.slides.internal.wmfrecords;

/**
 * META_FRAMEREGION: the region and brush (object table indices) and the height and width, in
 * logical units, of the frame drawn around the region.
 */
public class BezierContext extends InputNode
{
    private short regionIndex;
    public final short getRegionIndex()
    {
        return regionIndex;
    }
    public final void setRegionIndex(short value)
    {
        regionIndex = value;
    }
    private short penIndex;
    public final short getPenIndex()
    {
        return penIndex;
    }
    public final void setPenIndex(short value)
    {
        penIndex = value;
    }
    private short offsetY;
    public final short getOffsetY()
    {
        return offsetY;
    }
    public final void setOffsetY(short value)
    {
        offsetY = value;
    }
    private short offsetX;
    public final short getOffsetX()
    {
        return offsetX;
    }
    public final void setOffsetX(short value)
    {
        offsetX = value;
    }
    public BezierContext(InputNode container)
    {
        super(container);
    }
}
