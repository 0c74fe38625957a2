/*
 * Stores the background color of one META_SETBKCOLOR as a 32-bit int, alongside the header copied
 * in by the constructor.
 */
package com.aspose.slides.internal.wmfrecords;

/**
 * META_SETBKCOLOR: the background color; an optional trailing reserved word is kept.
 */
public class WmfBkColorRecord extends InputNode
{
    private int color;
    public final int getColor()
    {
        return color;
    }
    public final void setColor(int value)
    {
        color = value;
    }
    /**
     * Stays zero when the record has no trailing word, since a Java int field starts at zero.
     */
    private short reserved;
    public final short getReserved()
    {
        return reserved;
    }
    public final void setReserved(short value)
    {
        reserved = value;
    }
    public WmfBkColorRecord(InputNode container)
    {
        super(container);
    }
}
