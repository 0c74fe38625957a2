package com.aspose.slides.internal.wmfrecords;

/**
 * META_POLYGON as read by WmfPolygonHandler: the leading x and y values.
 */
public class WmfPolygonRecord extends InputNode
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
    public WmfPolygonRecord(InputNode container)
    {
        super(container);
    }
}
