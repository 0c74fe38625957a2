/*
 * Holds the placement and header fields of a bitmap record (left, top, width, height, planes,
 * bitCount, compression and sizeImage), all as signed 16-bit shorts set by a reader, with no logic
 * beyond the accessors.
 */
package com.aspose.slides.internal.wmfrecords;

public class WmfDibRecord extends InputNode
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
    private short planes;
    public final short getPlanes()
    {
        return planes;
    }
    public final void setPlanes(short value)
    {
        planes = value;
    }
    private short bitCount;
    public final short getBitCount()
    {
        return bitCount;
    }
    public final void setBitCount(short value)
    {
        bitCount = value;
    }
    private short compression;
    public final short getCompression()
    {
        return compression;
    }
    public final void setCompression(short value)
    {
        compression = value;
    }
    /**
     * sizeImage is limited to the short range, so an unsigned value above 32767 reads back
     * negative and needs & 0xffff.
     */
    private short sizeImage;
    public final short getSizeImage()
    {
        return sizeImage;
    }
    public final void setSizeImage(short value)
    {
        sizeImage = value;
    }
    /**
     * Passes the owning container to InputNode; every field starts at 0.
     */
    public WmfDibRecord(InputNode container)
    {
        super(container);
    }
}
