package com.aspose.slides.internal.wmfrecords;

import com.aspose.slides.internal.imaging.PathData;

/**
 * A META_POLYLINE record: its points, each as an item of zero size at the point.
 */
public class WmfPolyRegionRecord extends InputNode
{
    private PathData pathData;
    private WmfRectItem[] items = new WmfRectItem[0];

    public WmfPolyRegionRecord(InputNode container)
    {
        super(container);
    }

    public final PathData getPathData()
    {
        return pathData;
    }

    public final void setPathData(PathData value)
    {
        pathData = value;
        items = WmfRectItem.fromPoints(value == null ? null : value.getPoints());
    }

    /**
     * The number of points, the length of getItems.
     */
    public final int getCount()
    {
        return items.length;
    }

    public final WmfRectItem[] getItems()
    {
        return items;
    }
}
