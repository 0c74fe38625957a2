package com.aspose.slides;

/**
 * Legend entry of one category group of a hierarchical chart (a branch or a top-level segment):
 * its caption next to a filled key in the format of that level.
 */
class LevelLegendEntry extends LegendEntryBase {
    LevelLegendEntry(LegendEntryProperties properties, ChartDataPointLevel level, String text, ChartAxisModel chart) {
        super(properties);
        setSymbolBox(new LegendTextMeasurer(text));
        setLabelBox(new LegendKeyFillEntry(level, chart));

        addChild(collectTree());
        addChild(isEffectivelyVisible());
    }
}
