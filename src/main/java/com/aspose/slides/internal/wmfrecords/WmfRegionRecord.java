/*
 * Turns a region made of scan lines into a flat array of rectangles when the region is set, so
 * users of getItems need not walk the scan structure. region and items are replaced together on
 * each call to setRegion.
 */
package com.aspose.slides.internal.wmfrecords;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.Region;
import com.aspose.slides.internal.imaging.ScanLine;
import com.aspose.slides.internal.imaging.ScanSegment;

/**
 * A record that carries a region: its rectangles, one per segment of each scan line.
 */
public class WmfRegionRecord extends InputNode
{
    private Region region;
    /**
     * Starts as an empty array, so getItems never returns null, even before setRegion is called.
     */
    private WmfRectItem[] items = new WmfRectItem[0];

    public WmfRegionRecord(InputNode container)
    {
        super(container);
    }

    public final Region getRegion()
    {
        return region;
    }

    public final void setRegion(Region value)
    {
        region = value;
        List<WmfRectItem> list = new List<WmfRectItem>();
        // A null region, a null rects array, or a null scan line or segment list adds nothing; a
        // null region leaves items empty.
        if (value != null && value.getRects() != null)
        {
            for (ScanLine scan : value.getRects())
            {
                if (scan == null || scan.getSegments() == null)
                {
                    continue;
                }
                for (ScanSegment segment : scan.getSegments())
                {
                    // Each segment spans the full height of its scan line. A scan with top 10 and
                    // bottom 20 and a segment from 0 to 5 gives x 0, y 10, width 5 and height 10.
                    list.addItem(new WmfRectItem(new IntRectangle(segment.getLeft(), scan.getTop(),
                            segment.getRight() - segment.getLeft(), scan.getBottom() - scan.getTop())));
                }
            }
        }
        items = list.toArray(new WmfRectItem[0]);
    }

    public final WmfRectItem[] getItems()
    {
        return items;
    }
}
