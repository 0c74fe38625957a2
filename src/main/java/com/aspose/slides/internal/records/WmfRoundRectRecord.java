package com.aspose.slides.internal.records;

import com.aspose.slides.internal.wmfrecords.InputNode;

/**
 * A rectangle with rounded corners: its left, top, right and bottom edges and the width and
 * height of the ellipse that rounds the corners, as signed 16-bit values stored without checks.
 */
public class WmfRoundRectRecord extends InputNode
{
    private short left;
    public final short getLeft()
    {
        return left;
    }
    public final void setLeft(short value)
    {
        left = value;
    }
    private short top;
    public final short getTop()
    {
        return top;
    }
    public final void setTop(short value)
    {
        top = value;
    }
    private short right;
    public final short getRight()
    {
        return right;
    }
    public final void setRight(short value)
    {
        right = value;
    }
    private short bottom;
    public final short getBottom()
    {
        return bottom;
    }
    public final void setBottom(short value)
    {
        bottom = value;
    }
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
    public WmfRoundRectRecord(InputNode container)
    {
        super(container);
    }
}
