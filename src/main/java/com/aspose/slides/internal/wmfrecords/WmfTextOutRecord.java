/*
 * Plain mutable state for one text output record: the setters store values without checks, so the
 * link between count and the leading entry is up to the caller, and the constructor passes the
 * enclosing node to InputNode.
 */
package com.aspose.slides.internal.wmfrecords;

/**
 * META_TEXTOUT as read by WmfTextOutHandler: the leading entry, the string length and the x position.
 */
public class WmfTextOutRecord extends InputNode
{
    private com.aspose.slides.internal.imaging.PaletteEntry text;
    public final com.aspose.slides.internal.imaging.PaletteEntry getText()
    {
        return text;
    }
    public final void setText(com.aspose.slides.internal.imaging.PaletteEntry value)
    {
        text = value;
    }
    /**
     * Signed 16-bit, so a length above 32767 stored here reads back negative.
     */
    private short count;
    public final short getCount()
    {
        return count;
    }
    public final void setCount(short value)
    {
        count = value;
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
    public WmfTextOutRecord(InputNode container)
    {
        super(container);
    }
}
