/*
 * Draws a legend key as a plain rectangle filled with the effective fill of a data point level. It
 * reports no points and no visible line. The level is disabled while its effective fill is read
 * and drawn, then enabled again.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.CompositeShape;

class LegendKeyFillEntry extends SeriesLineFormatter {
    private ChartDataPointLevel format;
    private ChartAxisModel renderer;

    public LegendKeyFillEntry(ChartDataPointLevel series, ChartAxisModel renderer) {
        this.format = series;
        this.renderer = renderer;
    }


    @Override
    public int getPointCount() {
        return 0;
    }


    @Override
    protected LineFormatImpl collectTree() {
        return (LineFormatImpl) format.getFormat().getLine();
    }


    @Override
    protected boolean isEffectivelyVisible() {
        return false;
    }


    @Override
    protected void buildSeriesStyle(CompositeShape sink) {
        sink.addRectangle(currentBounds().copy());

        format.setEnabled(false);
        FillFormat fillFormat = format.getEffectiveFill();
        LineFormatRenderer.renderFillScaled(((ColorFormatImpl) fillFormat.getSolidFillColor()).getArgbColor(), renderer, sink, fillFormat, 1, null);
        // This runs only when rendering returns normally, since no finally guards the re-enable.
        format.setEnabled(true);
    }
}
