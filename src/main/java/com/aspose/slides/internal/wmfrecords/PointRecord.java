package com.aspose.slides.internal.wmfrecords;

/**
 * A record that carries one point as signed 16-bit x and y (a position or an origin).
 */
public class PointRecord extends InputNode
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
    public PointRecord(InputNode container)
    {
        super(container);
    }
}
