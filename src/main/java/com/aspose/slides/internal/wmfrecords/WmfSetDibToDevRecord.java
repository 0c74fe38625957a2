/*
 * Holds one bitmap-to-device copy: the counts and the source and destination coordinates, set by
 * the reader after the header is copied in, and the bitmap itself in dib.
 */
package com.aspose.slides.internal.wmfrecords;

/**
 * META_SETDIBTODEV: copies scanCount scan lines, from startScan, of a device-independent bitmap
 * to the destination rectangle; all counts and coordinates are unsigned 16-bit.
 */
public class WmfSetDibToDevRecord extends InputNode
{
    /**
     * Tells whether the bitmap's color table holds RGB colors or palette indexes.
     */
    private int colorUsage;
    public final int getColorUsage()
    {
        return colorUsage;
    }
    public final void setColorUsage(int value)
    {
        colorUsage = value;
    }
    /**
     * With scanCount 16 and startScan 0, bitmap rows 0 through 15 are copied.
     */
    private int scanCount;
    public final int getScanCount()
    {
        return scanCount;
    }
    public final void setScanCount(int value)
    {
        scanCount = value;
    }
    private int startScan;
    public final int getStartScan()
    {
        return startScan;
    }
    public final void setStartScan(int value)
    {
        startScan = value;
    }
    /**
     * dibX and dibY give the source origin inside the bitmap, and width and height give the size
     * of the area copied.
     */
    private int dibY;
    public final int getDibY()
    {
        return dibY;
    }
    public final void setDibY(int value)
    {
        dibY = value;
    }
    private int dibX;
    public final int getDibX()
    {
        return dibX;
    }
    public final void setDibX(int value)
    {
        dibX = value;
    }
    private int height;
    public final int getHeight()
    {
        return height;
    }
    public final void setHeight(int value)
    {
        height = value;
    }
    private int width;
    public final int getWidth()
    {
        return width;
    }
    public final void setWidth(int value)
    {
        width = value;
    }
    /**
     * The destination origin is in logical units; held in ints, values up to 65535 stay positive.
     */
    private int destY;
    public final int getDestY()
    {
        return destY;
    }
    public final void setDestY(int value)
    {
        destY = value;
    }
    private int destX;
    public final int getDestX()
    {
        return destX;
    }
    public final void setDestX(int value)
    {
        destX = value;
    }
    /**
     * Stays null until setDib is called.
     */
    private com.aspose.slides.internal.imaging.DibImage dib;
    public final com.aspose.slides.internal.imaging.DibImage getDib()
    {
        return dib;
    }
    public final void setDib(com.aspose.slides.internal.imaging.DibImage value)
    {
        dib = value;
    }
    public WmfSetDibToDevRecord(InputNode container)
    {
        super(container);
    }
}
