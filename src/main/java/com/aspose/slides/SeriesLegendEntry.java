package com.aspose.slides;

/**
 * Legend entry of a series: the series name (or a given caption, as for the increase, decrease
 * and total entries of a waterfall chart) next to a key drawn with the series format.
 */
class SeriesLegendEntry extends LegendEntryBase {
    SeriesLegendEntry(LegendEntryProperties properties, ChartSeriesWrapper series) {
        this(properties, series, series.getName());
    }

    SeriesLegendEntry(LegendEntryProperties properties, ChartSeriesWrapper series, String text) {
        super(properties);
        setSymbolBox(new LegendTextMeasurer(text));
        setLabelBox(new ChartLineFormatRenderer(series));

        addChild(collectTree());
        addChild(isEffectivelyVisible());
    }
}
