package com.aspose.slides.internal.wmfrecords;

/**
 * A point record (META_LINETO and the like): x and y in logical units, and the points that follow
 * x in the records that carry a point list.
 */
public class WmfPointRecord extends InputNode
{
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
    private com.aspose.slides.internal.imaging.ShortPoint[] points;
    public final com.aspose.slides.internal.imaging.ShortPoint[] getPoints()
    {
        return points;
    }
    public final void setPoints(com.aspose.slides.internal.imaging.ShortPoint[] value)
    {
        points = value;
    }
    /**
     * The number of points after x: the record's words less the 3-word header and x, two words
     * (x, y) for each point.
     */
    public final int getCount()
    {
        long words = getSize() & 0xFFFFFFFFL;
        return words > 4 ? (int) ((words - 4) / 2) : 0;
    }
    public WmfPointRecord(InputNode container)
    {
        super(container);
    }
}
