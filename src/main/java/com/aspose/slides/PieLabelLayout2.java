/*
 * Computes pie-chart geometry and label strings, then hands the layout to PieSeriesLayout.
 * layoutPieLabels reads the first series' point values and builds each label with buildLabelText.
 * It shrinks a copy of the plot bounds with placePieLabel, which also stores a depth scale on the
 * axis model, and then calls applyChartLayout, updateLayout and layoutLabels on the series layout
 * in that order. adjustPlotArea separately insets plot bounds for two chart types. Rectangles
 * travel as one-element arrays so the static helpers can change the caller's rectangle in place.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

class PieLabelLayout2 extends ValueBase {
    public PieLabelLayout2() {
    }

    /**
     * Shrinks bounds[0] in place only for non-empty bounds, chart types 27 and 30, and an
     * auto-calculated plot-area location; in every other case the rectangle is left unchanged. It
     * first insets 4 on every side. When the series labels are visible with a default position of
     * 6 or 1, it insets a further 6% of the chart width and height on each side.
     */
    static void adjustPlotArea(IntRectangle[] bounds, ChartSeriesWrapper seriesWrapper) {
        Chart chart = seriesWrapper.getChartGroup().getChart();
        if (bounds[0].getWidth() <= 0 || bounds[0].getHeight() <= 0) {
            return;
        }
        if (chart.getType() != 27 && chart.getType() != 30) {
            return;
        }
        ChartPlotArea plotArea = TypeCasts.<ChartPlotArea>cast(chart.getPlotArea(), ChartPlotArea.class);
        if (plotArea.isLocationAutocalculated()) {
            int margin;
            margin = 4;
            bounds[0].setX(bounds[0].getX() + margin);
            bounds[0].setY(bounds[0].getY() + margin);
            bounds[0].setWidth(bounds[0].getWidth() - 2 * (margin));
            bounds[0].setHeight(bounds[0].getHeight() - 2 * (margin));
            if ((seriesWrapper.getSeries().getLabels().isVisible())
                    && ((seriesWrapper.getSeries().getLabels().getDefaultDataLabelFormat().getPosition() == 6)
                    || (seriesWrapper.getSeries().getLabels().getDefaultDataLabelFormat().getPosition() == 1))) {
                // Example: a chart 500 wide and 300 high gives offsets 30 and 18, so width loses
                // another 60 and height another 36 after the earlier 8.
                int offsetX = ChartMath
                        .roundHalfEven(seriesWrapper.getChartGroup().getChartWidth() / 100.0F * 6.0F);
                int offsetY = ChartMath
                        .roundHalfEven(seriesWrapper.getChartGroup().getChartHeight() / 100.0F * 6.0F);
                bounds[0].setX(bounds[0].getX() + offsetX);
                bounds[0].setY(bounds[0].getY() + offsetY);
                bounds[0].setWidth(bounds[0].getWidth() - 2 * (offsetX));
                bounds[0].setHeight(bounds[0].getHeight() - 2 * (offsetY));
            }
        }
    }

    /**
     * Fits the pie's projected shape into bounds[0]. After an inset of 3/400 of each dimension per
     * side, it computes the height the full width would need and the width the full height allows,
     * using the rotation and the layout's default Y scale. If the needed height fits, the
     * rectangle is centred vertically at that height; otherwise it is centred horizontally at the
     * allowed width. The resulting depth scale is written back to the layout, which
     * layoutPieLabels later passes to PieSeriesLayout.
     */
    private static void placePieLabel(IntRectangle[] bounds, ChartAxisModel layout) {
        int insetX = ChartMath
                .roundHalfEven(bounds[0].getWidth() / 400.0F * 3.0F);
        int insetY = ChartMath
                .roundHalfEven(bounds[0].getHeight() / 400.0F * 3.0F);
        bounds[0].setX(bounds[0].getX() + insetX);
        bounds[0].setY(bounds[0].getY() + insetY);
        bounds[0].setWidth(bounds[0].getWidth() - 2 * (insetX));
        bounds[0].setHeight(bounds[0].getHeight() - 2 * (insetY));
        double depthRatio = 0.1428571492433548 / SystemMath.cos(0.17453292519943295);
        // A rotation of 0 is treated as unset and replaced by 20 degrees before conversion to
        // radians.
        double rotation = (layout.getRotationX2() != 0 ? layout.getRotationX2()
                : 20) * Math.PI / 180.0;
        // Both sizes share the factor f = sin(rotation) + depthRatio * scaleY / 100 *
        // cos(rotation): the needed height is width * f and the allowed width is height / f, so
        // whichever side is adjusted keeps the other's proportion.
        double fittedHeight = (bounds[0].getWidth()
                * (SystemMath.sin(rotation) + depthRatio * layout.getDefaultScaleY() / 100.0 * SystemMath.cos(rotation)));
        double fittedWidth = (bounds[0].getHeight()
                / (SystemMath.sin(rotation) + depthRatio * layout.getDefaultScaleY() / 100.0 * SystemMath.cos(rotation)));
        // Example: width 400, height 200 and f = 0.6 give a needed height of 240, which does not
        // fit. The allowed width is about 333.3, so X moves right by 33 and the width becomes 333.
        if (fittedHeight <= bounds[0].getHeight()) {
            bounds[0].setY(ChartMath.roundHalfUp(
                    bounds[0].getY() + bounds[0].getHeight() / 2.0F - fittedHeight / 2.0));
            bounds[0].setHeight(ChartMath.roundHalfUp(fittedHeight));
        } else {
            bounds[0].setX(ChartMath.roundHalfUp(
                    bounds[0].getX() + bounds[0].getWidth() / 2.0F - fittedWidth / 2.0));
            bounds[0].setWidth(ChartMath.roundHalfUp(fittedWidth));
        }
        // Uses the width and height after rounding: the depth component width * depthRatio *
        // scaleY / 100 * cos(rotation) divided by the final height.
        layout.setDepthScale((float) ((bounds[0].getWidth() * depthRatio * layout.getDefaultScaleY() / 100.0
                * SystemMath.cos(rotation)) / bounds[0].getHeight()));
    }

    /**
     * Uses only the first series of the layout. Returns without laying anything out when the
     * absolute values sum to zero, which includes a series with no points. Shares are value
     * divided by the sum of absolute values, so a negative value yields a negative share; for
     * example, values 30, -10 and 60 give a total of 100 and shares 0.3, -0.1 and 0.6.
     */
    static void layoutPieLabels(ChartAxisModel layout) {
        ChartSeriesWrapper seriesWrapper = layout.getAllSeries().get_Item(0);
        List<DataPoint> points = seriesWrapper.getPoints();
        ArgbColor[] colors = (ArgbColor[]) SystemArray2.toJavaArray(
                SystemArray2.createInstance(TypeCasts.toType(ArgbColor.class), points.size()));
        double[] values = new double[points.size()];
        for (int i = 0; i < points.size(); i++) {
            values[i] = points.get_Item(i).getValue();
        }
        String[] labels = new String[points.size()];
        double total = 0.0f;
        for (int i = 0; i < points.size(); i++) {
            total += SystemMath.abs(points.get_Item(i).getValue());
        }
        if (total == 0.0f) {
            return;
        }
        for (int i = 0; i < points.size(); i++) {
            double value = points.get_Item(i).getValue();
            double share = 0.0f;
            if (total != 0.0f) {
                share = value / total;
            }
            labels[i] = buildLabelText(seriesWrapper, i, share, layout);
        }
        // Works on a copy so the formatter's own bounds stay untouched. The one-element array lets
        // placePieLabel change the rectangle, and copyTo writes the result back into plotBounds
        // before it is read.
        IntRectangle plotBounds = layout.plotAreaFormatter.bounds.copy();
        IntRectangle[] boundsRef = new IntRectangle[] { plotBounds };
        placePieLabel(boundsRef, layout);
        boundsRef[0].copyTo(plotBounds);
        // After construction, chart settings are applied, the layout is updated and labels are
        // laid out, in that order.
        PieSeriesLayout seriesLayout = new PieSeriesLayout(plotBounds.getX(), plotBounds.getY(), plotBounds.getWidth(),
                plotBounds.getHeight(), values, colors, layout.getDepthScale(), labels, points);
        seriesLayout.applyChartLayout(seriesWrapper);
        seriesLayout.updateLayout();
        seriesLayout.layoutLabels(layout);
    }

    /**
     * Appends series name, category, value and percentage in that order, each only when its show
     * flag is set. A separator goes in only when the text built so far is non-empty, so an empty
     * series name is followed by no separator.
     */
    private static String buildLabelText(ChartSeriesWrapper seriesWrapper, int index, double percent,
            ChartAxisModel layout) {
        DataPoint point = seriesWrapper.getPoints().get_Item(index);
        List<CategoryTreeNode> categories = layout.getCategories();
        AxisRenderer axis = layout.getPrimaryAxis();
        DataLabelLayout3 labelLayout = point.getDataLabelLayout();
        IDataLabelFormat format = labelLayout.getLabel().getDataLabelFormat();
        boolean expanded = false;
        boolean linkedToSource = format.isNumberFormatLinkedToSource();
        // When percentages are shown, value and category use an empty format. The percentage falls
        // back to "0%" only when the label's number format is empty or "General".
        String numberFormat = (format.getShowPercentage()) ? "" : format.getNumberFormat();
        String percentFormat = ("".equals(format.getNumberFormat())
                || ("General".equals(format.getNumberFormat())) ? "0%" : format.getNumberFormat());
        String seriesName = seriesWrapper.getName();
        // Category text is the primary axis' extra item at this index, or empty past the end of
        // that list. When linked to source, it is reformatted with the category node's own label
        // and expanded flag, and it is empty for an index outside either list.
        String categoryText = (index < axis.extraItems.size()
                ? ChartDataLabelRenderer.formatLabelValue(axis.extraItems.get_Item(index), numberFormat, expanded)
                : "");
        if (linkedToSource) {
            String categoryFormat = ((index >= 0) && (index < categories.size()) ? categories.get_Item(index).getLabel()
                    : "");
            boolean categoryExpanded = ((index >= 0) && (index < categories.size()) ? categories.get_Item(index).isExpanded()
                    : false);
            categoryText = ((index >= 0) && (index < axis.extraItems.size())
                    ? ChartDataLabelRenderer.formatLabelValue(axis.extraItems.get_Item(index),
                            categoryFormat, categoryExpanded)
                    : "");
        }
        String valueText = ChartDataLabelRenderer.formatLabelValue(point.getValue(), numberFormat, expanded);
        // Linked to source, the value uses the point's own format code and not the label's format.
        if (linkedToSource) {
            valueText = ChartDataLabelRenderer.formatLabelValue(point.getValue(), point.getFormatCode(), false);
        }
        String percentText = ChartDataLabelRenderer.formatLabelValue(percent, percentFormat, expanded);
        String separator = ChartDataLabelRenderer.getLabelSeparator(labelLayout.getLabel());
        String text = "";
        if (format.getShowSeriesName()) {
            text = StringHelper.concat6(text, seriesName);
        }
        if (format.getShowCategoryName()) {
            if (!"".equals(text)) {
                text = StringHelper.concat6(text, separator);
            }
            text = StringHelper.concat6(text, categoryText);
        }
        if (format.getShowValue()) {
            if (!"".equals(text)) {
                text = StringHelper.concat6(text, separator);
            }
            text = StringHelper.concat6(text, valueText);
        }
        if (format.getShowPercentage()) {
            if (!"".equals(text)) {
                text = StringHelper.concat6(text, separator);
            }
            text = StringHelper.concat6(text, percentText);
        }
        return text;
    }

    public void copyLayoutTo(PieLabelLayout2 target) {

    }

    /**
     * Creates a fresh instance for copyLayoutTo to fill; clone, Clone and CloneTo all route
     * through these two methods.
     */
    public PieLabelLayout2 cloneLayout() {
        com.aspose.slides.PieLabelLayout2 copy = new com.aspose.slides.PieLabelLayout2();
        this.copyLayoutTo(copy);
        return copy;
    }

    @Override
    public Object clone() {
        return this.cloneLayout();
    }

    private boolean isEqualLayout(PieLabelLayout2 other) {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        // Null or an object of another type gives false, the same reference gives true, and any
        // other PieLabelLayout2 gets isEqualLayout's result.
        if (ObjectUtil.areSame((Object) null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (!(obj instanceof com.aspose.slides.PieLabelLayout2)) {
            return false;
        }
        return this.isEqualLayout((com.aspose.slides.PieLabelLayout2) obj);
    }

    @Override
    public Object Clone() {
        return this.cloneLayout();
    }

    /**
     * The argument is cast to PieLabelLayout2, so passing any other type throws
     * ClassCastException.
     */
    @Override
    public void CloneTo(Object obj) {
        this.copyLayoutTo((com.aspose.slides.PieLabelLayout2) obj);
    }
}
