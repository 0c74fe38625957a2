package com.aspose.slides;

/**
 * Series of one chart data that are drawn together: same group type and same axis. It is made by
 * ChartSeriesGroupCollectionImpl for a first series, which it then holds.
 */
public class ChartSeriesGroup implements IChartSeriesGroup, IChartComponent, PresentationParent {
    private final ChartSeriesGroupCollectionImpl parent;
    private final ChartSeriesListImpl series;
    private final byte type;
    private final boolean plotOnSecondAxis;
    private int gapWidth = 150;
    private int gapDepth = 150;
    private final int overlap;
    private ChartLinesFormat seriesLinesFormat;
    private ChartLinesFormat dropLinesFormat;
    private ChartLinesFormat hiLowLinesFormat;
    private UpDownBarsManager upDownBars;

    ChartSeriesGroup(ChartSeriesGroupCollectionImpl parent, ChartSeries firstSeries) {
        this.parent = parent;
        this.type = (byte) ChartTypeCharacterizer.getGroupType(firstSeries.getType());
        this.plotOnSecondAxis = firstSeries.getPlotOnSecondAxis();
        // Stacked and percent-stacked bars of one category lie on top of each other.
        this.overlap = ChartTypeCharacterizer.isStacked(firstSeries.getType())
                || ChartTypeCharacterizer.isPercentStacked(firstSeries.getType()) ? 100 : 0;
        this.series = new ChartSeriesListImpl(this);
        this.series.addSeries(firstSeries);
    }

    @Override
    public final IChartSeriesCollection getSeries() {
        return series;
    }

    /** Group type code of the series in this group. */
    @Override
    public final byte getType() {
        return type;
    }

    @Override
    public final boolean getPlotOnSecondAxis() {
        return plotOnSecondAxis;
    }

    @Override
    public final int getGapWidth() {
        return gapWidth;
    }

    /** c:overlap of a bar or column group in percent: how far the bars of one category overlap. */
    final int getOverlap() {
        return overlap;
    }

    /** c:gapWidth of the group in percent of a bar's width. */
    final void setGapWidth(int value) {
        gapWidth = value;
    }

    @Override
    public final int getGapDepth() {
        return gapDepth;
    }

    /** c:gapDepth of a 3-D group in percent of a bar's width. */
    final void setGapDepth(int value) {
        gapDepth = value;
    }

    @Override
    public final IChart getChart() {
        return series.size() > 0 ? series.get_Item(0).getChart() : null;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return parent;
    }

    /** Lines joining the stacked bars of the group; made on first request. */
    final IChartLinesFormat getSeriesLinesFormat() {
        if (seriesLinesFormat == null) {
            seriesLinesFormat = new ChartLinesFormat(this);
        }
        return seriesLinesFormat;
    }

    /** Lines from the points down to the category axis; made on first request. */
    final IChartLinesFormat getDropLinesFormat() {
        if (dropLinesFormat == null) {
            dropLinesFormat = new ChartLinesFormat(this);
        }
        return dropLinesFormat;
    }

    /** Lines from the highest to the lowest value of each category; made on first request. */
    final IChartLinesFormat getHiLowLinesFormat() {
        if (hiLowLinesFormat == null) {
            hiLowLinesFormat = new ChartLinesFormat(this);
        }
        return hiLowLinesFormat;
    }

    private int bubbleSizeScale = 100;

    /** c:bubbleScale: the size of the bubbles in percent of the default size (0 to 300). */
    final int getBubbleSizeScale() {
        return bubbleSizeScale;
    }

    final void setBubbleSizeScale(int value) {
        bubbleSizeScale = value;
    }

    /** Whether the group has series lines: their format was read or asked for. */
    final boolean hasSeriesLines() {
        return seriesLinesFormat != null;
    }

    /** Whether the group has drop lines: their format was read or asked for. */
    final boolean hasDropLines() {
        return dropLinesFormat != null;
    }

    /** Whether the group has high-low lines: their format was read or asked for. */
    final boolean hasHiLowLines() {
        return hiLowLinesFormat != null;
    }

    /** The up and down bars of the group; made on first request. */
    @Override
    public final IUpDownBarsManager getUpDownBars() {
        if (upDownBars == null) {
            upDownBars = new UpDownBarsManager(this);
        }
        return upDownBars;
    }
}
