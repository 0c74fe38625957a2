package com.aspose.slides.internal.wmfrecords;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.imaging.ColorRef;

/**
 * One item of a poly or region record: a rectangle of the region, or a point of the poly (a
 * rectangle of zero size at the point).
 */
public class WmfRectItem
{
    private final IntRectangle rect;

    public WmfRectItem(IntRectangle rect)
    {
        this.rect = rect.copy();
    }

    public final IntRectangle getRect()
    {
        return rect;
    }

    /**
     * The points of a poly as read four bytes each: x in the first two bytes and y in the last
     * two, both signed 16-bit little-endian (MS-WMF PointS).
     */
    static WmfRectItem[] fromPoints(ColorRef[] points)
    {
        if (points == null)
        {
            return new WmfRectItem[0];
        }
        WmfRectItem[] items = new WmfRectItem[points.length];
        for (int i = 0; i < points.length; i++)
        {
            ColorRef p = points[i];
            int x = (short) (((p.getGreen() & 0xFF) << 8) | (p.getRed() & 0xFF));
            int y = (short) (((p.getReserved() & 0xFF) << 8) | (p.getBlue() & 0xFF));
            items[i] = new WmfRectItem(new IntRectangle(new IntPoint2(x, y), new Size()));
        }
        return items;
    }
}
