/*
 * Keeps two TrendPoint children, one at the start of one bar element and one at the end of
 * another, and draws a series group line between their centers. updateValues copies the
 * coordinates in and marks both children updated. layoutSelf then draws through the series wrapper
 * taken from the start element's context.
 */
package com.aspose.slides;

class SeriesRangeUpdater extends SceneNode {
    private final ChartSeriesWrapper chartData;
    private BarElement startData;
    private BarElement endData;
    private TrendPoint minValues;
    private TrendPoint maxValues;

    SeriesRangeUpdater(BarElement startData, BarElement endData) {
        // The wrapper comes from the start element alone; the end element's context is not
        // consulted.
        chartData = startData.getContext().getSeriesWrapper();
        this.startData = startData;
        this.endData = endData;

        minValues = new TrendPoint();
        maxValues = new TrendPoint();
        addChild(minValues);
        addChild(maxValues);
    }

    @Override
    protected void onApply(PointF state) {
        minValues.applyState(state);
        maxValues.applyState(state);
    }

    @Override
    protected void onApplyStyle(PointF state) {
        // A style change marks every child updated, whatever state is passed in.
        for (SceneNode child : getChildrenArray()) {
            child.markUpdated();
        }
    }

    public final void updateValues() {
        com.aspose.slides.internal.drawing2.PointD startPoint = startData.getStartPoint().getPoint();
        com.aspose.slides.internal.drawing2.PointD endPoint = endData.getEndPoint().getPoint();
        minValues.setX(startPoint.getX());
        minValues.setY(startPoint.getY());
        maxValues.setX(endPoint.getX());
        maxValues.setY(endPoint.getY());
        minValues.markUpdated();
        maxValues.markUpdated();
    }

    @Override
    protected void layoutSelf() {
        chartData.drawSeriesGroupLine(minValues.getCenter().getPoint(), maxValues.getCenter().getPoint());
    }
}
