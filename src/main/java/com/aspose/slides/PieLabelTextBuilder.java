/*
 * Supplies fallback label text for pie data points. It collects the parts enabled by the label's
 * format (cell value or custom text, series name, category, value, percentage) and joins them with
 * a separator. Settings are read through getContext(). The parent must be a PieDataLabel, because
 * its slice supplies the "Other" case for categories and the fraction used for percentages.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

class PieLabelTextBuilder extends ContextSerializerBase {
    public PieLabelTextBuilder(DataPoint dataPoint) {
        super(dataPoint);
    }

    /**
     * Parts are added in a fixed order. The raw separator is a newline only when category and
     * percentage are shown without series name or value; otherwise it is ", ". It is passed
     * through getSeparator2 before joining. Every enabled part is added even when its text is
     * empty, so separators still surround it.
     */
    @Override
    protected String getFallbackText() {
        List<String> parts = new List<String>();

        DataLabel label = getContext().getDataLabelLayout().getLabel();
        IDataLabelFormat format = label.getDataLabelFormat();

        String separator = (!format.getShowSeriesName() && format.getShowCategoryName() && !format.getShowValue() && format.getShowPercentage()) ? "\n" : ", ";

        // Source type 2 reads the cell's current value; any other source type uses the label's
        // custom text.
        if (format.getShowLabelValueFromCell()) {
            if (((ChartData)label.getChart().getChartData()).getWorkbookBinding().getSourceType() == 2) {
                parts.addItem(label.getValueFromCell().getValue().toString());
            } else {
                parts.addItem(label.getCustomText());
            }
        }

        if (format.getShowSeriesName()) {
            parts.addItem(collectTree());
        }
        if (format.getShowCategoryName()) {
            parts.addItem(getCategoryText());
        }
        if (format.getShowValue()) {
            parts.addItem(getValueText());
        }
        if (format.getShowPercentage()) {
            parts.addItem(getPercentText());
        }

        return StringHelper.join(getSeparator2(separator), parts.toArray(new String[] {  }));
    }

    /**
     * Returns "Other" for a negative point index or when the parent's slice is a PieSlice that
     * reports isSelected. Otherwise it formats the category at that index, taken from the
     * secondary or primary list according to the series axis. If the index is past the list, it
     * falls back to the 1-based position; for example, index 4 with three categories gives "5".
     */
    private String getCategoryText() {
        PieSlice slice = TypeCasts.<PieSlice>cast(((PieDataLabel)getParent()).getPieSlice(), PieSlice.class);

        if (getContext().getPointIndex() < 0 || ((slice != null) && slice.isSelected())) {
            return "Other";
        }

        ChartSeries series = getContext().getSeriesWrapper().getSeries();

        ChartAxisModel layout = getContext().getSeriesWrapper().getChartGroup();

        List<CategoryTreeNode> categories = series.getPlotOnSecondAxis() ? layout.getSecondaryCategories() : layout.getCategories();
        if (getContext().getPointIndex() < categories.size()) {
            CategoryTreeNode category = categories.get_Item(getContext().getPointIndex());
            return formatValue(category.getValue(), category.getLabel());
        } else {
            return Int32Helper.toString(getContext().getPointIndex() + 1);
        }
    }

    private String getValueText() {
        IDataLabelFormat format = getContext().getDataLabelLayout().getLabel().getDataLabelFormat();

        boolean linkedToSource = format.isNumberFormatLinkedToSource();
        // Showing percentages forces the source-format path. On that path, an empty or
        // general-keyword source format falls back to the series' value number format.
        if (format.getShowPercentage()) {
            linkedToSource = true;
        }

        double value = getContext().getValue();

        if (linkedToSource) {
            String sourceFormat = getContext().getSourceFormat();
            if ("".equals(sourceFormat) || NumberFormatter.generalKeywords.containsItem(sourceFormat)) {
                sourceFormat = getContext().getSeriesWrapper().getSeries().getNumberFormatOfValues();
            }

            return formatValue(value, sourceFormat);
        } else {
            String numberFormat = format.getShowPercentage() ? "" : format.getNumberFormat();

            return formatValue(getContext().getValue(), numberFormat);
        }

    }

    /**
     * Uses the label's own number format only when it is not linked to source; an empty format or
     * a general keyword becomes "0%". The formatted number is the parent slice's fraction, not the
     * point value.
     */
    private String getPercentText() {
        IDataLabelFormat format = getContext().getDataLabelLayout().getLabel().getDataLabelFormat();

        String numberFormat = "";

        if (!format.isNumberFormatLinkedToSource()) {
            numberFormat = format.getNumberFormat();
        }

        if (StringHelper.isNullOrEmpty(numberFormat) || NumberFormatter.generalKeywords.containsItem(numberFormat)) {
            numberFormat = "0%";
        }

        return formatValue(((PieDataLabel)getParent()).getPieSlice().getFraction(), numberFormat);
    }
}
