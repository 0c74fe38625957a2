/*
 * Builds the plain-text label for one chart data point from its data label format. getFallbackText
 * checks three flags in a fixed order and adds one piece for each set flag: the result of
 * collectTree, the category text from formatSeriesValue, and the number from formatNumericValue.
 * The pieces are then joined using a separator chosen from the current culture's compare name.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class DataLabelTextBuilder extends ContextSerializerBase {
    public DataLabelTextBuilder(DataPoint dataPoint) {
        super(dataPoint);
    }

    @Override
    protected String getFallbackText() {
        List<String> labelParts = new List<String>();

        IDataLabelFormat labelFormat = getContext().getDataPoint().getLabel().getDataLabelFormat();
        String placeHolder = com.aspose.slides.internal.calendar.CultureInfo.getCurrentCulture().getCompareInfo().getName();

        if (labelFormat.getShowSeriesName()) {
            labelParts.addItem(collectTree());
        }

        if (labelFormat.getShowCategoryName()) {
            labelParts.addItem(formatSeriesValue());
        }

        if (labelFormat.getShowValue()) {
            labelParts.addItem(formatNumericValue());
        }

        // The separator plus one space goes between pieces. With separator ";" and pieces "East"
        // and "12" the text is "East; 12", and a single piece appears with no separator.
        String separator = getSeparator2(placeHolder);
        return com.aspose.slides.ms.System.StringHelper.join(com.aspose.slides.ms.System.StringHelper.concat4(separator, " "), labelParts.toArray(new String[0]));
    }

    private String formatSeriesValue() {
        ChartSeries series = getContext().getSeriesWrapper().getSeries();
        ChartAxisModel layout = getContext().getSeriesWrapper().getChartLayout();
        // A series plotted on the secondary axis reads from the secondary category tree and any
        // other series from the primary one. The point index selects the node, so it must lie
        // within that tree's range.
        CategoryTreeNode seriesLabel = (series.getPlotOnSecondAxis() ? layout.getSecondaryCategories() : layout.getCategories()).get_Item(getContext().getPointIndex());

        String sourceFormat = getContext().getDataPoint().getLabel().getDataLabelFormat().getNumberFormat();
        String str = sourceFormat;
        // A general keyword or a null or empty number format means the label has no format of its
        // own, so the category value is rendered the way the matching axis renders its labels.
        if (NumberFormatter.generalKeywords.containsItem(str)
                || com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(str)) {
            AxisRenderer axis = series.getPlotOnSecondAxis() ? layout.getSecondaryAxis() : layout.getPrimaryAxis();
            return AxisLabelLayout.formatAxisLabel(seriesLabel.getValue(), axis);
        }

        return formatValue(seriesLabel.getValue(), sourceFormat);
    }

    private String formatNumericValue() {
        IDataLabelFormat labelFormat = getContext().getDataPoint().getLabel().getDataLabelFormat();
        // A format linked to source, or a percentage display, takes its format from the context's
        // source format instead of the label's own.
        boolean isPercentChart = labelFormat.isNumberFormatLinkedToSource() || labelFormat.getShowPercentage();

        double value = getContext().getValue();
        if (isPercentChart) {
            String sourceWorkbookFormat = getContext().getSourceFormat();
            // An empty or general source format is replaced by the context's fallback format
            // before formatting.
            if ("".equals(sourceWorkbookFormat)
                    || NumberFormatter.generalKeywords.containsItem(sourceWorkbookFormat)) {
                sourceWorkbookFormat = getContext().getFallbackFormat();
            }
            return formatValue(value, sourceWorkbookFormat);
        }

        String format = labelFormat.getNumberFormat();
        return formatValue(value, format);
    }
}
