/*
 * Keeps the data of one pixel-setting record in mutable fields with no checks; the parent node
 * given to the constructor is passed on to InputNode.
 */
package com.aspose.slides.internal.wmfrecords;

/**
 * META_SETPIXEL: the color and the logical position of the pixel to set.
 */
public class ColorPointRecord extends InputNode
{
    /**
     * A PaletteEntry made of red, green, blue and reserved bytes.
     */
    private com.aspose.slides.internal.imaging.PaletteEntry color;
    public final com.aspose.slides.internal.imaging.PaletteEntry getColor()
    {
        return color;
    }
    public final void setColor(com.aspose.slides.internal.imaging.PaletteEntry value)
    {
        color = value;
    }
    /**
     * Both coordinates are signed 16-bit values, from -32768 to 32767.
     */
    private short y;
    public final short getY()
    {
        return y;
    }
    public final void setY(short value)
    {
        y = value;
    }
    private short x;
    public final short getX()
    {
        return x;
    }
    public final void setX(short value)
    {
        x = value;
    }
    public ColorPointRecord(InputNode container)
    {
        super(container);
    }
}
