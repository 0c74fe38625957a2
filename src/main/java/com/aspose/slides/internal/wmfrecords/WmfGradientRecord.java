package com.aspose.slides.internal.wmfrecords;

import com.aspose.slides.internal.imaging.ShortPoint;

/**
 * A record that carries a counted list of points (as META_POLYLINE does): the number of points,
 * then each point. GradientStopsLoader strokes a line through them with the current pen.
 */
public class WmfGradientRecord extends InputNode
{
    /**
     * One point of the record.
     */
    public static class Stop
    {
        private ShortPoint point;

        public final ShortPoint getPoint()
        {
            return point;
        }

        public final void setPoint(ShortPoint value)
        {
            point = value;
        }
    }

    private short count;

    /** The number of points, a signed 16-bit value as read. */
    public final short getCount()
    {
        return count;
    }

    public final void setCount(short value)
    {
        count = value;
    }

    private Stop[] stops;

    public final Stop[] getStops()
    {
        return stops;
    }

    public final void setStops(Stop[] value)
    {
        stops = value;
    }

    public WmfGradientRecord(InputNode container)
    {
        super(container);
    }
}
