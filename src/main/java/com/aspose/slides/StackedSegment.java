package com.aspose.slides;

/**
 * One segment of a stacked 3-D column: the data point it draws, its left edge, its top, its
 * height (negative when it extends upwards from its top on screen) and the running stack total
 * it ends at.
 */
class StackedSegment
{
    private final DataPoint point;
    private final float left;
    private final float top;
    private final float height;
    private final double stackValue;

    StackedSegment(DataPoint point, float left, float top, float height, double stackValue)
    {
        this.point = point;
        this.left = left;
        this.top = top;
        this.height = height;
        this.stackValue = stackValue;
    }

    /** The data point the segment draws. */
    final DataPoint getSeriesName()
    {
        return point;
    }

    final float getLeft()
    {
        return left;
    }

    final float getTop()
    {
        return top;
    }

    final float getHeight()
    {
        return height;
    }

    /** The running stack total at the end of the segment. */
    final double getIndex()
    {
        return stackValue;
    }
}
