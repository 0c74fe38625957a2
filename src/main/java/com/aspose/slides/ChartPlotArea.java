package com.aspose.slides;

/**
 * The plot area of a chart: its format, its manual layout (if any) and which rectangle that
 * layout sizes (layout target type 0 inner, 1 outer). After rendering it also holds the place the
 * renderer gave it, in points relative to the chart.
 */
public class ChartPlotArea implements IChartPlotArea, IChartComponent, PresentationParent {
    private final Chart chart;
    private final ShapeFormat format;
    private final ChartLayoutTarget layoutTarget;
    private int layoutTargetType;
    /** Set when the plot area layout came from the alternate layout element. */
    boolean hasManualLayout;
    private float actualX;
    private float actualY;
    private float actualWidth;
    private float actualHeight;

    ChartPlotArea(Chart chart) {
        this.chart = chart;
        this.format = new ShapeFormat(this);
        this.layoutTarget = new ChartLayoutTarget(chart);
    }

    @Override
    public final IChart getChart() {
        return chart;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return chart;
    }

    @Override
    public final IFormat getFormat() {
        return format;
    }

    @Override
    public final int getLayoutTargetType() {
        return layoutTargetType;
    }

    @Override
    public final void setLayoutTargetType(int value) {
        layoutTargetType = value;
    }

    final ChartLayoutTarget getLayoutTarget() {
        return layoutTarget;
    }

    /** True while no manual position or size is set, so the renderer places the plot area. */
    final boolean isLocationAutocalculated() {
        return !LayoutUtils.hasLayoutValues(layoutTarget);
    }

    final void setLeft(float value) {
        actualX = value;
    }

    final void setTop(float value) {
        actualY = value;
    }

    final void setWidth(float value) {
        actualWidth = value;
    }

    final void setHeight(float value) {
        actualHeight = value;
    }
}
