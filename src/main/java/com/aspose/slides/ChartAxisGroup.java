/*
 * Holds the series groups that share one primary and one secondary axis, and drives their
 * building, layout and range merging. collectTree has each SeriesElementGroup build its own
 * points, error bars and trendlines. createSeriesElements then adds line, bounds-animation and
 * up-down-bar elements, one per point index, each fed the points at that index across all groups
 * by getSeriesPointsAt. onApply gives state to the series groups before those extra elements, and
 * the range methods return min and max through one-element arrays.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * A group of chart series that share the same axes.
 */
abstract class ChartAxisGroup extends SceneNode
{
    /**
     * Line, bounds-animation and up-down-bar elements from createSeriesElements. They are children
     * too, but this list lets onApply give them state after every series group.
     */
    private List<SceneNode> subElements = new List<SceneNode>();

    /**
     * Order matters: index 0 sets the point count in createSeriesElements and seeds both range
     * methods, so at least one group is needed, and SeriesElementGroup stacking sums the groups
     * before itself here.
     */
    List<SeriesElementGroup> seriesGroups = new List<SeriesElementGroup>();
    AxisElementBase primaryAxis;
    AxisElementBase secondaryAxis;

    public ChartAxisGroup(AxisElementBase primaryAxis, AxisElementBase secondaryAxis)
    {
        this.secondaryAxis = secondaryAxis;
        this.primaryAxis = primaryAxis;
    }

    protected final void collectTree()
    {
        for (SeriesElementGroup seriesGroup : seriesGroups)
            seriesGroup.buildElements();
    }

    protected final void createSeriesElements(ChartSeries chartSeries)
    {
        // Loops over the first group's point count only, so points that later groups hold beyond
        // it get no element. Lines attach to the primary axis, up-down bars to the secondary.
        for (int i = 0; i < seriesGroups.get_Item(0).dataPoints.size(); i++)
        {
            if (chartSeries.hasLines())
            {
                LineElement lineElement = new LineElement(seriesGroups.get_Item(0).getChartGroup(), getSeriesPointsAt(i), primaryAxis);
                subElements.addItem(lineElement);
                addChild(lineElement);
            }
            if (chartSeries.hasBoundsAnimation())
            {
                BoundsAnimationBehavior boundsElement = new BoundsAnimationBehavior(seriesGroups.get_Item(0).getChartGroup(), getSeriesPointsAt(i));
                subElements.addItem(boundsElement);
                addChild(boundsElement);
            }
            if (chartSeries.hasUpDownBars())
            {
                UpDownBarsLayout upDownBars = new UpDownBarsLayout(seriesGroups.get_Item(0).getChartGroup(), getSeriesPointsAt(i), secondaryAxis);
                subElements.addItem(upDownBars);
                addChild(upDownBars);
            }
        }
    }

    @Override
    protected void onApply(PointF origin)
    {
        for (SeriesElementGroup seriesGroup : seriesGroups)
            seriesGroup.applyState(origin);

        for (SceneNode element : subElements)
            element.applyState(origin);
    }

    @Override
    protected void onApplyStyle(PointF origin)
    {
        for (SceneNode svg : getChildrenArray())
        {
            svg.markUpdated();
        }
    }

    /**
     * Takes the point at pointNo from each group long enough to have it, in group order. Example:
     * groups of 3, 1 and 3 points with pointNo 2 give two points, from the first and third groups.
     */
    final ChartElementLayout2[] getSeriesPointsAt(int pointNo)
    {
        List<ChartElementLayout2> sims = new List<ChartElementLayout2>();

        for (int i = 0; i < seriesGroups.size(); i++)
            if (pointNo < seriesGroups.get_Item(i).dataPoints.size())
                sims.addItem(seriesGroups.get_Item(i).dataPoints.get_Item(pointNo));
        return sims.toArray(new ChartElementLayout2[0]);
    }

    /**
     * The first group seeds the range, or 0..0 if it is not scatter and has no points; later
     * groups only widen it and are skipped when empty, with scatter series judged by their source
     * data points. Example: 2..10 then -3..5 gives -3..10.
     */
    final void computeChartRange(double[] minValue, double[] maxValue)
    {
        double secondMin = 0;
        double secondMax = 0;

        if (!ChartTypeCharacterizer.isChartTypeScatter(seriesGroups.get_Item(0).getChartGroup().getSeries().getType()) && seriesGroups.get_Item(0).dataPoints.size() == 0)
        {
            minValue[0] = 0;
            maxValue[0] = 0;
        }
        else
            seriesGroups.get_Item(0).computeRange(minValue, maxValue);
        if (seriesGroups.size() > 1)
            for (int i = 1; i < seriesGroups.size(); i++)
            {
                if (ChartTypeCharacterizer.isChartTypeScatter(seriesGroups.get_Item(i).getChartGroup().getSeries().getType()) ? (seriesGroups.get_Item(i).getChartGroup().getSeries().getDataPoints().size() != 0) : (seriesGroups.get_Item(i).dataPoints.size() != 0))
                {
                    double[] seriesMinValue;
                    double[] seriesMaxValue;
                    // The shown computeDataRange overwrites this seed from the group's first point
                    // before error bars and trendlines adjust it.
                    seriesMinValue = new double[]{secondMin};
                    seriesMaxValue = new double[]{secondMax};
                    seriesGroups.get_Item(i).computeRange(seriesMinValue, seriesMaxValue);
                    secondMin = seriesMinValue[0];
                    secondMax = seriesMaxValue[0];
                    if (secondMin < minValue[0])
                        minValue[0] = secondMin;
                    if (secondMax > maxValue[0])
                        maxValue[0] = secondMax;
                }
            }
    }

    /**
     * Same merge through computeValueRange; here the first group always seeds, with no empty or
     * scatter check.
     */
    final void computeAxisGroupRange(double[] minValue, double[] maxValue)
    {
        double secondMin = 0;
        double secondMax = 0;

        seriesGroups.get_Item(0).computeValueRange(minValue, maxValue);
        if (seriesGroups.size() > 1)
        {
            for (int i = 1; i < seriesGroups.size(); i++)
            {
                if (seriesGroups.get_Item(i).dataPoints.size() != 0)
                {
                    double[] seriesMinValue;
                    double[] seriesMaxValue;
                    seriesMinValue = new double[]{secondMin};
                    seriesMaxValue = new double[]{secondMax};
                    seriesGroups.get_Item(i).computeValueRange(seriesMinValue, seriesMaxValue);
                    secondMin = seriesMinValue[0];
                    secondMax = seriesMaxValue[0];
                    if (secondMin < minValue[0])
                        minValue[0] = secondMin;
                    if (secondMax > maxValue[0])
                        maxValue[0] = secondMax;
                }
            }
        }
    }

    @Override
    void onDetach()
    {
        for (SceneNode child : getChildrenArray())
        {
            child.onDetach();
        }
    }


}
