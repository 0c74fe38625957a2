/*
 * Describes a region as bounds, flags, a scale and an array of scan lines. toRegion converts the
 * scan lines into a path by uniting one-unit-high rectangles, one per segment per row, into an
 * initially empty PathSegmentList.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.structs.StructBase;

public class Region extends StructBase implements ImageRecord
{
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

    private int count;
    public final int getCount()
    {
        return count;
    }
    public final void setCount(int value)
    {
        count = value;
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

    private short flags;
    public final short getFlags()
    {
        return flags;
    }
    public final void setFlags(short value)
    {
        flags = value;
    }

    private ShortBounds scale;
    public final ShortBounds getScale()
    {
        return scale;
    }
    public final void setScale(ShortBounds value)
    {
        scale = value;
    }

    /**
     * Must be set before toRegion is called, because that method iterates the array directly.
     */
    private ScanLine[] rects;
    public final ScanLine[] getRects()
    {
        return rects;
    }
    public final void setRects(ScanLine[] value)
    {
        rects = value;
    }

    public final PathSegmentList toRegion()
    {
        final PathSegmentList path = new PathSegmentList();
        // Because the path starts empty, the result covers exactly the union of the scan-line
        // rectangles.
        path.makeEmpty();

        // Every scan line of a scan adds a one unit high rectangle per segment
        for (ScanLine span :  getRects())
        {
            // Masking with 0xffff reads the short coordinates as unsigned, so a stored -1 becomes
            // 65535; a bottom that is not greater than top yields no rows.
            for (int y = (span.getTop() & 0xffff); y < (span.getBottom() & 0xffff); y++)
            {
                // Example: top 2, bottom 4 and a segment from 10 to 15 add rectangles at (10,2)
                // and (10,3), each 5 wide and 1 high.
                for (ScanSegment entry :  span.getSegments())
                    path.union(new IntRectangle((entry.getLeft() & 0xffff), y, (entry.getRight() & 0xffff) - (entry.getLeft() & 0xffff), 1));
            }
        }

        return path;
    }
}
