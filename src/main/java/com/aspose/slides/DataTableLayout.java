/*
 * Lays out one series' row label for the chart data table: a text item with the series name and,
 * when the data table shows legend keys, a legend key to its left. onApply measures both and sets
 * this node's size, then onApplyStyle places them on x, using a spacing of 15% of the text layout
 * height.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

class DataTableLayout extends SceneNode
{
    private ChartDataTable chartModel;
    private SeriesLineFormatter legend;
    private AxisLabelItem dataTable;
    private final ChartSeriesWrapper series;

    DataTableLayout(ChartSeriesWrapper chartGroup)
    {
        this.series = chartGroup;
        this.chartModel = chartGroup.getChartGroup().getDataTableRenderer();

        dataTable = new AxisLabelItem(chartGroup.getName(), this.chartModel);
        addChild(dataTable);

        if (this.chartModel.getChartInfo().getChart().getChartDataTable().getShowLegendKey())
        {
            legend = new ChartLineFormatRenderer(chartGroup);
            addChild(legend);
        }
    }

    @Override
    protected void onApply(PointF origin)
    {
        float legendWidth = 0;

        if (legend != null)
        {
            // Reads the parent's stack state; the parent must be a ChartSeriesLayout2.
            int numOfSeries = TypeCasts.cast(getParent(), ChartSeriesLayout2.class).getStackState();

            // Padding is a third of the label height, rounded: a 20-unit label gives 6.67, so 7.
            // With a stack state of 0 it is used for both coordinates; otherwise x comes from the
            // label margin.
            float padding = (float)SystemMath.round(dataTable.computeBounds(origin).getHeight() / 3.0F, 0);
            if (numOfSeries == 0){
                legend.applyState(new PointF(padding, padding));
            } else {
                legend.applyState(new PointF(LegendEntryBase.getLabelMargin(numOfSeries), padding));
            }
            legendWidth = legend.getWidth2();
        }

        // The label is measured at an origin shifted left by the key width, then given that size
        // plus one spacing of height.
        PointF location = new PointF(origin.getX() - legendWidth, origin.getY());
        com.aspose.slides.internal.drawing2.SizeF size = dataTable.computeBounds(location).copy();

        size.setHeight(size.getHeight() + this.getLegendSpacing());
        dataTable.applyState(new PointF(size.getWidth(), size.getHeight()));

        // Width counts a spacing on each side; height follows the label alone.
        setWidth(legendWidth + dataTable.getWidth2() + (this.getLegendSpacing() * 2));
        setHeight(dataTable.getHeight2());
    }

    @Override
    protected void onApplyStyle(PointF origin)
    {
        // The key starts one spacing in, centered on the first text line, and the label follows
        // it. Example: spacing 3 and key width 10 put the label at x 13.
        float legendWidth = this.getLegendSpacing();

        if (legend != null)
        {
            legend.setOffsetX(legendWidth);
            legend.setOffsetY((dataTable.getTextBounds()[0].getHeight() / 2.0F) - (legend.getHeight2() / 2.0F));

            legendWidth += legend.getWidth2();
        }

        dataTable.setOffsetX(legendWidth);

        if (legend != null)
            legend.markUpdated();

        dataTable.markUpdated();
    }

    @Override
    protected void applySize(PointF origin)
    {
    }

    final float getLegendSpacing()
    {
        // Example: a text height of 20 gives a spacing of 3.
        return this.chartModel.getTextLayout().getHeight() * 0.15f;
    }

    /** The series the row stands for. */
    final ChartSeriesWrapper getSeries()
    {
        return series;
    }

    /**
     * Null when legend keys are off.
     */
    final SeriesLineFormatter collectTree()
    {
        return legend;
    }
}
