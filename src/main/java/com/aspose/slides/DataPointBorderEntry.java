/*
 * Draws the legend key for one data point. Series of a line chart type get a line styled from the
 * point's line format. Bubble series get an ellipse, and other series a rectangle, which the point
 * fills and borders. Each drawing lifts the point's suppression first and sets it back to true
 * afterwards.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2d.CompositeShape;

/**
 * Styles the legend key of a series as a line or as a marker shape.
 */
class DataPointBorderEntry extends SeriesLineFormatter {
    private DataPoint context;

    public DataPointBorderEntry(DataPoint ctx) {
        this.context = ctx;
        this.attachMarker(this.context.getDataPoint().getMarker(), context.getChartSeries());
    }


    @Override
    public int getPointCount() {
        // When the series line is visible, no points are reported. Otherwise the count is 2 with a
        // dash style and 1 without.
        if (isLineVisible(context.getChartSeries())) {
            return 0;
        }

        return hasDashStyle() ? 2 : 1;
    }


    @Override
    protected LineFormatImpl collectTree() {
        return this.context.getLineFormat();
    }


    @Override
    protected boolean isEffectivelyVisible() {
        return ChartTypeCharacterizer.isChartTypeWithLines((context.getChartSeries().getSeries().getType()));
    }


    @Override
    protected void buildSeriesStyle(CompositeShape sink) {
        if (isEffectivelyVisible()) {
            this.context.setSuppressed(false);
            this.applyLineStyle(
                    this.context.getLineFormat(),
                    this.context.getChartSeries().getChartGroup(),
                    ArgbColor.DEFAULT,
                    getFourFifthsHeight());
            // The point is left suppressed afterwards, whatever its state was before the call.
            this.context.setSuppressed(true);
        } else {
            if (ChartTypeCharacterizer.isChartTypeBubble(context.getChartSeries().getSeries().getType())) {
                // The shape is added to sink before the point adds its fill shape and draws the
                // border over the same bounds.
                sink.addEllipse(currentBounds().copy());
            } else {
                sink.addRectangle(currentBounds().copy());
            }

            this.context.setSuppressed(false);
            this.context.addShape(sink);
            this.context.drawBorder(currentBounds());
            this.context.setSuppressed(true);
        }
    }
}
