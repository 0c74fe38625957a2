/*
 * Holds a rectangle as four signed 16-bit edges (left, top, right and bottom) with plain
 * accessors; nothing checks that left ≤ right or top ≤ bottom.
 */
package com.aspose.slides.internal.wmfrecords;

public class WmfRectRecord extends InputNode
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
    /**
     * Passes the container to InputNode; all edges start at 0.
     */
    public WmfRectRecord(InputNode container)
    {
        super(container);
    }
}
