/*
 * Lays out one data point as its marker. The point's own marker is used, or the series marker when
 * the point has none, and it is wrapped in a MarkerData child. The child's measured width and
 * height become this element's size, and both size queries report that size.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;

class MarkerDataPoint extends ChartElementLayout2 {
    private MarkerData markerData;

    final MarkerData getMarkerData() {
        return this.markerData;
    }

    final void setMarkerData(MarkerData value) {
        this.markerData = value;
    }

    public MarkerDataPoint(DataPoint dataPoint) {
        super(dataPoint);
        IMarker marker = dataPoint.getPoint().getMarker();
        if (marker == null) {
            marker = dataPoint.getSeriesData().getSeries().getMarker();
        }

        setMarkerData(new MarkerData(marker, dataPoint.getSeriesData()));
        addChild(getMarkerData());
    }

    @Override
    protected void onApply(PointF panelSize) {
        // The marker is measured against a fixed 100 by 100 panel, not panelSize, and its result
        // is then copied into this layout.
        getMarkerData().applyState(new PointF(100.0F, 100.0F));
        setWidth(getMarkerData().getWidth());
        setHeight(getMarkerData().getHeight());
    }

    @Override
    protected void applySize(PointF panelSize) {
    }

    @Override
    protected void onApplyStyle(PointF panelSize) {
        getMarkerData().markUpdated();
    }

    @Override
    PointD computeSize() {
        return new PointD(getWidth(), getHeight());
    }

    @Override
    PointD computeSizeFor(DataLabelLayout4 labelLayout) {
        return new PointD(getWidth(), getHeight());
    }
}
