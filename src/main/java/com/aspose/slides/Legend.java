/*
 * Holds a chart legend's own settings and hands out its parts. Position and overlay are plain
 * fields. The X, Y, width, height, right and bottom values all pass through to one
 * ElementLayoutHolder built from the chart, so the manual layout lives there. The slide and
 * presentation come from the owning chart, and entry settings are made on demand by the nested
 * collection.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Legend of a chart: position (0 bottom, 1 left, 2 right, 3 top, 4 top right), overlay, format,
 * text format, manual layout and the settings of its entries, one per series.
 */
public class Legend implements ILegend, PresentationParent {
    /**
     * The owning chart; the slide and presentation lookups and the entry count all go through it.
     */
    private final Chart chart;
    private final ElementLayoutHolder layoutHolder;
    private final ShapeFormat format;
    private final LegendExtraData extraData = new LegendExtraData();
    private final EntryCollection entries = new EntryCollection();
    private ChartTextFormat textFormat;
    /**
     * Starts at 2, which the class comment lists as right.
     */
    private int position = 2;
    private boolean overlay;

    Legend(Chart chart) {
        this.chart = chart;
        this.layoutHolder = new ElementLayoutHolder(chart);
        this.format = new ShapeFormat(this);
    }

    @Override
    public final IChart getChart() {
        return chart;
    }

    @Override
    public final IBaseSlide getSlide() {
        // Yields null instead of failing when the legend has no chart.
        return chart != null ? chart.getSlide() : null;
    }

    @Override
    public final IPresentation getPresentation() {
        return chart != null ? chart.getPresentation() : null;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return chart;
    }

    @Override
    public final EntryCollection getEntries() {
        return entries;
    }

    @Override
    public final IFormat getFormat() {
        return format;
    }

    /** Made on first request. */
    @Override
    public final IChartTextFormat getTextFormat() {
        if (textFormat == null) {
            textFormat = new ChartTextFormat(this);
        }
        return textFormat;
    }

    @Override
    public final boolean getOverlay() {
        return overlay;
    }

    @Override
    public final void setOverlay(boolean value) {
        overlay = value;
    }

    @Override
    public final int getPosition() {
        return position;
    }

    @Override
    public final void setPosition(int value) {
        position = value;
    }

    final ElementLayoutHolder getLayoutHolder() {
        return layoutHolder;
    }

    final LegendExtraData getExtraData() {
        return extraData;
    }

    @Override
    public final float getX() {
        return layoutHolder.getX();
    }

    @Override
    public final void setX(float value) {
        layoutHolder.setX(value);
    }

    @Override
    public final float getY() {
        return layoutHolder.getY();
    }

    @Override
    public final void setY(float value) {
        layoutHolder.setY(value);
    }

    @Override
    public final float getWidth() {
        return layoutHolder.getWidth();
    }

    @Override
    public final void setWidth(float value) {
        layoutHolder.setWidth(value);
    }

    @Override
    public final float getHeight() {
        return layoutHolder.getHeight();
    }

    @Override
    public final void setHeight(float value) {
        layoutHolder.setHeight(value);
    }

    @Override
    public final float getRight() {
        return layoutHolder.getRight();
    }

    @Override
    public final float getBottom() {
        return layoutHolder.getBottom();
    }

    /**
     * Entry settings by series index. There is one entry for each series of the chart, or for each
     * point of the first series when the legend lists points (varied colors or a pie, as
     * LegendLayout.populateEntries lists them); entries are made when first asked for and kept
     * after that.
     */
    public final class EntryCollection {
        private final List<LegendEntryProperties> items = new List<LegendEntryProperties>();

        public final int getCount() {
            // Counts the series. If the chart varies colors or the first series is a pie type, the
            // count becomes the first series' point count instead, so one pie series of 5 points
            // gives 5.
            int seriesCount = chart.getChartData().getSeries().size();
            if (seriesCount > 0 && (ChartLegendLayouter.hasVariedSeriesColors(chart)
                    || ChartTypeCharacterizer.isChartTypePie(chart.getChartData().getSeries().get_Item(0).getType()))) {
                seriesCount = chart.getChartData().getSeries().get_Item(0).getDataPoints().size();
            }
            // Never less than the entries already made, so an entry made while the chart had more
            // series stays reachable: 7 made entries and 3 series give 7.
            return Math.max(seriesCount, items.size());
        }

        public final LegendEntryProperties get_Item(int index) {
            // The bound is checked against the live count on each call, so an index that was valid
            // can fail after series are removed, unless its entry was already made.
            if (index < 0 || index >= getCount()) {
                throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("index");
            }
            // Fills every gap up to index, so asking for entry 4 of an empty list makes entries 0
            // to 4, each bound to this legend.
            while (items.size() <= index) {
                items.addItem(new LegendEntryProperties(Legend.this));
            }
            return items.get_Item(index);
        }
    }
}
