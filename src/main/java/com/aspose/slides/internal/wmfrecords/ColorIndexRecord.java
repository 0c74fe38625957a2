package com.aspose.slides.internal.wmfrecords;

/**
 * A record that carries one 16-bit palette color index.
 */
public class ColorIndexRecord extends InputNode
{
    private short colorIndex;
    public final short getColorIndex()
    {
        return colorIndex;
    }
    public final void setColorIndex(short value)
    {
        colorIndex = value;
    }
    public ColorIndexRecord(InputNode container)
    {
        super(container);
    }
}
