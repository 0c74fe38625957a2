package com.aspose.slides.internal.wmfrecords;

/**
 * Bitmap fields all stored as signed 16-bit. Values above 32767 read back negative, so unsigned
 * use needs masking with 0xffff.
 */
public class WmfBitmapRecord extends InputNode
{
    private short pitch;
    public final short getPitch()
    {
        return pitch;
    }
    public final void setPitch(short value)
    {
        pitch = value;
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
     * A short holds at most 32767 as a positive size. Larger unsigned counts appear negative here.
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
     * The resolution fields share the signed 16-bit range, so callers must mask with 0xffff before
     * treating them as counts.
     */
    private short xPelsPerMeter;
    public final short getXPelsPerMeter()
    {
        return xPelsPerMeter;
    }
    public final void setXPelsPerMeter(short value)
    {
        xPelsPerMeter = value;
    }
    private short yPelsPerMeter;
    public final short getYPelsPerMeter()
    {
        return yPelsPerMeter;
    }
    public final void setYPelsPerMeter(short value)
    {
        yPelsPerMeter = value;
    }
    private short colorsUsed;
    public final short getColorsUsed()
    {
        return colorsUsed;
    }
    public final void setColorsUsed(short value)
    {
        colorsUsed = value;
    }
    public WmfBitmapRecord(InputNode container)
    {
        super(container);
    }

}
