/*
 * Builds the plain text of a chart data label from its format flags. The parts, in order, are an
 * optional cell value or custom text, the series name, the category name and the formatted value.
 * They are joined by a culture-derived separator followed by a space. Category and value text use
 * either the label's own number format or axis-style formatting, depending on whether that format
 * is a general keyword.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

class DataLabelText3 extends ContextSerializerBase {
    public DataLabelText3(DataPoint dataPoint) {
        super(dataPoint);
    }

    @Override
    protected String getFallbackText() {
        List<String> builder = new List<String>();
        DataLabel dataLabel = getContext().getDataLabelLayout().getLabel();
        IDataLabelFormat dataLabelFormat = dataLabel.getDataLabelFormat();
        // The current culture's list separator seeds the joining separator, so the output can
        // differ between machine locales.
        String separator = CultureInfo.getCurrentCulture().getTextInfo().getListSeparator();

        if (dataLabelFormat.getShowLabelValueFromCell()) {
            // Source type 2 takes the text from the bound cell; every other source type uses the
            // label's custom text.
            if (((ChartData)dataLabel.getChart().getChartData()).getWorkbookBinding().getSourceType() == 2) {
                builder.addItem(dataLabel.getValueFromCell().getValue().toString());
            }
            else {
                builder.addItem(dataLabel.getCustomText());
            }
        }

        if (dataLabelFormat.getShowSeriesName()) {
            builder.addItem(collectTree());
        }
        if (dataLabelFormat.getShowCategoryName()) {
            builder.addItem(getCategoryName());
        }
        if (dataLabelFormat.getShowValue()) {
            builder.addItem(getValueText());
        }
        
        String separator2 = getSeparator2(separator);

        // With a separator of "," and the parts "Q1" and "42", the result is "Q1, 42".
        String result = StringHelper.join(StringHelper.concat(separator2, " "), builder.toArray(new String[0]));

        return result;
    }

    private String getCategoryName() {
        ChartSeries chartSeries = getContext().getSeriesWrapper().getSeries();
        ChartAxisModel aModel = getContext().getSeriesWrapper().getChartLayout();
        // Series plotted on the secondary axis read the secondary categories and axis. A point
        // index past the cache gives an empty category name rather than an error.
        List<CategoryTreeNode> catCache = chartSeries.getPlotOnSecondAxis() ? aModel.getSecondaryCategories() : aModel.getCategories();
        if (getContext().getPointIndex() >= catCache.size())
            return StringHelper.EMPTY;

        CategoryTreeNode category = catCache.get_Item(getContext().getPointIndex());

        DataLabel dataLabel = getContext().getDataLabelLayout().getLabel();

        String formatString = dataLabel.getDataLabelFormat().getNumberFormat();
        // A general keyword or an empty format falls back to axis label formatting, so the
        // category looks the same as it does on the axis.
        if (NumberFormatter.generalKeywords.containsItem(formatString) || StringHelper.isNullOrEmpty(formatString)) {
            AxisRenderer axRen = chartSeries.getPlotOnSecondAxis() ? aModel.getSecondaryAxis() : aModel.getPrimaryAxis();
            return AxisLabelLayout.formatAxisLabel(category.getValue(), axRen);
        } else {
            return formatValue(category.getValue(), formatString);
        }
    }

    private String getValueText() {
        DataLabel dataLabel = getContext().getDataLabelLayout().getLabel();
        IDataLabelFormat dataLabelFormat = dataLabel.getDataLabelFormat();
        // Formats linked to the source and percentage labels both use the data point's own format
        // instead of the label's number format.
        boolean useDefaultFormat = dataLabelFormat.isNumberFormatLinkedToSource() || dataLabelFormat.getShowPercentage();
        SeriesElementGroup seriesGroup = TypeCasts.cast(getParent().getParent(), SeriesElementGroup.class);
        // Bar chart types take the display unit from the primary axis renderer; all other types
        // take it from the secondary axis renderer.
        AxisRenderer axisRenderer = ChartTypeCharacterizer.isChartTypeBar(seriesGroup.getChartGroup().getSeries().getType())
                ? seriesGroup.getAxisGroup().primaryAxis.getAxisRenderer()
                : seriesGroup.getAxisGroup().secondaryAxis.getAxisRenderer();
        // The raw value is scaled by the axis display unit factor before formatting, so a factor
        // of 0.001 turns 2500 into 2.5, which truncateToPrecision then trims.
        double correctedValue = truncateToPrecision(getContext().getValue() * axisRenderer.getDisplayUnitFactor());
        if (useDefaultFormat) {
            String dataPointValueFormat = getContext().getSourceFormat();
            // An empty or general source format is replaced by the context's fallback format.
            if ("".equals(dataPointValueFormat) || NumberFormatter.generalKeywords.containsItem(dataPointValueFormat)) {
                dataPointValueFormat = getContext().getFallbackFormat();
            }
            return formatValue(correctedValue, dataPointValueFormat);
        } else {
            String formatString = dataLabelFormat.getNumberFormat();
            if (NumberFormatter.generalKeywords.containsItem(formatString)) {
                return AxisLabelLayout.formatAxisLabel(correctedValue, axisRenderer);
            } else {
                return formatValue(correctedValue, formatString);
            }
        }
    }
}
