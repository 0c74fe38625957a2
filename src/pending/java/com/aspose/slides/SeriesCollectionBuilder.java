package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Builds the layouts for one series: a marker layout for every point, a label only for non-blank
 * points with a visible label, and a connector when leader lines are on.
 */
class SeriesCollectionBuilder extends SeriesPointLayout {
    SeriesCollectionBuilder(ChartAxisGroup plotGroup, ChartSeriesWrapper series) {
        super(plotGroup, series);

        Iterator iterator = this.getSeriesData().getPoints().iterator();
        try {
            while (iterator.hasNext()) {
                DataPoint dataPoint = (DataPoint) iterator.next();
                MarkerDataPoint dataPointLayout = new MarkerDataPoint(dataPoint);
                this.pointLayouts.addItem(dataPointLayout);
                addChild(dataPointLayout);
                if (!dataPointLayout.getSource().isBlank() && dataPoint.getLabelInfo() != null &&
                        dataPoint.getLabelInfo().isVisible()) {
                    LeaderLineSeries leaderLine = new LeaderLineSeries(dataPointLayout);
                    this.labelLayouts.addItem(leaderLine);
                    addChild(leaderLine);
                    // Leader lines are drawn if the point's label format or the series' default
                    // label format turns them on.
                    if (dataPoint.getLabelInfo().getLabel().getDataLabelFormat().getShowLeaderLines() ||
                            series.getSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines()) {
                        ConnectorRouter2 connector = new ConnectorRouter2(dataPoint);
                        this.connectors.addItem(connector);
                        addChild(connector);
                    }
                }
            }
        } finally {
            // The iterator is disposed in finally, so it is released even if a constructor throws
            // partway.
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

    }

    @Override
    public int getKind() {
        return 4;
    }

    /**
     * Takes the full plot client size. Points are laid out first because labels and connectors
     * were built from them. Then come labels, connectors and trendlines, and completeLayout runs
     * last.
     */
    @Override
    protected void applyLayout(PointF plotClient) {
        setWidth(plotClient.getX());
        setHeight(plotClient.getY());

        for (int n = 0; n < this.pointLayouts.size(); n++) {
            this.pointLayouts.get_Item(n).layout(plotClient);
        }

        Iterator iterator = this.labelLayouts.iterator();
        try {
            while (iterator.hasNext()) {
                DataLabelLayout4 labelLayout = (DataLabelLayout4) iterator.next();
                labelLayout.layout(labelLayout.getSource());
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        Iterator connectorIterator = this.connectors.iterator();
        try {
            while (connectorIterator.hasNext()) {
                ((ConnectorRouter2) connectorIterator.next()).layout(plotClient);
            }
        } finally {
            if (TypeCasts.isInstance(connectorIterator, IDisposable.class)) {
                ((IDisposable) connectorIterator).dispose();
            }
        }

        Iterator trendlineIterator = this.trendlines.iterator();
        try {
            while (trendlineIterator.hasNext()) {
                ((TrendlineBase) trendlineIterator.next()).layout(plotClient);
            }
        } finally {
            if (TypeCasts.isInstance(trendlineIterator, IDisposable.class)) {
                ((IDisposable) trendlineIterator).dispose();
            }
        }

        this.completeLayout(plotClient);
    }

    /**
     * Groups non-blank points into consecutive runs. A blank point ends the current run only when
     * getDisplayBlanksAs() is 0; otherwise blanks are skipped and the run continues. Example: A,
     * blank, B gives [A] and [B] with 0, and [A, B] with any other value.
     */
    @Override
    protected void buildGroups() {
        FloatRectangle bounds = new FloatRectangle(this.getBounds().getX(), this.getBounds().getY(),
                this.getBounds().getWidth(), this.getBounds().getHeight());
        ShapeChainLinker shapeChainLinker = new ShapeChainLinker(this.getSeriesData().getChartContext());
        // The linker is unlinked in finally so it is released even if buildGroup throws.
        shapeChainLinker.relinkShape(bounds.copy());

        try {
            List emptyPoints = new List<>();

            for (int n = 0; n < this.pointLayouts.size(); n++) {
                if (this.pointLayouts.get_Item(n).getSource().isBlank()) {
                    if (this.getSeriesData().getChartContext().getChart().getDisplayBlanksAs() == 0) {
                        // With a leading blank or two blanks in a row, buildGroup gets an empty
                        // list.
                        buildGroup(emptyPoints);
                        emptyPoints.clear();
                    }
                } else {
                    emptyPoints.addItem(this.pointLayouts.get_Item(n));
                }
            }

            // The last run is flushed here, since no blank follows it.
            if (emptyPoints.size() > 0) {
                buildGroup(emptyPoints);
            }
        } finally {
            shapeChainLinker.unlinkShape();
        }

    }
}
