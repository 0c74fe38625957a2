/*
 * Holds a window as an origin (windowX, windowY) and a size (windowWidth, windowHeight), all
 * signed 16-bit shorts stored without checks.
 */
package com.aspose.slides.internal.wmfrecords;

public class WmfWindowRecord extends InputNode
{
    private short windowX;
    public final short getWindowX()
    {
        return windowX;
    }
    public final void setWindowX(short value)
    {
        windowX = value;
    }
    private short windowY;
    public final short getWindowY()
    {
        return windowY;
    }
    public final void setWindowY(short value)
    {
        windowY = value;
    }
    private short windowWidth;
    public final short getWindowWidth()
    {
        return windowWidth;
    }
    public final void setWindowWidth(short value)
    {
        windowWidth = value;
    }
    private short windowHeight;
    public final short getWindowHeight()
    {
        return windowHeight;
    }
    public final void setWindowHeight(short value)
    {
        windowHeight = value;
    }
    /**
     * Passes the container to InputNode; the four values start at 0.
     */
    public WmfWindowRecord(InputNode container)
    {
        super(container);
    }
}
