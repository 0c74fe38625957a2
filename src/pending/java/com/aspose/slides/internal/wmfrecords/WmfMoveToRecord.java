package com.aspose.slides.internal.wmfrecords;

/**
 * META_MOVETO: the new current position in logical units.
 */
public class WmfMoveToRecord extends InputNode
{
    private short x;
    public final short getX()
    {
        return x;
    }
    public final void setX(short value)
    {
        x = value;
    }
    private short y;
    public final short getY()
    {
        return y;
    }
    public final void setY(short value)
    {
        y = value;
    }
    public WmfMoveToRecord(InputNode container)
    {
        super(container);
    }
}
