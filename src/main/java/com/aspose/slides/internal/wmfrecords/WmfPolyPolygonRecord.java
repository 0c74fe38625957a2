package com.aspose.slides.internal.wmfrecords;

/**
 * META_POLYPOLYGON as read by WmfPolyPolygonHandler: the two leading unsigned 16-bit values.
 */
public class WmfPolyPolygonRecord extends InputNode
{
    private int x;
    public final int getX()
    {
        return x;
    }
    public final void setX(int value)
    {
        x = value;
    }
    private int y;
    public final int getY()
    {
        return y;
    }
    public final void setY(int value)
    {
        y = value;
    }
    public WmfPolyPolygonRecord(InputNode container)
    {
        super(container);
    }
}
