/*
 * Draws the line or area style of one chart series, working on the series wrapper passed in at
 * construction. buildSeriesStyle takes one of two paths. For chart types without lines it adds an
 * ellipse or rectangle and fills it; otherwise it applies the series line format with the series
 * color. In both paths the series is hidden while drawing and shown again afterwards.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;

class ChartLineFormatRenderer extends SeriesLineFormatter {
    private ChartSeriesWrapper series;

    public ChartLineFormatRenderer(ChartSeriesWrapper series) {
        com.aspose.slides.internal.text2.Debug.assertTrue(series != null);
        this.series = series;
        // attachMarker reads the field, so the field must be assigned first.
        this.attachMarker(this.series.getSeries().getMarker(), this.series);
    }

    @Override
    public int getPointCount() {
        if (isLineVisible(series))
            return 0;
        if (hasDashStyle())
            return 2;
        else
            return 1;
    }

    @Override
    protected LineFormatImpl collectTree() {
        return (LineFormatImpl) series.getSeries().getFormat().getLine();
    }

    @Override
    protected boolean isEffectivelyVisible() {
        return ChartTypeCharacterizer.isChartTypeWithLines(series.getSeries().getType());
    }

    @Override
    protected void buildSeriesStyle(com.aspose.slides.internal.drawing2d.CompositeShape shape) {
        if (!isEffectivelyVisible()) {
            com.aspose.slides.internal.text2.Debug.assertTrue(shape != null);
            // Bubble series get an ellipse and every other type a rectangle, both built from a
            // copy of the current bounds.
            if (ChartTypeCharacterizer.isChartTypeBubble(series.getSeries().getType()))
                shape.addEllipse(currentBounds().copy());
            else
                shape.addRectangle(currentBounds().copy());

            series.setVisible(false);
            // Series type 79 is filled with a color from the chart style palette rather than
            // through drawSeriesFill.
            if (series.getSeries().getType() == 79) {
                Chart chart = (Chart) series.getSeries().getChart();
                // The palette entry is picked by the position of this node's parent among the
                // LegendLayout2 children. Positions past the palette wrap round; a missing parent takes the first entry.
                int iIdx = com.aspose.slides.ms.System.SystemArray2.findIndex(findAncestor(LegendLayout2.class).getChildrenArray(), getParent());
                ArgbColor[] pltlColors = ChartColorPalette.createColorsForCount(chart, chart.getStyle() + 1, 3);

                LineFormatRenderer.renderFillScaled(pltlColors[iIdx < 0 ? 0 : iIdx % pltlColors.length].toColor(), series.getChartGroup(), shape, (FillFormat) series.getSeries().getFormat().getFill(), 1, null);

                series.fillArea(shape);
            } else {
                series.drawSeriesFill(shape);
                series.fillArea(shape);
            }
            series.setVisible(true);
        } else {
            series.setVisible(false);
            // Line types are drawn with the series color at four fifths of the height.
            applyLineStyle((LineFormatImpl) series.getSeries().getFormat().getLine(), series.getChartGroup(), series.getColor().toColor(), getFourFifthsHeight());
            series.setVisible(true);
        }
    }
}
