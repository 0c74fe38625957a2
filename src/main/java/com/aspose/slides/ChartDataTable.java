/*
 * Holds what the data table drawing shares: one legend entry per series, the table font, a text
 * colour resolved from the chart and its theme, and a grid line colour. When the chart has no data
 * table, the constructor returns early and items stays null. Label and axis layouts read the font
 * and colour through getTextLayout and computeTextStyle. drawLines hands the pen and brushes to
 * the chart's 3-D renderer for right-angle non-bar charts.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2d.CompositeShape;

/**
 * Renders chart data table.
 */
class ChartDataTable {
    private List<LegendEntryRenderer> items;
    IntRectangle bounds = IntRectangle.Empty.copy();
    private com.aspose.slides.DataTable dataTable;
    private ChartAxisModel chartInfo;
    private com.aspose.slides.internal.drawing2.Size defaultFormat = com.aspose.slides.internal.drawing2.Size.Empty.copy();
    private int index;
    private int order;

    ChartDataTable(com.aspose.slides.DataTable table, ChartAxisModel renderer) {
        this.chartInfo = renderer;

        // Without a data table, items stays null, so getItems returns null and initItems would
        // fail when it adds to items.
        if (!chartInfo.getChart().hasDataTable()) {
            return;
        }

        this.setOrder(0);
        this.setIndex(0);
        this.items = new List<LegendEntryRenderer>();

        this.initItems(table);
    }

    final ArgbColor getLineColor() {
        // The dark-1 colour comes from the override theme only when it is marked as overridden and
        // that theme is enabled. Otherwise it comes from the slide's effective theme colour
        // scheme.
        ArgbColor textColor = ((chartInfo.getChart().getThemeColorResolver().getOverridden() && this.chartInfo.getChart().getThemeManager().isOverrideThemeEnabled())
                ? ((ColorFormatImpl) this.chartInfo.getChart().getThemeManager().getOverrideTheme().getColorScheme().getDark1()).getArgbColor()
                : ((ColorSchemeEffectiveData) ((ThemeEffectiveData) this.chartInfo.getChart().getSlide().createThemeEffective()).getColorSchemes(ArgbColor.DEFAULT.toArgb()))
                .getDark1Value());
        // The brightness adjustment works on a copy with factor 0.75, and the result is written
        // back into textColor.
        LineFormatRenderer.adjustColorBrightness(textColor.copy(), 0.75).copyTo(textColor);
        return ArgbColor.fromArgb(255, textColor.toArgb());
    }


    final List<LegendEntryRenderer> getItems() {
        return items;
    }


    final void initItems(com.aspose.slides.DataTable dataTable) {
        this.dataTable = dataTable;
        // Adds one legend entry per series, in the order getAllSeries returns them. Each entry
        // gets index 1 and takes its text style from its series.
        List<ChartSeriesWrapper> collection = chartInfo.getAllSeries();

        for (int i = 0; i < collection.size(); i++) {
            ChartSeriesWrapper series = collection.get_Item(i);
            LegendEntryRenderer legendItem = new LegendEntryRenderer((com.aspose.slides.Chart) dataTable.getChart());
            legendItem.setLabel(series.getName());
            legendItem.setIndex(1);
            legendItem.setTextStyle(series);
            items.addItem(legendItem);
        }
    }


    public final void drawLines(CompositeShape bridge, float offsetA, float offsetB) {
        ArgbColor lineColor = this.getLineColor();
        ArgbColor fillColor = ArgbColor.DEFAULT.copy();
        float lineOpacity = 1.0f;
        LineFormatImpl lineStyle = (LineFormatImpl) dataTable.getFormat().getLine();
        FillFormat fillStyle = (FillFormat) dataTable.getFormat().getFill();

        // The pen width is the effective width of the table's line format.
        LineStyler lineRenderer = LineFormatRenderer.createStrokePen(lineColor.copy(), lineStyle, chartInfo, (float) lineStyle.getEffective().getWidth());
        lineRenderer.fillFormat = LineFormatRenderer.createLineFillBrush(lineColor.copy(), (LineFillFormatData) lineStyle.getFillFormat(), chartInfo, lineOpacity, bridge);
        ShapeFillParams fillRenderer = LineFormatRenderer.createFillBrush(fillColor.copy(), fillStyle, chartInfo, 1.0f, bridge);

        // Only non-bar charts with right-angle axes draw anything. Otherwise the pen and brushes
        // are built and then dropped.
        if (!ChartTypeCharacterizer.isChartTypeBar(chartInfo.getChart().getType()) && chartInfo.getChart().getRotation3D().getRightAngleAxes()) {
            FloatRectangle rct = chartInfo.getBounds().copy();
            // The renderer receives a deep clone of bridge, and the clone is disposed in finally
            // even when rendering throws.
            CompositeShape path = (CompositeShape) bridge.deepClone();
            try {
                chartInfo.getRenderer3D().renderAxis(rct.copy(), fillRenderer, lineRenderer, path, offsetA, offsetB);
            } finally {
                if (path != null) path.dispose();
            }
        }
    }


    public final ManagedFont getTextLayout() {
        com.aspose.slides.Chart aChart = chartInfo.getChart();
        IChartTextFormat textStyle = ((DataTable) aChart.getChartDataTable()).getTextFormat();
        return  aChart.resolveFont(textStyle);
    }

    public final ManagedFont measureText() {
        // The table font size is scaled by 0.75 and divided by the default line width; for
        // example, 16 × 0.75 gives 12 before the division. The family and style are kept.
        float size = (getTextLayout().getSize() * 0.75f / LineFormatRenderer.getDefaultLineWidth());
        return ManagedFont.create(getTextLayout().getFontFamily(), size, getTextLayout().getStyle());
    }



    public final ArgbColor computeTextStyle() {
        com.aspose.slides.Chart aChart = chartInfo.getChart();
        // Uses the same dark-1 choice as getLineColor, but here it is only the fallback that
        // resolveFillColor receives along with the table's text format.
        ArgbColor textColor = ((aChart.getThemeColorResolver().getOverridden() && aChart.getThemeManager().isOverrideThemeEnabled())
                ? ((ColorFormatImpl) aChart.getThemeManager().getOverrideTheme().getColorScheme().getDark1()).getArgbColor()
                : ((ColorSchemeEffectiveData) ((ThemeEffectiveData) aChart.getSlide().createThemeEffective()).getColorSchemes(ArgbColor.DEFAULT.toArgb()))
                .getDark1Value());

        IChartTextFormat textStyle = ((DataTable) aChart.getChartDataTable()).getTextFormat();
        return aChart.resolveFillColor(textStyle, textColor.copy());
    }


    final Size getDefaultFormat() {
        return this.defaultFormat;
    }


    final void setDefaultFormat(Size value) {
        // The value is copied into the existing Size, so the field keeps its own object rather
        // than the caller's.
        value.copyTo(this.defaultFormat);
    }


    public final ChartAxisModel getChartInfo() {
        return chartInfo;
    }


    final int getIndex() {
        return index;
    }


    final void setIndex(int value) {
        index = value;
    }


    final int getOrder() {
        return order;
    }


    final void setOrder(int value) {
        order = value;
    }

    private int rowsHeight;

    /** Height of the category header rows, as measured by DataTableRenderer.calculateHeight. */
    final int getRowsHeight() {
        return rowsHeight;
    }

    final void setRowsHeight(int value) {
        rowsHeight = value;
    }
}
