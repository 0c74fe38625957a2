/*
 * Holds the brush fields read ahead of a pattern bitmap, each a plain value set by the reader once
 * the header has been copied in. The fields are widened to int or long, so unsigned values keep
 * their size and are never read as negative.
 */
package com.aspose.slides.internal.wmfrecords;

/**
 * The brush part of a pattern brush record: style, color usage, hatch and the leading fields of
 * the bitmap that follows.
 */
public class WmfPatternRecord extends InputNode
{
    /**
     * style, colorUsage and hatch are ints, so 16-bit values from 0 to 65535 keep their value with
     * no sign.
     */
    private int style;
    public final int getStyle()
    {
        return style;
    }
    public final void setStyle(int value)
    {
        style = value;
    }
    private int colorUsage;
    public final int getColorUsage()
    {
        return colorUsage;
    }
    public final void setColorUsage(int value)
    {
        colorUsage = value;
    }
    private int hatch;
    public final int getHatch()
    {
        return hatch;
    }
    public final void setHatch(int value)
    {
        hatch = value;
    }
    private int reserved;
    public final int getReserved()
    {
        return reserved;
    }
    public final void setReserved(int value)
    {
        reserved = value;
    }
    /**
     * Held as a long, so an unsigned 32-bit value of up to 4294967295 stays positive.
     */
    private long flags;
    public final long getFlags()
    {
        return flags;
    }
    public final void setFlags(long value)
    {
        flags = value;
    }
    /**
     * Of the bitmap's size only the width is kept here; this record has no height field.
     */
    private int width;
    public final int getWidth()
    {
        return width;
    }
    public final void setWidth(int value)
    {
        width = value;
    }
    public WmfPatternRecord(InputNode container)
    {
        super(container);
    }
}
