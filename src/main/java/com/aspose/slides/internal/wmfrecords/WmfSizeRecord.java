package com.aspose.slides.internal.wmfrecords;

/**
 * A record that carries a signed 16-bit width and height (the extent of a window or viewport).
 */
public class WmfSizeRecord extends InputNode
{
    private short width;
    public final short getWidth()
    {
        return width;
    }
    public final void setWidth(short value)
    {
        width = value;
    }
    private short height;
    public final short getHeight()
    {
        return height;
    }
    public final void setHeight(short value)
    {
        height = value;
    }
    public WmfSizeRecord(InputNode container)
    {
        super(container);
    }
}
