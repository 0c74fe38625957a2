/*
 * Holds a viewport as an origin (viewportX, viewportY) and a size (viewportWidth, viewportHeight),
 * all signed 16-bit shorts stored without checks.
 */
package com.aspose.slides.internal.wmfrecords;

public class WmfViewportRecord extends InputNode
{
    private short viewportX;
    public final short getViewportX()
    {
        return viewportX;
    }
    public final void setViewportX(short value)
    {
        viewportX = value;
    }
    private short viewportY;
    public final short getViewportY()
    {
        return viewportY;
    }
    public final void setViewportY(short value)
    {
        viewportY = value;
    }
    private short viewportWidth;
    public final short getViewportWidth()
    {
        return viewportWidth;
    }
    public final void setViewportWidth(short value)
    {
        viewportWidth = value;
    }
    private short viewportHeight;
    public final short getViewportHeight()
    {
        return viewportHeight;
    }
    public final void setViewportHeight(short value)
    {
        viewportHeight = value;
    }
    /**
     * Passes the container to InputNode; the four values start at 0.
     */
    public WmfViewportRecord(InputNode container)
    {
        super(container);
    }
}
