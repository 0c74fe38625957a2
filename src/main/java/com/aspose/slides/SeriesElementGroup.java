/*
 * Lays out one series' data points within a ChartAxisGroup, plus the error bars and trendlines
 * built on them. buildElements, driven by the axis group, works in a fixed order: stack or
 * percent-normalize the sizes, assign positions from categories, create error bars and trendlines,
 * and finally convert sizes, positions and error-bar bounds for logarithmic axes in the private
 * collectTree. Stacking and magnitude sums read the raw values of sibling series in the axis
 * group's list. computeRange covers sizes and computeValueRange positions, each widened by error
 * bars and trendlines, for the axis group to merge.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

abstract class SeriesElementGroup extends SceneNode
{
    private ChartSeriesWrapper chartGroup;
    /**
     * Source of the axes used for log scaling and of the sibling series used for stacking and
     * magnitude sums.
     */
    private ChartAxisGroup axisGroup;

    /**
     * Read by index from ChartAxisGroup as well as here, so its order is the point order.
     */
    List<ChartElementLayout2> dataPoints = new List<ChartElementLayout2>();
    protected List<DataLabelLayout4> labels = new List<DataLabelLayout4>();
    protected List<ConnectorRouter2> lines = new List<ConnectorRouter2>();
    protected List<TrendlineBase> trendlines = new List<TrendlineBase>();
    protected List<MarkerData> markers = new List<MarkerData>();
    /**
     * One per visible point with an X error bar series; bounds use the secondary axis and count
     * toward computeValueRange.
     */
    protected List<ChartErrorBarLayout> minusErrorBars = new List<ChartErrorBarLayout>();
    /**
     * One per visible point with an error bar series; bounds use the primary axis and count toward
     * computeRange, and toward computeValueRange for bar types.
     */
    protected List<ErrorBarsCalculator> plusErrorBars = new List<ErrorBarsCalculator>();

    @Override
    public int getPriority()
    {
        return 2;
    }

    protected SeriesElementGroup(ChartAxisGroup axisGroup, ChartSeriesWrapper chartGroup)
    {
        this.chartGroup = chartGroup;
        this.axisGroup = axisGroup;
    }

    void buildElements()
    {
        TrendlineLabel2 trendlineLabel;
        // Stacking must come first: assignAxisValues and collectTree work on the stacked sizes.
        // Percent-stacked types stack and then divide.
        if (ChartTypeCharacterizer.isStacked(this.getChartGroup().getSeries().getType()))
            this.stackValues();
        else if (ChartTypeCharacterizer.isPercentStacked(this.getChartGroup().getSeries().getType()))
            this.isEffectivelyVisible();
        assignAxisValues();

        for (ChartElementLayout2 dataPoint : dataPoints)
        {
            // Hidden points get no error bars.
            if (dataPoint.getContext().getXErrorBarsSeries() != null && !dataPoint.getContext().isHidden())
            {
                ChartErrorBarLayout errorBarsMinus = new ChartErrorBarLayout(dataPoint);
                minusErrorBars.addItem(errorBarsMinus);
                addChild(errorBarsMinus);
            }

            if (dataPoint.getContext().getErrorBarsSeries() != null && !dataPoint.getContext().isHidden()){
                ErrorBarsCalculator errorBarsPlus = new ErrorBarsCalculator(dataPoint);
                plusErrorBars.addItem(errorBarsPlus);
                addChild(errorBarsPlus);
            }
        }

        // Trendlines need at least two points; each type code maps to its own class.
        if (this.getChartGroup().getTrendlines().size() > 0 && dataPoints.size() > 1)
        {
            for (Iterator trendlineLabel_iterator = this.getChartGroup().getTrendlines().iterator(); trendlineLabel_iterator.hasNext(); )
            {
                trendlineLabel = (TrendlineLabel2)trendlineLabel_iterator.next();
                {
                    TrendlineBase trendline = null;
                    switch (trendlineLabel.getTrendline().getTrendlineType())
                    {
                        case 0:
                            trendline = new LinearTrendline(trendlineLabel, this);
                            break;
                        case 1:
                            trendline = new SeriesPointsBuilder(trendlineLabel, this);
                            break;
                        case 2:
                            trendline = new ScaledSeriesPointsBuilder(trendlineLabel, this);
                            break;
                        case 3:
                            trendline = new PolynomialTrendline(trendlineLabel, this);
                            break;
                        case 4:
                            trendline = new PolynomialTrendline2(trendlineLabel, this);
                            break;
                        case 5:
                            trendline = new MovingAverageTrendline(trendlineLabel, this);
                            break;
                    }
                    trendlines.addItem(trendline);
                    addChild(trendline);
                }
            }
        }

        // Runs last because it also rescales the error bars created above.
        collectTree();
    }

    /**
     * Chooses the axis that spreads points across: kind 2 uses the secondary axis, kind 4 the
     * primary, and any other kind leaves it null so neither branch runs. A category axis layout
     * gives point i the offset i + 1, so three points sit at 1, 2 and 3.
     */
    private void assignAxisValues()
    {
        AxisElementBase secondaryAxis = null;
        List axisLabels;

        if (ChartTypeCharacterizer.getAxisGroupKind(this.getChartGroup().getSeries().getType()) == 2)
            secondaryAxis = this.getAxisGroup().secondaryAxis;
        if (ChartTypeCharacterizer.getAxisGroupKind(this.getChartGroup().getSeries().getType()) == 4)
            secondaryAxis = this.getAxisGroup().primaryAxis;
        if (TypeCasts.isInstance2(secondaryAxis, AxisLayoutBase.class))
        {
            // A primary axis (index 0) takes the categories, a secondary one the secondary categories. The loop
            // stops at the shorter of points and labels, so extra points keep their previous
            // offsets.
            axisLabels = secondaryAxis.getAxisRenderer().getAxisIndex() == 0 ? this.getChartGroup().getChartGroup().getCategories() : this.getChartGroup().getChartGroup().getSecondaryCategories();
            for (int i = 0; i < dataPoints.size() && i < axisLabels.size(); i++)
            {
                double value = AxisLayoutBase.toDoubleValue(((CategoryTreeNode) axisLabels.get_Item(i)).getValue());
                dataPoints.get_Item(i).getContext().setXValue(value);
                // Every point in range gets its x value, but only visible points whose category
                // text is not empty move.
                if (!dataPoints.get_Item(i).getContext().isHidden() && !"".equals(((CategoryTreeNode) axisLabels.get_Item(i)).getValue().toString()))
                {
                    dataPoints.get_Item(i).setOffset((double)TypeCasts.checkNotNull(((CategoryTreeNode) axisLabels.get_Item(i)).getValue(), double.class));
                }
            }
        }
        else if (TypeCasts.isInstance2(secondaryAxis, CategoryAxisLayout.class))
        {
            for (int i = 0; i < dataPoints.size(); i++)
            {
                dataPoints.get_Item(i).setOffset((double)i + 1);
            }
        }
        // For kind 5, if some point is visible but no visible point has a numeric position, the
        // offsets become 1, 2, 3 and so on, and each position is raised by 0.5 when the secondary
        // axis is a category axis.
        if (ChartTypeCharacterizer.getAxisGroupKind(this.getChartGroup().getSeries().getType()) == 5)
        {
            boolean emptySeries = true;
            boolean xValuesPresent = false;

            for (int i = 0; i < dataPoints.size(); i++)
            {
                if (!xValuesPresent && !dataPoints.get_Item(i).getContext().isHidden())
                    xValuesPresent = true;
                if (!dataPoints.get_Item(i).getContext().isHidden())
                {
                    // One visible point with a numeric position keeps every position as it is.
                    if (!DoubleHelper.isNaN(dataPoints.get_Item(i).getPosition()))
                    {
                        emptySeries = false;
                        break;
                    }
                }
            }
            if (emptySeries && xValuesPresent)
            {
                for (int i = 0; i < dataPoints.size(); i++)
                {
                    dataPoints.get_Item(i).setOffset((double)i + 1);
                    if (TypeCasts.isInstance2(this.getAxisGroup().secondaryAxis, CategoryAxisLayout.class))
                        dataPoints.get_Item(i).setOffset(dataPoints.get_Item(i).getPosition() + 0.5F);
                }
            }
            return;
        }
    }

    /**
     * Applies log scaling for each logarithmic axis by axis group kind. A zero value is not
     * converted; its point is marked invalid and hidden instead.
     */
    private void collectTree()
    {
        switch (ChartTypeCharacterizer.getAxisGroupKind(this.getChartGroup().getSeries().getType()))
        {
            case 2:
            case 3:
                // Kinds 2, 3 and 5 convert sizes on the primary axis.
                if (this.getAxisGroup().primaryAxis.getAxisRenderer().getAxis().isLogarithmic())
                    for (int pointId = 0; pointId < dataPoints.size(); pointId++)
                    {
                        if (dataPoints.get_Item(pointId).getSize() == 0)
                        {
                            dataPoints.get_Item(pointId).getContext().setInvalid(true);
                            dataPoints.get_Item(pointId).setVisible(false);
                        }
                        else
                        {
                            dataPoints.get_Item(pointId).setSize(this.getAxisGroup().primaryAxis.getAxisRenderer().fromLogScale(dataPoints.get_Item(pointId).getSize()));
                        }
                    }
                break;
            case 4:
                // Kind 4 converts sizes on the secondary axis.
                if (this.getAxisGroup().secondaryAxis.getAxisRenderer().getAxis().isLogarithmic())
                    for (int pointId = 0; pointId < dataPoints.size(); pointId++)
                    {
                        if (dataPoints.get_Item(pointId).getSize() == 0)
                        {
                            dataPoints.get_Item(pointId).getContext().setInvalid(true);
                            dataPoints.get_Item(pointId).setVisible(false);
                        }
                        else
                        {
                            dataPoints.get_Item(pointId).setSize(this.getAxisGroup().secondaryAxis.getAxisRenderer().fromLogScale(dataPoints.get_Item(pointId).getSize()));
                        }
                    }
                break;
            case 5:
                if (this.getAxisGroup().primaryAxis.getAxisRenderer().getAxis().isLogarithmic())
                    for (int pointId = 0; pointId < dataPoints.size(); pointId++)
                    {
                        if (dataPoints.get_Item(pointId).getSize() == 0)
                        {
                            dataPoints.get_Item(pointId).getContext().setInvalid(true);
                            dataPoints.get_Item(pointId).setVisible(false);
                        }
                        else
                        {
                            dataPoints.get_Item(pointId).setSize(this.getAxisGroup().primaryAxis.getAxisRenderer().fromLogScale(dataPoints.get_Item(pointId).getSize()));
                        }
                    }
                // Kind 5 also converts positions on the secondary axis, hiding points at position
                // 0.
                if (this.getAxisGroup().secondaryAxis.getAxisRenderer().getAxis().isLogarithmic())
                    for (int pointId = 0; pointId < dataPoints.size(); pointId++)
                    {
                        if (dataPoints.get_Item(pointId).getPosition() == 0)
                        {
                            dataPoints.get_Item(pointId).getContext().setInvalid(true);
                            dataPoints.get_Item(pointId).setVisible(false);
                        }
                        else
                        {
                            dataPoints.get_Item(pointId).setOffset(this.getAxisGroup().secondaryAxis.getAxisRenderer().fromLogScale(dataPoints.get_Item(pointId).getPosition()));
                        }
                    }
                break;
        }
    
        // Error bars follow the axis their values count toward; zero bounds stay unconverted.
        if (this.getAxisGroup().primaryAxis.getAxisRenderer().getAxis().isLogarithmic())
            for (ErrorBarsCalculator errorBarsPlus : plusErrorBars)
            {
                if (errorBarsPlus.getMinValue() != 0)
                    errorBarsPlus.setMinValue(this.getAxisGroup().primaryAxis.getAxisRenderer().fromLogScale(errorBarsPlus.getMinValue()));
                if (errorBarsPlus.getMaxValue() != 0)
                    errorBarsPlus.setMaxValue(this.getAxisGroup().primaryAxis.getAxisRenderer().fromLogScale(errorBarsPlus.getMaxValue()));
            }
        if (this.getAxisGroup().secondaryAxis.getAxisRenderer().getAxis().isLogarithmic())
            for (ChartErrorBarLayout errorBarsMinus : minusErrorBars)
            {
                if (errorBarsMinus.getMinValue() != 0)
                    errorBarsMinus.setMinValue(this.getAxisGroup().secondaryAxis.getAxisRenderer().fromLogScale(errorBarsMinus.getMinValue()));
                if (errorBarsMinus.getMaxValue() != 0)
                    errorBarsMinus.setMaxValue(this.getAxisGroup().secondaryAxis.getAxisRenderer().fromLogScale(errorBarsMinus.getMaxValue()));
            }
        // Trendlines are handled after every point and error bar value is final.
        for (TrendlineBase trendline : trendlines)
            trendline.isEffectivelyVisible();
    }

    // Stacks the values, then scales each point by the sum of magnitudes at its position.
    private void isEffectivelyVisible()
    {
        stackValues();
        for (int pointId = 0; pointId < dataPoints.size(); pointId++)
        {
            // Turns each size into its share of the total magnitude, rounded to 10 decimals.
            // Example: with sizes starting at values 3 and 2, stacking gives 3 and 5, then
            // dividing by 5 gives 0.6 and 1.0. getMagnitudeSum never returns 0; a NaN result
            // becomes 0.
            dataPoints.get_Item(pointId).setSize(SystemMath.round((double)1 / this.getMagnitudeSum(pointId) * dataPoints.get_Item(pointId).getSize(), 10));
            if (DoubleHelper.isNaN(dataPoints.get_Item(pointId).getSize()))
            {
                dataPoints.get_Item(pointId).setSize(0);
            }
        }
    }

    /**
     * Adds the same-index values of earlier series to each point's size, skipping series too short
     * to have that index. For column and bar types, earlier values of 0 or below go to lower and
     * positive ones to greater; a negative point adds lower, any other point adds greater, so each
     * point stacks only with earlier values on its own side of zero. Other types add every earlier
     * value. Example (column): earlier 4, -2, 3 with own -1 give lower -2 and greater 7, so the
     * size grows by -2.
     */
    private void stackValues()
    {
        double lower, greater;
        boolean isStacked = false;

        isStacked = ChartTypeCharacterizer.isChartTypeColumn(this.getChartGroup().getSeries().getType()) || ChartTypeCharacterizer.isChartTypeBar(this.getChartGroup().getSeries().getType());
        for (int pointId = 0; pointId < dataPoints.size(); pointId++)
        {
            lower = 0;
            greater = 0;

            // indexOf finds this series' place in the list, so only series before it count.
            for (int i = 0; i < this.getAxisGroup().seriesGroups.indexOf(this); i++)
            {
                if (this.getAxisGroup().seriesGroups.get_Item(i).dataPoints.size() - 1 >= pointId)
                {
                    if (this.getAxisGroup().seriesGroups.get_Item(i).dataPoints.get_Item(pointId).getContext().getValue() <= 0 && isStacked)
                        lower += this.getAxisGroup().seriesGroups.get_Item(i).dataPoints.get_Item(pointId).getContext().getValue();
                    else
                        greater += this.getAxisGroup().seriesGroups.get_Item(i).dataPoints.get_Item(pointId).getContext().getValue();
                }
            }
            if (dataPoints.get_Item(pointId).getContext().getValue() < 0 && isStacked)
            {
                dataPoints.get_Item(pointId).setSize(dataPoints.get_Item(pointId).getSize() + lower);
            }
            else
            {
                dataPoints.get_Item(pointId).setSize(dataPoints.get_Item(pointId).getSize() + greater);
            }
        }
    }

    /**
     * Sum of absolute values at this index over the series that have it; 0 becomes 1 so callers
     * can divide. Example: 3, -2 and 5 give 10.
     */
    final double getMagnitudeSum(int pointId)
    {
        ChartElementLayout2[] sims;
        double sum = 0;

        sims = this.getAxisGroup().getSeriesPointsAt(pointId);
        for (int i = 0; i < sims.length; i++)
        {
            sum += SystemMath.abs(sims[i].getContext().getValue());
        }
        if (sum == 0)
            sum = 1;
        return sum;
    }

    /**
     * Gives state to both kinds of error bars only; points and trendlines are not touched here.
     */
    protected final void applyGeometry(PointF origin)
    {
        for (ErrorBarsCalculator errorBarsPlus : plusErrorBars)
        {
            errorBarsPlus.applyState(origin);
        }

        for (ChartErrorBarLayout errorBarsMinus : minusErrorBars)
        {
            errorBarsMinus.applyState(origin);
        }
    }

    protected final void updateTrendlines()
    {
        for (TrendlineBase trendline : trendlines)
            trendline.markUpdated();
    }

    /**
     * Each kind gets its own layout call before being marked updated.
     */
    protected final void resetErrorBars()
    {
        for (ErrorBarsCalculator obj : plusErrorBars)
        {
            obj.updateLayout();
            obj.markUpdated();
        }

        for (ChartErrorBarLayout obj : minusErrorBars)
        {
            obj.applyLayout();
            obj.markUpdated();
        }
    }

    /**
     * Order matters: computeDataRange overwrites the pair, so it runs before error bars widen it
     * and trendlines adjust it.
     */
    final void computeRange(double[] minValue, double[] maxValue) {
        computeDataRange(minValue, maxValue);
        computeErrorBarRange(minValue, maxValue);
        extendRangeWithTrendlines(minValue, maxValue);
    }

    /**
     * Same order for positions; bar types fall back to the size range and plus error bars.
     */
    final void computeValueRange(double[] minValue, double[] maxValue) {
        computeSecondaryRange(minValue, maxValue);
        computeErrorBarExtent(minValue, maxValue);
        extendRangeWithTrendlineBounds(minValue, maxValue);
    }

    /**
     * Needs at least one point; the first seeds the range even if hidden. Later hidden points are
     * skipped unless the type is stacked. Example: sizes 4, 9 (hidden) and 1 give 1..4, or 1..9
     * when stacked.
     */
    void computeDataRange(double[] minValue, double[] maxValue)
    {
        minValue[0] = dataPoints.get_Item(0).getSize();
        maxValue[0] = minValue[0];
        if (dataPoints.size() > 1)
        {
            for (int i = 1; i < dataPoints.size(); i++)
            {
                if (dataPoints.get_Item(i).getContext().isHidden())
                {
                    if (!ChartTypeCharacterizer.isStacked(this.getChartGroup().getSeries().getType()))
                    {
                        continue;
                    }
                }
                else
                {
                    DoubleHelper.compare(dataPoints.get_Item(i).getSize(), maxValue[0]);
                }
                if (dataPoints.get_Item(i).getSize() > maxValue[0])
                    maxValue[0] = dataPoints.get_Item(i).getSize();
                if (dataPoints.get_Item(i).getSize() < minValue[0])
                    minValue[0] = dataPoints.get_Item(i).getSize();
            }
        }
    
    }

    /**
     * Only the plus error bars count here, and they only widen the range.
     */
    private void computeErrorBarRange(double[] minValue, double[] maxValue) {
        for (ErrorBarsCalculator errorBarsPlus : plusErrorBars) {
            if (errorBarsPlus.getMaxValue() > maxValue[0])
                maxValue[0] = errorBarsPlus.getMaxValue();
            if (errorBarsPlus.getMinValue() < minValue[0])
                minValue[0] = errorBarsPlus.getMinValue();
        }
    }

    private void extendRangeWithTrendlines(double[] minValue, double[] maxValue) {
        for (TrendlineBase trendline : trendlines)
            trendline.computeBarRange(minValue, maxValue);
    }

    private void extendRangeWithTrendlineBounds(double[] minValue, double[] maxValue) {
        for (TrendlineBase trendline : trendlines)
            trendline.setRSquaredFromLabel(minValue, maxValue);
    }

    /**
     * Positions: the first point seeds the range even if hidden, later hidden points are skipped,
     * and a NaN bound is replaced by the next visible position. Example: NaN, 2, 5 give 2..5, and
     * a NaN position after that never changes it.
     */
    final void computeSecondaryRange(double[] minValue, double[] maxValue)
    {
        if (ChartTypeCharacterizer.isChartTypeBar(this.getChartGroup().getSeries().getType()))
            computeDataRange(minValue, maxValue);
        else
        {
            minValue[0] = dataPoints.get_Item(0).getPosition();
            maxValue[0] = minValue[0];
            if (dataPoints.size() > 1)
                for (int i = 1; i < dataPoints.size(); i++)
                {
                    if (!dataPoints.get_Item(i).getContext().isHidden())
                        {
                        if (dataPoints.get_Item(i).getPosition() > maxValue[0] || DoubleHelper.isNaN(maxValue[0]))
                            maxValue[0] = dataPoints.get_Item(i).getPosition();
                        if (dataPoints.get_Item(i).getPosition() < minValue[0] || DoubleHelper.isNaN(minValue[0]))
                            minValue[0] = dataPoints.get_Item(i).getPosition();
                    }
                }
        }
    }

    /**
     * Bar types widen by the plus error bars, matching their size range; others widen by the minus
     * error bars.
     */
    private void computeErrorBarExtent(double[] minValue, double[] maxValue)
    {
        if (ChartTypeCharacterizer.isChartTypeBar(this.getChartGroup().getSeries().getType()))
            computeErrorBarRange(minValue, maxValue);
        else
            for (ChartErrorBarLayout errorBarsMinus : minusErrorBars)
            {
                if (errorBarsMinus.getMaxValue() > maxValue[0])
                    maxValue[0] = errorBarsMinus.getMaxValue();
                if (errorBarsMinus.getMinValue() < minValue[0])
                    minValue[0] = errorBarsMinus.getMinValue();
            }
    }

    @Override
    void onDetach()
    {
        // Passes detach on to every direct child.
        for (SceneNode child : getChildrenArray())
        {
            child.onDetach();
        }
    }

    final ChartSeriesWrapper getChartGroup()
    {
        return chartGroup;
    }

    final ChartAxisGroup getAxisGroup()
    {
        return axisGroup;
    }

}
