/*
 * Holds an offset record: a 32-bit offset kept in a long, mode, style, hatch and flags as signed
 * shorts, and x and y offsets kept in ints.
 */
package com.aspose.slides.internal.wmfrecords;

public class WmfOffsetRecord extends InputNode
{
    /**
     * A long keeps an unsigned 32-bit offset such as 0xFFFFFFFF non-negative, here 4294967295.
     */
    private long offset;
    public final long getOffset()
    {
        return offset;
    }
    public final void setOffset(long value)
    {
        offset = value;
    }


    private short mode;
    public final short getMode()
    {
        return mode;
    }
    public final void setMode(short value)
    {
        mode = value;
    }
    private short style;
    public final short getStyle()
    {
        return style;
    }
    public final void setStyle(short value)
    {
        style = value;
    }
    private short hatch;
    public final short getHatch()
    {
        return hatch;
    }
    public final void setHatch(short value)
    {
        hatch = value;
    }
    private short flags;
    public final short getFlags()
    {
        return flags;
    }
    public final void setFlags(short value)
    {
        flags = value;
    }
    /**
     * The container goes to InputNode; all fields start at 0.
     */
    public WmfOffsetRecord(InputNode container)
    {
        super(container);
    }

    /**
     * Unsigned 16-bit x offset.
     */
    private int x;
    /**
     * An int holds 0..65535 without the sign flip a short would cause; the setter does not enforce
     * that range.
     */
    public final int getX()
    {
        return x;
    }
    public final void setX(int value)
    {
        x = value;
    }

    /**
     * Unsigned 16-bit y offset.
     */
    private int y;
    public final int getY()
    {
        return y;
    }
    public final void setY(int value)
    {
        y = value;
    }
}
