package com.aspose.slides.internal.records;

import com.aspose.slides.internal.imaging.ShortPoint;
import com.aspose.slides.internal.wmfrecords.InputNode;

/**
 * A set of polygons: the polygon count, the point count of each polygon and the points of all
 * polygons one after another, stored without checks.
 */
public class WmfPolyPolygonRecord extends InputNode
{
    private short numberOfPolygons;
    public final short getNumberOfPolygons()
    {
        return numberOfPolygons;
    }
    public final void setNumberOfPolygons(short value)
    {
        numberOfPolygons = value;
    }
    private short[] pointCounts;
    public final short[] getPointCounts()
    {
        return pointCounts;
    }
    public final void setPointCounts(short[] value)
    {
        pointCounts = value;
    }
    private ShortPoint[] points;
    public final ShortPoint[] getPoints()
    {
        return points;
    }
    public final void setPoints(ShortPoint[] value)
    {
        points = value;
    }
    public WmfPolyPolygonRecord(InputNode container)
    {
        super(container);
    }
}
