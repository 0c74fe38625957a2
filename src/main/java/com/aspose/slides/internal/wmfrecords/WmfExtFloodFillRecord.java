/*
 * Carries what a player needs for one flood fill: a mode, a color and a start point, set one by
 * one after the constructor copies in the header.
 */
package com.aspose.slides.internal.wmfrecords;

/**
 * META_EXTFLOODFILL: the fill mode (border or surface), the color that bounds or is filled, and
 * the logical start point.
 */
public class WmfExtFloodFillRecord extends InputNode
{
    /**
     * The mode decides what color means: a border fill spreads until it meets color, while a
     * surface fill covers the area that has color.
     */
    private int mode;
    public final int getMode()
    {
        return mode;
    }
    public final void setMode(int value)
    {
        mode = value;
    }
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
     * The start point is in logical units, signed 16-bit, from -32768 to 32767.
     */
    private short x;
    public final short getX()
    {
        return x;
    }
    public final void setX(short value)
    {
        x = value;
    }
    private short y;
    public final short getY()
    {
        return y;
    }
    public final void setY(short value)
    {
        y = value;
    }
    public WmfExtFloodFillRecord(InputNode container)
    {
        super(container);
    }
}
