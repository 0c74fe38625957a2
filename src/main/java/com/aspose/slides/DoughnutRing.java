/*
 * Builds one doughnut ring as slice nodes plus optional data labels and optional leader lines,
 * then lays them out in two passes. The constructor turns point values into consecutive angular
 * slices. onApply gives slices and leaders the ring's state and gives each label its own computed
 * size. onApplyStyle then places the slices, then the labels relative to those slices, then the
 * leader lines routed from slice midpoints to label bounds.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class DoughnutRing extends AngleDistributor {
    private final PieDataLabel[] labels;
    private final ConnectorRouter2[] leaderLines;
    private final int[] leaderLabels;
    private final PieSlice2[] slices;
    private final int explosion;

    public DoughnutRing(double seriesStartAngle, int seriesExplosion, DataPoint[] points) {
        explosion = seriesExplosion;
        double total = sumValues(com.aspose.slides.ms.System.SystemArray2.asList(points));
        // A zero or negative total leaves every array empty, so the ring gets no children and has
        // nothing to place.
        if (total > 0) {
            slices = new PieSlice2[points.length];
            double start = seriesStartAngle;
            for (int i = 0; i < points.length; i++) {
                DataPoint baseSlice = points[i];
                // Each slice spans 360 times its share of the absolute value. For example, if the
                // total is 4, a start of 0 with values 1 and 3 gives slices covering 0 to 90 and
                // 90 to 360 degrees.
                double ratio = com.aspose.slides.ms.System.SystemMath.abs(baseSlice.getValue()) / total;
                double angle = 360.0d * ratio;
                PieSlice2 slice = new PieSlice2(baseSlice, start, angle, ratio, baseSlice.getValue());
                slices[i] = slice;
                start += angle;
            }

            distribute(total);

            List<PieDataLabel> labelList = new List<>();
            List<ConnectorRouter2> leaderList = new List<>();
            // Sized for one leader per point. Only the first leaderCount entries are meaningful,
            // and readers bound their loops by leaderLines.length, which equals that count.
            int[] leaderIdx = new int[points.length];
            int labelCount = 0;
            int leaderCount = 0;
            for (int i = 0; i < points.length; i++) {
                DataPoint point = points[i];
                PieSlice sl = slices[i];
                // A label needs a non-null, visible label on a slice with a positive fraction;
                // slices whose fraction is not positive get neither a label nor a leader.
                if (point.getLabel() != null
                        && point.getLabel().isVisible()
                        && sl.getFraction() > 0) {
                    labelList.addItem(new PieDataLabel(sl, point));
                    labelCount++;
                    if (point.getLabel().getDataLabelFormat().getShowLeaderLines()
                            || point.getSeriesWrapper().getSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines()) {
                        leaderList.addItem(new ConnectorRouter2(point));
                        // Stores the label's index in labelList, because labels and leaders are
                        // kept in separate arrays of different lengths.
                        leaderIdx[leaderCount++] = labelCount - 1;
                    }
                }
            }

            labels = labelList.toArray(new PieDataLabel[0]);
            leaderLines = leaderList.toArray(new ConnectorRouter2[0]);
            leaderLabels = leaderIdx;
        } else {
            leaderLabels = new int[0];
            labels = new PieDataLabel[0];
            slices = new PieSlice2[0];
            leaderLines = new ConnectorRouter2[0];
        }

        for (PieSlice2 slice : slices) {
            addChild(slice);
        }
        for (ConnectorRouter2 leader : leaderLines) {
            addChild(leader);
        }
        for (PieDataLabel label : labels) {
            addChild(label);
        }
    }

    @Override
    protected ChartElement[] getSegments() {
        return slices;
    }

    @Override
    protected void onApply(PointF sliceState) {
        for (PieSlice2 slice : slices) {
            slice.applyState(sliceState);
        }
        for (PieDataLabel label : labels) {
            label.applyState(label.computeLayoutSize());
        }
        for (ConnectorRouter2 leader : leaderLines) {
            leader.applyState(sliceState);
        }
    }

    @Override
    protected void onApplyStyle(PointF sliceState) {
        OffsetRectangleF bounds = ((OffsetRectangleF) sliceState);
        // Slices are placed first because label anchors come from slice geometry. Labels come
        // before leaders because positionLabels sets each leader's dirty flag before
        // positionLeaderLines checks it with resetFlags.
        positionSlices(bounds);
        positionLabels(bounds);
        positionLeaderLines();
    }

    private void positionSlices(OffsetRectangleF bounds) {
        for (PieSlice2 slice : slices) {
            // Only the outermost ring is exploded; inner rings get a negative explosion.
            if (explosion >= 0) {
                // A slice's own explosion overrides the ring's unless it is negative. With radius
                // 80 and 10 percent, alpha is 8.
                int sliceExplosion = slice.getExplosion2() < 0 ? explosion : slice.getExplosion2();
                double radius = slice.getRadius();
                double alpha = radius * (sliceExplosion / 100d);
                com.aspose.slides.internal.drawing2.PointD location = slice.findEdgePoint(alpha, bounds).copy();
                slice.setOffsetX(location.getX());
                slice.setOffsetY(location.getY());
            }

            slice.markUpdated();
        }
    }

    private void positionLabels(OffsetRectangleF outer) {
        com.aspose.slides.internal.drawing2.FloatRectangle plot = new com.aspose.slides.internal.drawing2.FloatRectangle(
                -outer.getOffsetX(),
                -outer.getOffsetY(),
                getOwnerOfType().getWidth2(),
                getOwnerOfType().getHeight2());
        // The cast requires the parent to be a DoughnutLayout. A zero hole selects pie-style
        // positions; otherwise every label anchors at its slice midpoint.
        boolean layoutPies = ((DoughnutLayout) getParent()).getHoleSize() == 0;
        for (int i = 0; i < labels.length; i++) {
            PieDataLabel label = labels[i];
            PieSlice2 slice = label.getChartLabel();
            com.aspose.slides.internal.drawing2.PointD anchor = new com.aspose.slides.internal.drawing2.PointD();
            if (layoutPies) {
                // getExplosion3 holds the ring's inner radius, so actualRadius is the ring
                // thickness. With radius 80 and inner radius 0, case 4 anchors at 76.8 and the
                // default case at 83.2.
                double actualRadius = slice.getRadius() - slice.getExplosion3();
                switch (label.getEffectivePosition()) {
                    case 2:
                        slice.getMidPoint().copyTo(anchor);
                        break;
                    case 4:
                        slice.getLabelPosition(
                                label.getBounds().getSize(),
                                slice.getExplosion3() + actualRadius * 0.96d).copyTo(anchor);
                        break;
                    default:
                        slice.getOffsetPoint(
                                label.getBounds().getSize(),
                                slice.getExplosion3() + actualRadius * 1.04d).copyTo(anchor);
                        break;
                }
            } else {
                slice.getMidPoint().copyTo(anchor);
            }

            com.aspose.slides.internal.drawing2.PointD location = label.toLocalPoint(anchor.copy(), plot.copy()).copy();
            label.setOffsetX(location.getX());
            label.setOffsetY(location.getY());
            label.markUpdated();
            // leaderLines may be shorter than labels, so the leader belonging to this label is
            // looked up. A leader line is flagged only when its label has a non-zero size.
            for (int j = 0; j < leaderLines.length; j++) {
                if (leaderLabels[j] == i) {
                    leaderLines[j].setDirty(label.getWidth() != 0 || label.getHeight() != 0);
                }
            }
        }
    }

    private void positionLeaderLines() {
        for (int i = 0; i < leaderLines.length; i++) {
            ConnectorRouter2 leader = leaderLines[i];
            // Only leaders flagged in positionLabels are rerouted from the slice midpoint to the
            // label bounds, and the routing result becomes the new dirty flag. Every leader is
            // marked updated either way.
            if (leader.resetFlags()) {
                PieDataLabel label = labels[leaderLabels[i]];
                com.aspose.slides.internal.drawing2.PointD anchor = label.getChartLabel().getMidPoint();
                com.aspose.slides.internal.drawing2.PointD[] pts = {anchor};
                leader.setDirty(leader.tryRoute(label.getBounds().copy(), pts, label.getAnchorPoints()));
            }

            leader.markUpdated();
        }
    }

    @Override
    void onDetach() {
        // Detaching cascades to every child slice, leader and label.
        for (SceneNode child : getChildrenArray()) {
            child.onDetach();
        }
    }
}
