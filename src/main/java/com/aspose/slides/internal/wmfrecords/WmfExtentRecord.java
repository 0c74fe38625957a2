/*
 * Holds an extent as four signed 16-bit values, a position (extentX, extentY) and a size
 * (extentWidth, extentHeight), stored and returned without checks.
 */
package com.aspose.slides.internal.wmfrecords;

public class WmfExtentRecord extends InputNode
{
    private short extentX;
    public final short getExtentX()
    {
        return extentX;
    }
    public final void setExtentX(short value)
    {
        extentX = value;
    }
    private short extentY;
    public final short getExtentY()
    {
        return extentY;
    }
    public final void setExtentY(short value)
    {
        extentY = value;
    }
    private short extentWidth;
    public final short getExtentWidth()
    {
        return extentWidth;
    }
    public final void setExtentWidth(short value)
    {
        extentWidth = value;
    }
    private short extentHeight;
    public final short getExtentHeight()
    {
        return extentHeight;
    }
    public final void setExtentHeight(short value)
    {
        extentHeight = value;
    }
    /**
     * Only passes the container to InputNode; all four values start at 0.
     */
    public WmfExtentRecord(InputNode container)
    {
        super(container);
    }
}
