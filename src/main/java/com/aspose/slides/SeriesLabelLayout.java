/*
 * Lays out one chart series as a filled band with one data label per point and optional leader
 * lines. The constructor builds a layout for every data point, a parallel "mirror" layout per
 * point, and a label and leader line per visible label. On styling, points are given centers along
 * the category axis and their mirrors trace the band's lower edge; labels are then placed between
 * the two edges, and leader lines are routed toward them. Drawing joins the point centers and the
 * mirror centers into one polygon and fills it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ComparisonFunction;
import com.aspose.slides.ms.System.DoubleHelper;

/**
 * Holds three lists that must line up: dataPoints, mirrorLabels (one per point, in reverse order)
 * and leaderLines (one per label).
 */
class SeriesLabelLayout extends SeriesElementGroup {
    /**
     * Lower-edge points. The mirror at index n-1-i shares the X of data point i, so reading this
     * list in order runs back from right to left along the base.
     */
    private List<ChartElementLayout2> mirrorLabels;
    /**
     * Parallel to labels by index. A null entry marks a label with no leader line, so resetFlags
     * and placeLabels can look up a line by the label's index.
     */
    private List<ConnectorRouter2> leaderLines = new List<ConnectorRouter2>();

    SeriesLabelLayout(final ChartAxisGroup axisGroup, final ChartSeriesWrapper renderer) {
        super(axisGroup, renderer);
        mirrorLabels = new List<ChartElementLayout2>();
        final boolean seriesNameOnly = this.isSeriesNameOnlyLabels(this.getChartGroup());
        for (int i = 0; i < this.getChartGroup().getPoints().size(); ++i) {
            final DataPoint point = this.getChartGroup().getPoints().get_Item(i);
            final ChartElementLayout2 element = new DataPointLayout(point);
            this.dataPoints.addItem(element);
            addChild(element);
            // When only series names are shown, just the first point gets a label, so the name
            // appears once for the whole series.
            if (!seriesNameOnly || i <= 0) {
                if (point.getLabel() != null && point.getLabel().isVisible()) {
                    final LeaderLineSeries label = new LeaderLineSeries(element);
                    element.setLayout(label);
                    this.labels.addItem(label);
                    addChild(label);
                    ConnectorRouter2 leaderLine = null;
                    // A line is made if either the point's own format or the series default format
                    // asks for leader lines.
                    if (point.getLabel().getDataLabelFormat().getShowLeaderLines() || renderer
                            .getSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines()) {
                        final ConnectorRouter2 line = new ConnectorRouter2(point);
                        element.setMarkerLayout(line);
                        this.lines.addItem(line);
                        this.addChild(line);
                        leaderLine = line;
                    }
                    // Added even when null, so this list keeps the same indices as labels.
                    this.leaderLines.addItem(leaderLine);
                }
            }
        }
        // Mirrors are made for every point, even those without a visible label, so both lists have
        // the same length.
        for (Object current : this.getChartGroup().getPoints()) {
            DataPointLayout mirror = new DataPointLayout((DataPoint) current);
            mirrorLabels.addItem(mirror);
            addChild(mirror);
        }
    }

    /**
     * Returns true when the series default shows the series name and nothing else, and every point
     * from index 1 on has a visible label with the same settings. Point 0 is not checked. A series
     * with zero or one point passes on the default format alone.
     */
    private boolean isSeriesNameOnlyLabels(final ChartSeriesWrapper renderer) {
        if (renderer.getSeries().getLabels().getDefaultDataLabelFormat().getShowSeriesName()
                && !renderer.getSeries().getLabels().getDefaultDataLabelFormat().getShowCategoryName()
                && !renderer.getSeries().getLabels().getDefaultDataLabelFormat().getShowLabelValueFromCell()
                && !renderer.getSeries().getLabels().getDefaultDataLabelFormat().getShowValue()) {
            if (this.getChartGroup().getPoints().size() > 1) {
                for (int i = 1; i < this.getChartGroup().getPoints().size(); ++i) {
                    final DataLabel dl =
                            this.getChartGroup().getPoints().get_Item(i).getLabel();
                    if (!this.getChartGroup().getPoints().get_Item(i).getLabel().isVisible()
                            || !dl.getDataLabelFormat().getShowSeriesName()
                            || dl.getDataLabelFormat().getShowCategoryName()
                            || dl.getDataLabelFormat().getShowLabelValueFromCell()
                            || dl.getDataLabelFormat().getShowValue()) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onApply(final PointF zero) {
        // The labels are kept inside the series' area, so it is sized before they are placed.
        setWidth(zero.getWidth());
        setHeight(zero.getHeight());
        // Points and mirrors start at the origin. Their real centers are set later in
        // arrangeLabelSlots.
        for (ChartElementLayout2 point : this.dataPoints) {
            point.applyState(new PointF(0.0f, 0.0f));
        }
        for (ChartElementLayout2 point : this.mirrorLabels) {
            point.applyState(new PointF(0.0f, 0.0f));
        }
        for (DataLabelLayout4 l : labels) {
            l.applyState(l.computeLayoutSize());
        }
        for (ConnectorRouter2 line : lines) {
            line.applyState(zero);
        }
        applyGeometry(zero);
    }

    /*
     * positions the data points, then the labels and their leader lines
     */
    @Override
    protected void onApplyStyle(final PointF zero) {
        // The order matters: placeLabels reads the centers set here, and resetFlags reads the
        // label offsets that placeLabels sets.
        this.arrangeLabelSlots();
        this.placeLabels(zero);
        this.resetFlags();
        resetErrorBars();
        for (SceneNode node : getChildrenArray()) {
            node.markUpdated();
        }
    }

    /**
     * Sets each point's center from its category slot or X value, and its Y from its value.
     * Example: axis length 300 with 4 label groups gives step 75 when staggered (centers 37.5,
     * 112.5, 187.5, 262.5) and 100 otherwise (centers 0, 100, 200, 300).
     */
    protected final void arrangeLabelSlots() {
        boolean stagger = getAxisGroup().secondaryAxis.getAxisRenderer().isBetweenCategories();
        double avail = getAxisGroup().secondaryAxis.getLength();
        double step = avail / (stagger ? getAxisGroup().secondaryAxis.labelGroups.size()
                : getAxisGroup().secondaryAxis.labelGroups.size() - 1);
        ValueAxisBase vaxis = TypeCasts.cast(getAxisGroup().primaryAxis, ValueAxisBase.class);
        // For this category axis type, points are put in X-value order before slots are assigned.
        // The mirrors are sorted the same way.
        if (getAxisGroup().secondaryAxis.getAxisRenderer().getAxis().getCategoryAxisType() == 1) {
            this.dataPoints.sort(new ComparisonFunction<ChartElementLayout2>() {
                @Override
                public int compare(ChartElementLayout2 first, ChartElementLayout2 second) {
                    return DoubleHelper.compare(first.getContext().getXValue(), second.getContext().getXValue());
                }
            });
        }
        if (getAxisGroup().secondaryAxis.getAxisRenderer().getAxis().getCategoryAxisType() == 1) {
            mirrorLabels.sort(new ComparisonFunction<ChartElementLayout2>() {
                @Override
                public int compare(ChartElementLayout2 first, ChartElementLayout2 second) {
                    return DoubleHelper.compare(first.getContext().getXValue(), second.getContext().getXValue());
                }
            });
        }
        int index = this.getAxisGroup().seriesGroups.indexOf(this);
        for (int i = 0; i < this.dataPoints.size(); ++i) {
            // On a logarithmic value axis a NaN size becomes 0 before it is mapped to a position.
            if (vaxis.getAxisRenderer().getAxis().isLogarithmic()) {
                if (DoubleHelper.isNaN(dataPoints.get_Item(i).getSize())) {
                    dataPoints.get_Item(i).setSize(0.0);
                }
            }
            dataPoints.get_Item(i).setCenterX((float) step * i);
            if (stagger || this.getChartGroup().getChartGroup().getChart().hasDataTable()) {
                dataPoints.get_Item(i).setCenterX(dataPoints.get_Item(i).getCenterX() + (float) (step / 2));
            }
            if (this.getAxisGroup().secondaryAxis.getAxisRenderer().getAxis().isPlotOrderReversed()) {
                dataPoints.get_Item(i).setCenterX(
                        this.getAxisGroup().secondaryAxis.getLength() - dataPoints.get_Item(i).getCenterX());
            }
            // On this axis kind the X value overrides the slot position. A NaN X skips the rest of
            // the loop body, so that point's Y and its mirror are left unchanged.
            if (TypeCasts.isInstance2(this.getAxisGroup().secondaryAxis, AxisLayoutBase.class)) {
                if (DoubleHelper.isNaN(dataPoints.get_Item(i).getContext().getXValue())) {
                    continue;
                }
                dataPoints.get_Item(i).setCenterX(this.getAxisGroup().secondaryAxis
                        .valueToPosition(dataPoints.get_Item(i).getContext().getXValue()));
            }
            dataPoints.get_Item(i).setCenterY(this.getAxisGroup().primaryAxis.valueToPosition(dataPoints.get_Item(i).getSize()));
            mirrorLabels.get_Item(this.dataPoints.size() - 1 - i).setCenterX(dataPoints.get_Item(i).getCenterX());
            // Stacked series rest on the previous series' point at the same index, if it exists.
            // Otherwise the base is the value axis cross point.
            if (index > 0 && i < this.getAxisGroup().seriesGroups.get_Item(index - 1).dataPoints.size()
                    && (ChartTypeCharacterizer.isStacked(this.getChartGroup().getSeries().getType())
                    || ChartTypeCharacterizer.isPercentStacked(this.getChartGroup().getSeries().getType()))) {
                mirrorLabels.get_Item(this.dataPoints.size() - 1 - i).setCenterY(this.getAxisGroup()
                        .seriesGroups.get_Item(index - 1).dataPoints.get_Item(i).getCenterY());
            } else {
                mirrorLabels.get_Item(this.dataPoints.size() - 1 - i).setCenterY(this.getAxisGroup().primaryAxis.getCrossPoint());
            }
        }
    }

    /**
     * Finds each label's anchor point, turns it into a top-left corner, and lets the label adjust
     * it to fit the series area.
     */
    private void placeLabels(final PointF zero) {
        for (int i = 0; i < this.labels.size(); ++i) {
            final DataPointLayout pointElement = (DataPointLayout) TypeCasts.cast(this.labels.get_Item(i),
                    LeaderLineSeries.class).getElementLayout();
            DataLabelLayout4 label = this.labels.get_Item(i);
            PointD c = new PointD();
            // Series-name-only case: the one label is centered horizontally at half of zero's X.
            // Its Y comes from the middle point, or the two middle points. Example with an odd
            // count, middle size v=10 and mirror size v2=4: 10/2 + (10-4)/2 = 8 is mapped to a
            // position.
            if (this.isSeriesNameOnlyLabels(this.getChartGroup())) {
                if (this.getChartGroup().getPoints().size() % 2 > 0) {
                    final double v = this.dataPoints.get_Item(this.dataPoints.size() / 2).getSize();
                    final double v2 = this.mirrorLabels.get_Item(this.dataPoints.size() / 2).getSize();
                    c = new PointD(zero.getX() / 2.0f,
                            this.getAxisGroup().primaryAxis.valueToPosition(v / 2.0 + (v - v2) / 2.0));
                } else {
                    // Even count example with 4 points: middle indices 1 and 2 are used, and the
                    // sizes are averaged with a divisor of 4 in place of 2.
                    final double v = this.dataPoints.get_Item(this.dataPoints.size() / 2 - 1).getSize();
                    final double v2 = this.mirrorLabels.get_Item(this.dataPoints.size() / 2 - 1).getSize();
                    final double v3 = this.dataPoints.get_Item(this.dataPoints.size() / 2).getSize();
                    final double v4 =
                            (v + v3) / 4.0 + (v - v2 + v3 - this.mirrorLabels.get_Item(this.dataPoints.size() / 2).getSize()) / 4.0;
                    c = new PointD(zero.getX() / 2.0f, this.getAxisGroup().primaryAxis.valueToPosition(v4));
                }
            } else if (ChartTypeCharacterizer.isStacked(this.getChartGroup().getSeries().getType())
                    || ChartTypeCharacterizer.isPercentStacked(this.getChartGroup().getSeries().getType())) {
                // Each label reads the mirror that lies under its own point.
                c = new PointD(pointElement.getCenterX(), (this.mirrorLabels.get_Item(this.dataPoints.size() - 1 - this.dataPoints.indexOf(pointElement)).getCenterY()
                        + pointElement.getCenterY()) / 2.0f);
            } else {
                // Unstacked labels sit halfway between the cross point and the point's center.
                c = new PointD(pointElement.getCenterX(),
                        (this.getAxisGroup().primaryAxis.getCrossPoint() + pointElement.getCenterY()) / 2.0f);
            }
            // The center is changed into a top-left corner. For example, a 40 by 20 label centered
            // at (100, 50) starts at (80, 40).
            c.setX(c.getX() - label.getWidth() / 2.0f);
            c.setY(c.getY() - label.getHeight() / 2.0f);
            // zero must be an OffsetRectangleF at runtime, or this cast throws ClassCastException.
            // Its negated offsets set the top-left corner of the area the label is fitted into.
            final OffsetRectangleF offset = (OffsetRectangleF) zero;
            FloatRectangle rect =
                    new FloatRectangle(-offset.getOffsetX(), -offset.getOffsetY(), getWidth(),
                            getHeight());
            PointD newPosition = label.applyOffset(c.toPointD(), rect.copy()).toPointD();
            if (leaderLines.get_Item(i) != null) {
                // The label's own leader line, if any, is anchored halfway between the requested
                // and the adjusted position.
                leaderLines.get_Item(i).setLabelAnchor(PointD.midpoint(newPosition, c));
            }
            label.setOffsetX(newPosition.getX());
            label.setOffsetY(newPosition.getY());
            label.markUpdated();
        }
    }

    /**
     * Routes each leader line and marks it dirty only when routing succeeds, the label does not
     * overlap its point, and the line is visible.
     */
    private void resetFlags() {
        for (int i = 0; i < lines.size(); ++i) {
            ConnectorRouter2 line = lines.get_Item(i);
            // A label is found by the line's position in leaderLines, which shares indices with
            // labels.
            LeaderLineSeries label = (LeaderLineSeries) labels.get_Item(leaderLines.indexOf(line));
            DataPointLayout pointElement = (DataPointLayout) label.getElementLayout();
            PointD labelPos = new PointD();
            if (ChartTypeCharacterizer.isStacked(this.getChartGroup().getSeries().getType())
                    || ChartTypeCharacterizer.isPercentStacked(this.getChartGroup().getSeries().getType())) {
                labelPos = new PointD(pointElement.getCenterX(),
                        (this.mirrorLabels.get_Item(this.dataPoints.size() - 1 - this.dataPoints.indexOf(pointElement)).getCenterY() + pointElement.getCenterY())
                                / 2.0f);
            } else {
                labelPos = pointElement.computeSizeFor(label);
            }
            PointD[] linePoints;
            // If the target X falls outside the label's horizontal span, the line starts from the
            // label's bottom points. Otherwise it starts from its center points.
            if (label.getAbsoluteX() > labelPos.getX() || label.getAbsoluteX() + label.getWidth() < labelPos.getX()) {
                linePoints = label.getBottomLinePoints();
            } else {
                linePoints = label.getCenterLinePoints();
            }
            line.setDirty(line.tryRoute(label.getBounds(), new PointD[]{labelPos}, linePoints) &&
                            !label.getBounds().intersects(pointElement.getBounds()) && line.isVisible());
        }
    }

    @Override
    protected void layoutSelf() {
        // The polygon follows the data points from left to right, then the mirrors back along the
        // base, which closes the band.
        PointD[] points = getPointsArray();
        CompositeShape shape = new CompositeShape();
        ChartAxisModel model = getChartGroup().getChartGroup();
        FloatRectangle rect = new FloatRectangle(getBounds().getLeft(), getBounds().getTop(),
                getBounds().getWidth(), getBounds().getHeight());
        ShapeChainLinker shapeChainLinker = new ShapeChainLinker(model);
        shapeChainLinker.relinkShape(rect.copy());
        // The finally block unlinks the shape even if filling throws, so a failed draw does not
        // leave the linker attached.
        try {
            shape.setPoints(points);
            getChartGroup().drawSeriesFill(shape);
            getChartGroup().fillArea(shape);
        } finally {
            shapeChainLinker.unlinkShape();
        }
    }

    /**
     * Combines point centers and then mirror centers. Each Y is clamped to plus or minus
     * 1,000,000, so that a value of -5,000,000 becomes -1,000,000.
     */
    private PointD[] getPointsArray() {
        List<PointD> list = new List<PointD>();
        for (ChartElementLayout2 layout2 : dataPoints) {
            PointD pd = layout2.getCenter();
            if (pd.getY() < -1000000) {
                pd.setY(-1000000);
            }
            if (pd.getY() > 1000000) {
                pd.setY(1000000);
            }
            list.addItem(pd.toPointD());
        }
        for (ChartElementLayout2 layout2 : mirrorLabels) {
            PointD pd = layout2.getCenter();
            if (pd.getY() < -1000000) {
                pd.setY(-1000000);
            }
            if (pd.getY() > 1000000) {
                pd.setY(1000000);
            }
            list.addItem(pd.toPointD());
        }
        return list.toArray(new PointD[0]);
    }

}
