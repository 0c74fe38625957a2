/*
 * A scene node for one data point. The constructor copies the point's value and offset into size
 * and offset. It shows the node unless the point is hidden, and a display-blanks-as mode of 2
 * keeps it visible either way. After layout, onUpdate writes the node's position relative to the
 * chart origin, and its size, back to the point's data point. Subclasses supply sizing through
 * computeSize and computeSizeFor.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.ms.System.DoubleHelper;

/**
 * Base class for data label and marker placement.
 */
abstract class ChartElementLayout2 extends SceneNode {
    private DataLabelLayout4 layout;
    private ConnectorRouter2 markerLayout;
    private DataPoint context;

    private double size;

    private double offset;


    protected ChartElementLayout2(DataPoint seriesName) {
        this.setContext(seriesName);

        this.setSize(getContext().getValue());
        this.setOffset(getContext().getOffset());
        this.setVisible((seriesName.getChartSeries().getSeries().getChart().getDisplayBlanksAs() == 2) ||
                !getContext().isHidden());
    }


    @Override
    protected void onUpdate() {
        // A hidden node leaves the stored data point geometry untouched.
        if (isVisible()) {
            // Subtracting the chart's X and Y makes the stored offset chart-relative; for example,
            // absolute 150 with the chart at 100 gives 50.
            getContext().getDataPoint().setOffsetX2(getAbsoluteX() - getContext().getChartSeries().getChartGroup().getChart().getX());
            getContext().getDataPoint().setOffsetY2(getAbsoluteY() - getContext().getChartSeries().getChartGroup().getChart().getY());
            getContext().getDataPoint().setWidth2(getWidth2());
            getContext().getDataPoint().setHeight2(getHeight2());
        }
    }


    final DataLabelLayout4 getLayout() {
        return layout;
    }

    final void setLayout(DataLabelLayout4 value) {
        layout = value;
    }

    final ConnectorRouter2 getMarkerLayout() {
        return markerLayout;
    }

    final void setMarkerLayout(ConnectorRouter2 value) {
        markerLayout = value;
    }

    /**
     * The centre of this element, relative to its parent like the offsets.
     */
    final float getCenterX() {
        return getOffsetX() + getWidth() / 2f;
    }

    final void setCenterX(float value) {
        // This inverts getCenterX, so the width must be set before centring; for example, width 40
        // and centre 100 give an offset of 80.
        setOffsetX(value - getWidth() / 2f);
    }

    final float getCenterY() {
        return getOffsetY() + getHeight() / 2f;
    }

    final void setCenterY(float value) {
        setOffsetY(value - getHeight() / 2f);
    }

    abstract PointD computeSize();

    abstract PointD computeSizeFor(DataLabelLayout4 element);

    /**
     Gets position in current coordinate space.

     */
    public double getPosition() {
        if (getParent() != null && getParent() instanceof SeriesElementGroup) {
            SeriesElementGroup drawer = (SeriesElementGroup) getParent();
            if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(drawer.getChartGroup().getSeries().getType())) {
                // Only for series placed by X value, on a CategoryAxisLayout, with a NaN offset,
                // the position is this node's 1-based index in the group's points. For example,
                // the third point gives 3, and a node missing from the list gives 0.
                if (drawer.getAxisGroup().primaryAxis != null && drawer.getAxisGroup().primaryAxis instanceof CategoryAxisLayout && DoubleHelper.isNaN(offset)) {
                    return drawer.dataPoints.indexOf(this) + 1;
                }
            }
        }
        return offset;
    }


    /**
     Gets size in current coordinate space.

     */
    public final double getSize() {
        return size;
    }


    public final void setSize(double value) {
        size = value;
    }


    /**
     Sets position in current coordinate space.

     */
    public void setOffset(double value) {
        offset = value;
    }


    public final DataPoint getContext() {
        return context;
    }


    public final void setContext(DataPoint value) {
        context = value;
    }

}
