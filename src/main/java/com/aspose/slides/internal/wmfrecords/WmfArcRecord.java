/*
 * Keeps the parameters of one arc-style record once the reader has copied the record header in
 * through the constructor. Each coordinate is plain storage filled by its setter. Nothing here
 * checks that left lies below right or top below bottom.
 */
package com.aspose.slides.internal.wmfrecords;

/**
 * META_ARC, META_PIE and META_CHORD: the bounding rectangle of the ellipse and the start and end
 * points of the arc, all signed 16-bit logical units. format keeps the object that a record of
 * this shape carries instead.
 */
public class WmfArcRecord extends InputNode
{
    /**
     * Being shorts, the box edges range from -32768 to 32767; together they bound the ellipse the
     * arc lies on.
     */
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
    private short right;
    public final short getRight()
    {
        return right;
    }
    public final void setRight(short value)
    {
        right = value;
    }
    private short bottom;
    public final short getBottom()
    {
        return bottom;
    }
    public final void setBottom(short value)
    {
        bottom = value;
    }
    /**
     * Under the metafile format these are radial endpoints: only their direction from the centre
     * of the box counts, so they need not lie on the ellipse itself.
     */
    private short startX;
    public final short getStartX()
    {
        return startX;
    }
    public final void setStartX(short value)
    {
        startX = value;
    }
    private short startY;
    public final short getStartY()
    {
        return startY;
    }
    public final void setStartY(short value)
    {
        startY = value;
    }
    private short endX;
    public final short getEndX()
    {
        return endX;
    }
    public final void setEndX(short value)
    {
        endX = value;
    }
    private short endY;
    public final short getEndY()
    {
        return endY;
    }
    public final void setEndY(short value)
    {
        endY = value;
    }
    /**
     * Nothing in this class reads format; it stays null until setFormat is called.
     */
    private com.aspose.slides.internal.imaging.TextFormat format;
    public final com.aspose.slides.internal.imaging.TextFormat getFormat()
    {
        return format;
    }
    public final void setFormat(com.aspose.slides.internal.imaging.TextFormat value)
    {
        format = value;
    }
    public WmfArcRecord(InputNode container)
    {
        super(container);
    }
}
