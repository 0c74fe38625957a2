/*
 * Builds the layout of one chart series and draws its connecting line. The constructor adds a
 * MarkerDataPoint for every point of the chart group as a child, plus a LeaderLineSeries for each
 * shown point with a visible label and a ConnectorRouter2 where leader lines are on. onApply sizes
 * this element to the plot area, applies state to points, labels, connectors and trendlines in
 * that order, and then calls applyGeometry. layoutSelf splits the points into runs and draws a
 * line through each run with buildGroup.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class SeriesCollectionBuilder extends SeriesPointLayout {
    SeriesCollectionBuilder(ChartAxisGroup plotGroup, ChartSeriesWrapper series) {
        super(plotGroup, series);

        // The finally block disposes the iterator when it implements IDisposable, even if building
        // a child throws; onApply repeats this pattern for each of its loops.
        Iterator iterator = this.getChartGroup().getPoints().iterator();
        try {
            while (iterator.hasNext()) {
                DataPoint dataPoint = (DataPoint) iterator.next();
                MarkerDataPoint dataPointLayout = new MarkerDataPoint(dataPoint);
                this.dataPoints.addItem(dataPointLayout);
                addChild(dataPointLayout);
                // A label is built only for a point whose context is not hidden and whose label
                // exists and is visible. A connector also needs leader lines turned on in either
                // the point's own label format or the series default label format.
                if (!dataPointLayout.getContext().isHidden() && dataPoint.getLabel() != null &&
                        dataPoint.getLabel().isVisible()) {
                    LeaderLineSeries leaderLine = new LeaderLineSeries(dataPointLayout);
                    this.labels.addItem(leaderLine);
                    addChild(leaderLine);
                    if (dataPoint.getLabel().getDataLabelFormat().getShowLeaderLines() ||
                            series.getSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines()) {
                        ConnectorRouter2 connector = new ConnectorRouter2(dataPoint);
                        this.lines.addItem(connector);
                        addChild(connector);
                    }
                }
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

    }

    @Override
    public int getPriority() {
        return 4;
    }

    @Override
    protected void onApply(PointF plotClient) {
        // plotClient carries the plot width in X and the plot height in Y.
        setWidth(plotClient.getX());
        setHeight(plotClient.getY());

        for (int n = 0; n < this.dataPoints.size(); n++) {
            this.dataPoints.get_Item(n).applyState(plotClient);
        }

        Iterator iterator = this.labels.iterator();
        try {
            while (iterator.hasNext()) {
                // Each label is laid out at the size it computes for itself rather than at the
                // plot size, and the cast needs every entry of labels to be a DataLabelLayout4.
                DataLabelLayout4 labelLayout = (DataLabelLayout4) iterator.next();
                labelLayout.applyState(labelLayout.computeLayoutSize());
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        Iterator connectorIterator = this.lines.iterator();
        try {
            while (connectorIterator.hasNext()) {
                ((ConnectorRouter2) connectorIterator.next()).applyState(plotClient);
            }
        } finally {
            if (TypeCasts.isInstance(connectorIterator, IDisposable.class)) {
                ((IDisposable) connectorIterator).dispose();
            }
        }

        Iterator trendlineIterator = this.trendlines.iterator();
        try {
            while (trendlineIterator.hasNext()) {
                ((TrendlineBase) trendlineIterator.next()).applyState(plotClient);
            }
        } finally {
            if (TypeCasts.isInstance(trendlineIterator, IDisposable.class)) {
                ((IDisposable) trendlineIterator).dispose();
            }
        }

        this.applyGeometry(plotClient);
    }

    @Override
    protected void layoutSelf() {
        FloatRectangle bounds = new FloatRectangle(this.getBounds().getX(), this.getBounds().getY(),
                this.getBounds().getWidth(), this.getBounds().getHeight());
        // The chart group is linked to a copy of these bounds while lines are drawn, and unlinked
        // in finally even if drawing throws.
        ShapeChainLinker shapeChainLinker = new ShapeChainLinker(this.getChartGroup().getChartGroup());
        shapeChainLinker.relinkShape(bounds.copy());

        try {
            // emptyPoints holds the current run of visible points, in data order.
            List emptyPoints = new List<>();

            for (int n = 0; n < this.dataPoints.size(); n++) {
                if (this.dataPoints.get_Item(n).getContext().isHidden()) {
                    // With getDisplayBlanksAs() equal to 0, a hidden point ends the run and breaks
                    // the line; otherwise the point is skipped and its neighbours join. For
                    // visible A, hidden B, then visible C and D, value 0 gives runs [A], which is
                    // not drawn because it has fewer than two points, and [C, D]; any other value
                    // gives the single run [A, C, D].
                    if (this.getChartGroup().getChartGroup().getChart().getDisplayBlanksAs() == 0) {
                        buildGroup(emptyPoints);
                        emptyPoints.clear();
                    }
                } else {
                    emptyPoints.addItem(this.dataPoints.get_Item(n));
                }
            }

            // The last run has no hidden point after it, so it is drawn here.
            if (emptyPoints.size() > 0) {
                buildGroup(emptyPoints);
            }
        } finally {
            shapeChainLinker.unlinkShape();
        }

    }

    /**
     * Draws the series line through one run of points, at the points' centres: its shadow first,
     * then the line with its effects. Types drawn without lines, and runs of fewer than two
     * points, draw nothing. Smoothed series get a curve through the points.
     */
    private void buildGroup(List points) {
        if (points.size() < 2 || !ChartTypeCharacterizer.isChartTypeWithLines(getChartGroup().getSeries().getType())) {
            return;
        }

        PointD[] centres = new PointD[points.size()];
        for (int i = 0; i < centres.length; i++) {
            centres[i] = ((ChartElementLayout2) points.get_Item(i)).getCenter();
        }

        CompositeShape shape = new CompositeShape();
        try {
            if (getChartGroup().getSeries().getSmooth()) {
                shape.addCurve(centres);
            } else {
                shape.addLines(centres);
            }

            LineFormatImpl line = (LineFormatImpl) getChartGroup().getSeries().getFormat().getLine();
            // drawAreaStyled gets a width factor of 1, while drawShadowLine gets the width
            // LineFormatRenderer computes for the chart; both use the group colour and the series
            // line format.
            getChartGroup().drawAreaStyled(getChartGroup().getColor(), shape, line, 1f);
            getChartGroup().drawShadowLine(getChartGroup().getColor(), shape, line,
                    LineFormatRenderer.computeChartLineWidth(getChartGroup().getSeries().getChart()));
        } finally {
            // The shape is disposed in finally whether or not drawing succeeds.
            shape.dispose();
        }
    }
}
