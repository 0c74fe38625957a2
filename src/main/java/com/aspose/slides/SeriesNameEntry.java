/*
 * Builds a legend entry for one data point from a text item and a key item. The text is the
 * point's category label and the key is drawn by DataPointBorderEntry. Two children from the base
 * class are then added. The category list is the secondary one when the series is plotted on the
 * second axis.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

class SeriesNameEntry extends LegendEntryBase {
    SeriesNameEntry(LegendEntryProperties chartHelper, DataPoint seriesName) {
        super(chartHelper);
        setSymbolBox(new LegendTextMeasurer(buildSeriesText(seriesName)));
        setLabelBox(new DataPointBorderEntry(seriesName));

        addChild(collectTree());
        addChild(isEffectivelyVisible());
    }

    private String buildSeriesText(DataPoint seriesName) {
        String seriesText = StringHelper.EMPTY;
        // A negative point index yields an empty string.
        if (seriesName.getPointIndex() >= 0) {
            ChartSeriesWrapper chartSeries = seriesName.getChartSeries();

            ChartSeries series = chartSeries.getSeries();
            ChartAxisModel chartGroup = chartSeries.getChartGroup();

            List<CategoryTreeNode> seriesLabels = series.getPlotOnSecondAxis()
                    ? chartGroup.getSecondaryCategories()
                    : chartGroup.getCategories();

            // With no categories, the text is the 1-based point number; for example, index 4 gives
            // "5".
            if (seriesLabels.size() == 0) {
                seriesText = Int32Helper.toString(seriesName.getPointIndex() + 1);
            }

            // When the index is past a non-empty category list, the text stays empty.
            if (seriesName.getPointIndex() < seriesLabels.size()) {
                CategoryTreeNode label = seriesLabels.get_Item(seriesName.getPointIndex());
                // prefixes the label of each parent level, separated by spaces
                do {
                    // Each parent's text is put in front, so a leaf "Q1" under "East" first gives
                    // "Q1", then " Q1", then "East Q1".
                    seriesText = StringHelper.concat4(ChartLabelBase.formatValue(label.getValue(), label.getLabel()), seriesText);
                    label = label.getParent();
                    if (label != null) {
                        seriesText = StringHelper.concat4(" ", seriesText);
                    }
                } while ((label != null));
            }
        }

        return seriesText;
    }
}
