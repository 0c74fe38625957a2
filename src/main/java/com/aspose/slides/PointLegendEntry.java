package com.aspose.slides;

/**
 * Legend entry of a trend line: its caption next to a key drawn with the trend line format.
 */
class PointLegendEntry extends LegendEntryBase {
    PointLegendEntry(LegendEntryProperties properties, TrendlineLabel2 trendline) {
        super(properties);
        setSymbolBox(new LegendTextMeasurer(trendline.getLabel()));
        setLabelBox(new TrendlineLineFormatBinder(trendline));

        addChild(collectTree());
        addChild(isEffectivelyVisible());
    }
}
