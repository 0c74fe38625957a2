/*
 * Lays out one chart series as columns. The constructor creates one fill child per point and, when
 * the series' labels are visible, one label builder per point. onApply then sizes every fill to a
 * shared column width, with a height taken from the primary value axis. onApplyStyle next places
 * each fill in an equal-width slot and, with visible labels, aligns each label to its fill.
 * computeDataRange reports the smallest and largest point values through one-element arrays. Both
 * child lists are indexed by point position, so they must stay in step with the chart group's
 * points.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.FloatHelper;

class ColumnSeriesLayout extends SeriesElementGroup
{
    /**
     * One fill per point, at the same index as the point in the chart group's point list.
     */
    private List<PointFillRenderer> pointFills = new List<PointFillRenderer>();
    /**
     * Filled only when labels are visible, so every read of it sits behind the same visibility
     * check.
     */
    private List<DataLabelTextBuilder2> labelBuilders = new List<DataLabelTextBuilder2>();

    ColumnSeriesLayout(ChartAxisGroup axisGroup, ChartSeriesWrapper chartSeries)
    {
        super(axisGroup, chartSeries);

        // The loop count comes from the wrapped series, but each point is fetched from the chart
        // group, so both lists are expected to have the same length.
        int pcount = chartSeries.getPoints().size();
        for (int i = 0; i < pcount; i++)
        {
            DataPoint pt = getChartGroup().getPoints().get_Item(i);
            PointFillRenderer pfr = new PointFillRenderer(chartSeries, pt);
            pointFills.addItem(pfr);
            addChild(pfr);

            if (chartSeries.getSeries().getLabels().isVisible())
            {
                DataLabelLayout3 lblLayout = new DataLabelLayout3(pt.getLabel(),
                                                                        chartSeries.getChartGroup());
                DataLabelTextBuilder2 datt = new DataLabelTextBuilder2(pt, lblLayout);
                labelBuilders.addItem(datt);
                addChild(datt);
            }
        }
    }

    @Override
    protected void onApply(PointF t)
    {
        setWidth(t.getWidth());
        setHeight(t.getHeight());

        // Stays zero when no gap width string is set, so the columns then fill their slots
        // completely.
        float gapsize = 0;

        if (getChartGroup().getSeries().getLayoutGapWidth() != null)
        {
            gapsize = FloatHelper.parse(getChartGroup().getSeries().getLayoutGapWidth());
        }

        // With width 600, 4 points and a gap of 0.5, each column is 600 / 4 / 1.5 = 100 wide.
        float seriesWidth = t.getWidth() / getChartGroup().getPoints().size() / (1 + gapsize);

        for (int i = 0; i < getChartGroup().getPoints().size(); i++)
        {
            DataPoint pt = getChartGroup().getPoints().get_Item(i);
            PointFillRenderer pfr = pointFills.get_Item(i);

            // The fill gets the height left below the axis position of its value: with height 400
            // and position 100, the column is 300 tall.
            float fillHeight = getAxisGroup().primaryAxis.valueToPosition(pt.getValue());
            pfr.applyState(new PointF(seriesWidth, t.getHeight() - fillHeight));

            if (getChartGroup().getSeries().getLabels().isVisible())
            {
                DataLabelTextBuilder2 lb = labelBuilders.get_Item(i);
                // The label builder gets the whole area's size, not the column's; its position is
                // set later in alignLabels.
                lb.applyState(t);
            }
        }
    }

    @Override
    protected void onApplyStyle(PointF t)
    {
        int rawcount = getChartGroup().getPoints().size();
        // Each point owns an equal slot, and its fill is centred in it. With width 600 and 4
        // points, slots are 150 wide, so a 100-wide fill at index 1 gets x = 150 + 75 - 50 = 175.
        float clusterwidth = t.getWidth() / rawcount;
        for (int i = 0; i < rawcount; i++)
        {
            DataPoint pt = getChartGroup().getPoints().get_Item(i);
            float fillHeight = getAxisGroup().primaryAxis.valueToPosition(pt.getValue());

            // The fill's top edge sits at the axis position computed for its value, which matches
            // the height given in onApply.
            pointFills.get_Item(i).setOffsetY(fillHeight);
            pointFills.get_Item(i).setOffsetX(i * clusterwidth +
                clusterwidth / 2 - pointFills.get_Item(i).getWidth2() / 2);
            pointFills.get_Item(i).markUpdated();
        }

        //we have update offset y/x values, so we can relayout labels.
        if (getChartGroup().getSeries().getLabels().isVisible())
            alignLabels();
    }

    /**
     * Places each label relative to its fill, using the offsets set in onApplyStyle, so it must
     * run after them. Position 2 centres the label vertically on the fill, 3 puts it against the
     * fill's bottom, and 4 against its top. Any other position puts the label just above the fill.
     * Horizontally the label is always centred on the fill.
     */
    private void alignLabels()
    {
        int rawcount = getChartGroup().getPoints().size();
        for (int i = 0; i < rawcount; i++)
        {
            PointFillRenderer pfr = pointFills.get_Item(i);
            DataLabelTextBuilder2 lb = labelBuilders.get_Item(i);

            switch (getChartGroup().getPoints().get_Item(i).getLabel().getDataLabelFormat().getPosition())
            {
                case 2:
                    // Fill at y 100, 300 tall, with a 20-tall label: 100 + 150 - 10 = 240.
                    lb.setOffsetY(pfr.getOffsetY() + pfr.getHeight2() / 2 - lb.getHeight2() / 2);
                    break;
                case 3:
                    lb.setOffsetY(pfr.getOffsetY() + pfr.getHeight2() - lb.getHeight2());
                    break;
                case 4:
                    lb.setOffsetY(pfr.getOffsetY());
                    break;
                default:
                    lb.setOffsetY(pfr.getOffsetY() - lb.getHeight2());
                    break;
            }
            lb.setOffsetX(pfr.getOffsetX() +
                pfr.getWidth2() / 2 - lb.getWidth2() / 2);

            lb.markUpdated();
        }
    }

    @Override
    void computeDataRange(double[] min, double[] max)
    {
        // Reads point 0 before any size check, so at least one point is required. The results go
        // into index 0 of the caller's arrays.
        DataPoint cp = getChartGroup().getPoints().get_Item(0);

        min[0] = cp.getValue();
        max[0] = cp.getValue();

        if (getChartGroup().getPoints().size() > 1)
        {
            for (int i = 1; i < getChartGroup().getPoints().size(); i++)
            {
                cp = getChartGroup().getPoints().get_Item(i);
                if (cp.getValue() > max[0])
                    max[0] = cp.getValue();

                if (cp.getValue() < min[0])
                    min[0] = cp.getValue();
            }
        }
    }
}
