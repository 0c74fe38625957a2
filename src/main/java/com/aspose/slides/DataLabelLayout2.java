/*
 * Measures and draws chart data labels, one point at a time. measureDataLabel and layoutDataLabel
 * share the same steps: they look up the point, falling back to the series' empty point. They pick
 * categories and axis by whether the series plots on the secondary axis. They format category,
 * value and percentage texts and join them with a separator unless the label carries custom text.
 * measureDataLabel returns the padded text size, while layoutDataLabel clamps the given rectangle
 * to the chart, draws an optional legend key and then draws the text. The padding and legend width
 * added when measuring mirror what is subtracted when placing the text. The instance part declares
 * no fields, so clones are empty and any two instances compare equal.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class DataLabelLayout2 extends com.aspose.slides.internal.xmlnames.ValueBase {
    /**
     * Returns the label's measured text size plus padding, or 0 x 0 when there is nothing to show.
     * pointIndex -1 means the value comes from yValue rather than from a point.
     */
    static com.aspose.slides.internal.drawing2.SizeF measureDataLabel(List<ChartSeriesWrapper> lstSeries, int seriesIndex,
                                                                      int pointIndex, double percent, float width, float height, double yValue,
                                                                      ChartAxisModel ca) {
        ChartSeriesWrapper series = lstSeries.get_Item(seriesIndex);
        DataPoint point = series.getPoints().get_Item(pointIndex);
        // A null lookup result falls back to the series' empty point, which then supplies the
        // label layout, font and value.
        if (point == null) {
            point = series.getEmptyPoint();
        }

        List<CategoryTreeNode> indexes;
        AxisRenderer axis;
        // The choice matters because pointIndex indexes both the category list and the extraItems
        // of the chosen axis.
        if (!series.getSeries().getPlotOnSecondAxis()) {
            indexes = ca.getCategories();
            axis = ca.getPrimaryAxis();
        } else {
            indexes = ca.getSecondaryCategories();
            axis = ca.getSecondaryAxis();
        }

        DataLabel dataLabel = point.getDataLabelLayout().getLabel();
        String lblSeries = series.getName();
        boolean numberCategoryFormatLinkedToSource =
                dataLabel.getDataLabelFormat().isNumberFormatLinkedToSource();
        // Showing a percentage forces the linked-to-source path for categories and values and
        // leaves both number formats empty. In that case the label's own number format reaches
        // only the percentage text.
        if (dataLabel.getDataLabelFormat().getShowPercentage()) {
            numberCategoryFormatLinkedToSource = true;
        }

        String categoryNumberFormat = "";
        if (!dataLabel.getDataLabelFormat().getShowPercentage()) {
            categoryNumberFormat = dataLabel.getDataLabelFormat().getNumberFormat();
        }

        // In the unlinked branch (the else below), the label's number format is used and
        // getShowCategoryName is passed as the third argument. A pointIndex of -1, or one past
        // axis.extraItems, gives "Other".
        String lblCategories;
        // In the linked branch, the category node at pointIndex supplies the format and the
        // text-based flag (isSelected). They fall back to "" and false outside the category list,
        // and an index outside axis.extraItems yields "Other".
        if (numberCategoryFormatLinkedToSource) {
            String categoryFormat =
                    pointIndex < 0 || pointIndex >= indexes.size() ? ""
                            : indexes.get_Item(pointIndex).getLabel();
            boolean isTextBasedCategory =
                    pointIndex >= 0 && pointIndex < indexes.size()
                            && indexes.get_Item(pointIndex).isSelected();
            if (pointIndex >= 0 && pointIndex < axis.extraItems.size()) {
                lblCategories = ChartDataLabelRenderer.formatLabelValue(
                        axis.extraItems.get_Item(pointIndex), categoryFormat,
                        isTextBasedCategory);
            } else
                lblCategories = "Other";

        } else
            lblCategories = pointIndex == -1 || pointIndex >= axis.extraItems.size() ? "Other"
                    : ChartDataLabelRenderer.formatLabelValue(axis.extraItems.get_Item(pointIndex),
                    categoryNumberFormat, dataLabel.getDataLabelFormat().getShowCategoryName());
        boolean numberValueFormatLinkedToSource =
                dataLabel.getDataLabelFormat().isNumberFormatLinkedToSource();
        if (dataLabel.getDataLabelFormat().getShowPercentage()) {
            numberValueFormatLinkedToSource = true;
        }

        String valueNumberFormat = "";
        if (!dataLabel.getDataLabelFormat().getShowPercentage()) {
            valueNumberFormat = dataLabel.getDataLabelFormat().getNumberFormat();
        }

        String lblValues;
        if (numberValueFormatLinkedToSource) {
            // Index -1 formats yValue with valueNumberFormat, which is empty whenever the
            // percentage is shown. A real point uses its own format code when linked, and the
            // label's format otherwise.
            if (pointIndex == -1)
                lblValues = ChartDataLabelRenderer.formatLabelValue(Double.valueOf(yValue), valueNumberFormat, false);
            else
                lblValues = ChartDataLabelRenderer.formatLabelValue(Double.valueOf(point.getValue()), point.getFormatCode(), false);
        } else
            lblValues = pointIndex == -1 ? ChartDataLabelRenderer.formatLabelValue(Double.valueOf(yValue), valueNumberFormat, false)
                    : ChartDataLabelRenderer.formatLabelValue(Double.valueOf(point.getValue()), valueNumberFormat, false);
        String lblPercent = "";

        // This keys on the label's original linked flag, not the forced one. Linked gives "0%".
        // Unlinked uses the label's number format unless it is empty or "General", which also fall
        // back to "0%".
        if (dataLabel.getDataLabelFormat().isNumberFormatLinkedToSource()) {
            String format = "0%";
            lblPercent = ChartDataLabelRenderer.formatLabelValue(percent, format, false);
        } else {
            String format;
            if (!"".equals(dataLabel.getDataLabelFormat().getNumberFormat())
                    && !"General".equals(dataLabel.getDataLabelFormat().getNumberFormat())) {
                format = dataLabel.getDataLabelFormat().getNumberFormat();
            } else {
                format = "0%";
            }
            lblPercent = ChartDataLabelRenderer.formatLabelValue(percent, format, false);
        }

        String separator = ChartDataLabelRenderer.getDefaultSeparator(dataLabel);
        TypeCasts.toInt32(point.getDataLabelLayout().getRotation(), 13);
        int layoutingType = 1;
        com.aspose.slides.internal.drawing2.SizeF legendEntrySize =
                ChartLegendLayouter.measureEntriesTotal(series, ca).copy();
        // Non-empty custom text from the label's text frame replaces the generated content
        // entirely, so the show flags below have no effect.
        String allContent = "";
        if (!com.aspose.slides.ms.System.StringHelper
                .isNullOrEmpty(point.getDataLabelLayout().buildTextFrame().getText()))
            allContent = point.getDataLabelLayout().buildTextFrame().getText();
        else {
            // Parts are appended in the fixed order series name, category, value, percentage. A
            // separator goes in only before a part that follows non-empty content. For example,
            // with series "S1" and value "10" shown, the result is "S1", separator, "10", with no
            // leading separator.
            if (dataLabel.getDataLabelFormat().getShowSeriesName())
                allContent = com.aspose.slides.ms.System.StringHelper.concat6(allContent, lblSeries);
            if (dataLabel.getDataLabelFormat().getShowCategoryName()) {
                if (!"".equals(allContent))
                    allContent = com.aspose.slides.ms.System.StringHelper.concat6(allContent, separator);
                allContent = com.aspose.slides.ms.System.StringHelper.concat6(allContent, lblCategories);
            }
            if (dataLabel.getDataLabelFormat().getShowValue()) {
                if (!"".equals(allContent))
                    allContent = com.aspose.slides.ms.System.StringHelper.concat6(allContent, separator);
                allContent = com.aspose.slides.ms.System.StringHelper.concat6(allContent, lblValues);
            }
            if (dataLabel.getDataLabelFormat().getShowPercentage()) {
                if (!"".equals(allContent))
                    allContent = com.aspose.slides.ms.System.StringHelper.concat6(allContent, separator);
                allContent = com.aspose.slides.ms.System.StringHelper.concat6(allContent, lblPercent);
            }
        }

        // The text is measured within a width x height box, and the measured size, not the box,
        // becomes the result.
        com.aspose.slides.internal.drawing2.SizeF labelSize = new com.aspose.slides.internal.drawing2.SizeF(width, height);
        com.aspose.slides.internal.drawing2.Size stringSize =
                TextShapeHelper
                        .measureTextBox(allContent, 0.0F, point.getDataLabelLayout().getFont(),
                                1, ca, (labelSize.copy()))
                        .getSize();
        com.aspose.slides.internal.drawing2.SizeF sumEntriesSize = new com.aspose.slides.internal.drawing2.SizeF();
        // Empty content returns 0 x 0 without padding, even though measuring has already run.
        if ("".equals(allContent))
            return new com.aspose.slides.internal.drawing2.SizeF(0.0F, 0.0F);
        else {
            // Worked example: text measuring 80 x 20 and a legend entry 12 wide give 92, and with
            // labelPadding 2 the result is 96 x 24. Without the legend key the result is 80 x 24,
            // because width padding is added only with the key while height padding is always
            // added.
            if (dataLabel.getDataLabelFormat().getShowLegendKey()) {
                sumEntriesSize = new com.aspose.slides.internal.drawing2.SizeF(stringSize.getWidth() + legendEntrySize.getWidth(),
                        stringSize.getHeight());
            } else {
                sumEntriesSize = new com.aspose.slides.internal.drawing2.SizeF(stringSize.getWidth(), stringSize.getHeight());
            }

            if (dataLabel.getDataLabelFormat().getShowLegendKey()) {
                sumEntriesSize.setWidth(sumEntriesSize.getWidth() + (2 * ChartDataLabelRenderer.labelPadding));
            }

            sumEntriesSize.setHeight(sumEntriesSize.getHeight() + (2 * ChartDataLabelRenderer.labelPadding));
            return sumEntriesSize;
        }
    }

    /**
     * path is both input and output. It is replaced by the rectangle from clampToChartBounds, and the
     * label is then drawn inside it.
     */
    static void layoutDataLabel(int seriesIndex, int pointIndex, double percent,
                                com.aspose.slides.internal.drawing2.FloatRectangle path, double yValue, ChartAxisModel ca) {
        // The one-element array lets clampToChartBounds hand back a rectangle. Copying it into path
        // makes the caller see the adjusted bounds.
        com.aspose.slides.internal.drawing2.FloatRectangle[] plotAreaLayout = new com.aspose.slides.internal.drawing2.FloatRectangle[] { path };
        // Clamping runs before anything reads path, so the formatter bounds, legend key and text
        // box all use the adjusted rectangle.
        ca.clampToChartBounds(plotAreaLayout);
        plotAreaLayout[0].copyTo(path);
        // Unlike measureDataLabel, the series comes from ca.getAllSeries(), so seriesIndex indexes
        // the model's full series list here.
        ChartSeriesWrapper series = ca.getAllSeries().get_Item(seriesIndex);
        DataPoint point = series.getPoints().get_Item(pointIndex);
        if (point == null) {
            point = series.getEmptyPoint();
        }

        List<CategoryTreeNode> indexes;
        AxisRenderer axis;
        if (!series.getSeries().getPlotOnSecondAxis()) {
            indexes = ca.getCategories();
            axis = ca.getPrimaryAxis();
        } else {
            indexes = ca.getSecondaryCategories();
            axis = ca.getSecondaryAxis();
        }

        DataLabel dataLabel = point.getDataLabelLayout().getLabel();
        IDataLabelFormat dlf = dataLabel.getDataLabelFormat();
        // A label showing only a zero percentage is not laid out
        if (dlf.getShowBubbleSize() || dlf.getShowCategoryName() || dlf.getShowLegendKey()
                || dlf.getShowSeriesName() || dlf.getShowValue() || !dlf.getShowPercentage()
                || percent != 0.0) {
            String lblSeries = series.getName();
            boolean numberCategoryFormatLinkedToSource = dlf.isNumberFormatLinkedToSource();
            if (dlf.getShowPercentage()) {
                numberCategoryFormatLinkedToSource = true;
            }

            String categoryNumberFormat = "";
            if (!dlf.getShowPercentage()) {
                categoryNumberFormat = dlf.getNumberFormat();
            }

            // categoryRed and valueRed are set only on the linked-to-source path. Either one turns
            // the whole label red when it is drawn.
            boolean categoryRed = false;
            String lblCategories;
            if (numberCategoryFormatLinkedToSource) {
                String categoryFormat =
                        pointIndex < 0 || pointIndex >= indexes.size() ? ""
                                : indexes.get_Item(pointIndex).getLabel();
                boolean isTextBasedCategory =
                        pointIndex >= 0 && pointIndex < indexes.size()
                                && indexes.get_Item(pointIndex).isSelected();
                if (pointIndex >= 0 && pointIndex < axis.extraItems.size()) {
                    lblCategories = ChartDataLabelRenderer.formatLabelValue(
                            axis.extraItems.get_Item(pointIndex), categoryFormat,
                            isTextBasedCategory);
                    // This tests the same category item against the same format that built
                    // lblCategories.
                    categoryRed =
                            pointIndex >= 0 && pointIndex < axis.extraItems.size()
                                    && ChartDataLabelRenderer
                                            .isNegativeRed(axis.extraItems.get_Item(pointIndex), categoryFormat);
                } else
                    lblCategories = "Other";

            } else
                lblCategories = pointIndex == -1 || pointIndex >= axis.extraItems.size() ? "Other"
                        : ChartDataLabelRenderer.formatLabelValue(axis.extraItems.get_Item(pointIndex),
                        categoryNumberFormat, dlf.getShowCategoryName());
            boolean numberValueFormatLinkedToSource = dlf.isNumberFormatLinkedToSource();
            if (dlf.getShowPercentage()) {
                numberValueFormatLinkedToSource = true;
            }

            String valueNumberFormat = "";
            if (!dlf.getShowPercentage()) {
                valueNumberFormat = dlf.getNumberFormat();
            }

            String lblValues;
            boolean valueRed = false;
            if (numberValueFormatLinkedToSource) {
                if (pointIndex == -1)
                    lblValues = ChartDataLabelRenderer.formatLabelValue(Double.valueOf(yValue), valueNumberFormat, false);
                else
                    lblValues = ChartDataLabelRenderer.formatLabelValue(Double.valueOf(point.getValue()), point.getFormatCode(), false);
                // The value red check needs a real point, so it is skipped for index -1 even
                // though yValue is formatted.
                if (pointIndex != -1) {
                    valueRed = ChartDataLabelRenderer.isNegativeRed(point.getValue(), point.getFormatCode());
                }
            } else
                lblValues = pointIndex == -1 ? ChartDataLabelRenderer.formatLabelValue(Double.valueOf(yValue), valueNumberFormat, false)
                        : ChartDataLabelRenderer.formatLabelValue(Double.valueOf(point.getValue()), valueNumberFormat, false);

            String lblPercent = "";
            if (dlf.isNumberFormatLinkedToSource()) {
                String format = "0%";
                // Only the linked case passes percent through SystemMath.round with 2 digits
                // before "0%" formatting; the unlinked case formats the raw value.
                lblPercent = ChartDataLabelRenderer.formatLabelValue(com.aspose.slides.ms.System.SystemMath.round(percent, 2), format,
                        false);
            } else {
                String format;
                if (!"".equals(dlf.getNumberFormat())
                        && !"General".equals(dlf.getNumberFormat())) {
                    format = dlf.getNumberFormat();
                } else {
                    format = "0%";
                }

                lblPercent = ChartDataLabelRenderer.formatLabelValue(percent, format, false);
            }

            String separator = ChartDataLabelRenderer.getDefaultSeparator(dataLabel);
            com.aspose.slides.internal.drawing2.ManagedFont font = point.getDataLabelLayout().getFont();
            com.aspose.slides.internal.drawing2.ArgbColor col = point.getDataLabelLayout().getColorBuffer().copy();
            // The label rotation is converted to an int and passed as the align argument of
            // drawTextIntoRect.
            int align = TypeCasts.toInt32(point.getDataLabelLayout().getRotation(), 13);
            int layoutingType = 1;
            int layoutingQuirks = 2;
            com.aspose.slides.internal.drawing2.SizeF legendEntrySize = ChartLegendLayouter.measureEntriesTotal(series, ca).copy();
            // The formatter bounds are the clamped path truncated to ints, assigned before
            // applyFormats runs.
            point.getDataLabelLayout().labelFormatter.bounds = new com.aspose.slides.internal.drawing2.IntRectangle(
                    TypeCasts.toInt32(Float.valueOf(path.getX()), 13),
                    TypeCasts.toInt32(Float.valueOf(path.getY()), 13),
                    TypeCasts.toInt32(Float.valueOf(path.getWidth()), 13),
                    TypeCasts.toInt32(Float.valueOf(path.getHeight()), 13));
            point.getDataLabelLayout().labelFormatter.applyFormats();
            // Text area: y moves down and cy shrinks by labelPadding on each side in every case,
            // while x and cx get the same padding only with a legend key. For example, with path x
            // 100, width 120 and labelPadding 2, a legend key gives x = 102 and cx = 116.
            int x = dlf.getShowLegendKey() ? TypeCasts.toInt32(Float.valueOf(path.getX() + ChartDataLabelRenderer.labelPadding), 13)
                    : TypeCasts.toInt32(Float.valueOf(path.getX()), 13);
            int y = TypeCasts.toInt32(path.getY(), 13) + ChartDataLabelRenderer.labelPadding;
            int cx = dlf.getShowLegendKey()
                    ? TypeCasts.toInt32(Float.valueOf(path.getWidth() - 2 * ChartDataLabelRenderer.labelPadding), 13)
                    : TypeCasts.toInt32(Float.valueOf(path.getWidth()), 13);
            int cy = TypeCasts.toInt32(path.getHeight(), 13) - 2 * ChartDataLabelRenderer.labelPadding;
            // The legend entry is drawn at the path's left edge, not at the padded x, and at y
            // plus labelPadding. The text then starts after it: with an entry 12 wide, x goes from
            // 102 to 114 and cx from 116 to 104.
            if (dlf.getShowLegendKey()) {
                com.aspose.slides.internal.drawing2.FloatRectangle rect =
                        new com.aspose.slides.internal.drawing2.FloatRectangle(path.getX(), path.getY()
                                + ChartDataLabelRenderer.labelPadding,
                                legendEntrySize.getWidth(), legendEntrySize.getHeight());
                ChartLegendLayouter.drawLegendEntry(rect.copy(), series, pointIndex, ca);
                x += TypeCasts.toInt32(legendEntrySize.getWidth(), 13);
                cx -= TypeCasts.toInt32(legendEntrySize.getWidth(), 13);
            }

            // The same content rules as measureDataLabel apply (custom text first, then the same
            // part order and separator rule), so measuring and drawing build the same string for a
            // given point.
            String allContent = "";
            if (!com.aspose.slides.ms.System.StringHelper
                    .isNullOrEmpty(point.getDataLabelLayout().buildTextFrame().getText()))
                allContent = point.getDataLabelLayout().buildTextFrame().getText();
            else {
                if (dlf.getShowSeriesName())
                    allContent = com.aspose.slides.ms.System.StringHelper.concat6(allContent, lblSeries);
                if (dlf.getShowCategoryName()) {
                    if (!"".equals(allContent))
                        allContent = com.aspose.slides.ms.System.StringHelper.concat6(allContent, separator);
                    allContent = com.aspose.slides.ms.System.StringHelper.concat6(allContent, lblCategories);
                }

                if (dlf.getShowValue()) {
                    if (!"".equals(allContent))
                        allContent = com.aspose.slides.ms.System.StringHelper.concat6(allContent, separator);
                    allContent = com.aspose.slides.ms.System.StringHelper.concat6(allContent, lblValues);
                }

                if (dlf.getShowPercentage()) {
                    if (!"".equals(allContent))
                        allContent = com.aspose.slides.ms.System.StringHelper.concat6(allContent, separator);
                    allContent = com.aspose.slides.ms.System.StringHelper.concat6(allContent, lblPercent);
                }
            }

            // Empty content draws no text, though a legend key may already have been drawn above.
            if (!"".equals(allContent)) {
                com.aspose.slides.internal.drawing2.IntRectangle bounds = new com.aspose.slides.internal.drawing2.IntRectangle(x, y, cx, cy);
                // Red replaces the label color when either the category or the value format calls
                // for red.
                if (categoryRed || valueRed) {
                    col.copyFrom(com.aspose.slides.internal.drawing2.ArgbColor.Red);
                }

                TextShapeHelper.drawTextIntoRect(
                        com.aspose.slides.internal.drawing2.FloatRectangle.fromIntRectangle(bounds).copy(), allContent, align,
                        font, col.copy(), layoutingType, layoutingQuirks,
                        ca);
            }
        }
    }

    public DataLabelLayout2() {
    }

    /**
     * Copy data of this {@link DataLabelLayout2} object to the given {@link DataLabelLayout2} object.
     *
     * @param targetObj  The target {@link DataLabelLayout2} object.
     */
    public void copyTo(DataLabelLayout2 targetObj) {
    }

    /**
     * Creates a cloned instance of this class.
     *
     * @return A clone of this instance.
     */
    public DataLabelLayout2 createClone() {
        // copyTo does nothing, so the clone is just a new default instance.
        DataLabelLayout2 obj = new DataLabelLayout2();
        copyTo(obj);
        return obj;
    }

    /**
     * Creates a clone of this instance.
     * @return Result of cloning this instance.
     */
    @Override
    public Object clone() {
        return createClone();
    }

    /**
     * With no instance fields to compare, this reports every pair as equal.
     */
    private boolean isEqualTo(DataLabelLayout2 layout) {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) {
            return true;
        }

        // Any other DataLabelLayout2 is equal because isEqualTo returns true; objects of other
        // types never are.
        return (obj instanceof DataLabelLayout2) && isEqualTo((DataLabelLayout2) obj);
    }

    @Override
    public Object Clone() {
        return createClone();
    }

    @Override
    public void CloneTo(Object target) {
        // The cast throws ClassCastException when target is not a DataLabelLayout2.
        copyTo((DataLabelLayout2) target);
    }

}
