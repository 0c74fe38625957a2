package com.aspose.slides.internal.wmfrecords;

/**
 * A record that moves an origin or extent by a signed 16-bit horizontal and vertical offset.
 */
public class TranslateRecord extends InputNode
{
    private short dx;
    public final short getDx()
    {
        return dx;
    }
    public final void setDx(short value)
    {
        dx = value;
    }
    private short dy;
    public final short getDy()
    {
        return dy;
    }
    public final void setDy(short value)
    {
        dy = value;
    }
    public TranslateRecord(InputNode container)
    {
        super(container);
    }
}
