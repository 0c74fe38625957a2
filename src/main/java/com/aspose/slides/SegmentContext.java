package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The narrowing of one segment of a stacked 3-D bar or column body (a pyramid or cone over the
 * whole stack): the scale of the body's width and depth at the segment's base (getX) and at its
 * tip (getY), each the share of the stack total still to go at that end. The stack total is the
 * sum of the values of the same sign at the point's category over the chart's series.
 */
class SegmentContext
{
    private final double x;
    private final double y;

    /**
     * endValue is the running stack total where the segment ends. For example, a total of 200, an
     * end of 150 and a value of 50 give a base scale of (200 - 100) / 200 = 0.5 and a tip scale of
     * 0.25. A zero total leaves both scales at 1.
     */
    SegmentContext(DataPoint point, ChartAxisModel layout, double endValue)
    {
        List<ChartSeriesWrapper> series = layout.getAllSeries();
        double[] positive = { 0.0 };
        double[] negative = { 0.0 };
        BarChartRenderer.sumSeriesValues(series, point.getCategoryIndex(), positive, negative);
        double total = point.getValue() >= 0 ? positive[0] : negative[0];
        if (total == 0.0)
        {
            x = 1.0;
            y = 1.0;
        }
        else
        {
            x = (total - (endValue - point.getValue())) / total;
            y = (total - endValue) / total;
        }
    }

    final double getX()
    {
        return x;
    }

    final double getY()
    {
        return y;
    }
}
