package com.aspose.slides.internal.wmfrecords;

/**
 * A record that sets one 16-bit mode of the device context (background, polygon fill, raster
 * operation or stretch mode); an optional trailing reserved word is kept.
 */
public class ModeRecord extends InputNode
{
    private int mode;
    public final int getMode()
    {
        return mode;
    }
    public final void setMode(int value)
    {
        mode = value;
    }
    private short reserved;
    public final short getReserved()
    {
        return reserved;
    }
    public final void setReserved(short value)
    {
        reserved = value;
    }
    public ModeRecord(InputNode container)
    {
        super(container);
    }
}
