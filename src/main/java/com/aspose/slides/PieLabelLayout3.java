/*
 * Lays out a pie chart's slices, data labels and leader lines. The constructor turns the data
 * values into consecutive angular slices and records the largest explosion. It also picks the
 * points whose labels are drawn and which of those get a leader line, then adds all of them as
 * children. onApply sizes the slices to a radius reduced for that explosion and sizes each label
 * from its content. onApplyStyle then positions the slices, places the labels (inside their slice
 * when one fits, otherwise outside, followed by overlap spreading) and reroutes leader lines, in
 * that order, because each step reads the geometry the previous one set. layoutSelf detaches every
 * child once layout is done.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Comparator;
import java.util.Iterator;

class PieLabelLayout3 extends AngleDistributor {
    /**
     * Largest explosion percentage taken into account; it shrinks the pie radius in onApply and
     * shifts slices in positionSectors. It keeps its default of 0 when the value sum is not
     * positive, because the constructor's local variable of the same name shadows it.
     */
    private int maxExplosion;

    /**
     * Labels that are drawn, in data point order; leaderLabels holds indexes into this array.
     */
    private final PieDataLabel[] labelledSlices;

    /**
     * Only labels whose own format, or their series' default label format, shows leader lines get
     * an entry here, so its length can be smaller than labelledSlices.
     */
    private final ConnectorRouter2[] leaderLines;

    // The index in labelledSlices of the label that each leader line belongs to.
    private final int[] leaderLabels;

    /**
     * One slice per data point in input order, or empty when the value sum is not positive.
     */
    private final PieSlice[] sectors;

    public final PieSlice[] getSectors() {
        return sectors;
    }

    /**
     * Example: startAngle 90 and values 1, 1, 2 with a sum of 4 give sweeps of 90, 90 and 180
     * degrees, starting at 90, 180 and 270.
     */
    public PieLabelLayout3(double startAngle, int explosion, DataPoint[] dataPoints) {
        double sum = sumValues(SystemArray2.asList(dataPoints));

        // A non-positive sum leaves every array empty, so nothing is drawn and no children are
        // added.
        if (sum > 0) {
            sectors = new PieSlice[dataPoints.length];

            int maxExplosion = -1;
            boolean allDataPointsHaveExplosion = true;

            for (int i = 0; i < dataPoints.length; i++) {
                // An explosion of -1 means none is set on the point; one such point makes the
                // explosion argument take part in the maximum.
                if (dataPoints[i].getDataPoint() != null && dataPoints[i].getDataPoint().getExplosion() != -1) {
                    maxExplosion = SystemMath.max(dataPoints[i].getDataPoint().getExplosion(), maxExplosion);
                } else {
                    allDataPointsHaveExplosion = false;
                }

                DataPoint dataPoint = dataPoints[i];
                // The portion uses the absolute value, so a negative value is drawn by its size,
                // while the slice keeps the signed value.
                double segmentPortion = SystemMath.abs(dataPoint.getValue()) / sum;
                double segmentAngle = segmentPortion * 360;

                PieSlice sectorView = new PieSlice(dataPoint, startAngle, segmentAngle, segmentPortion, dataPoint
                        .getValue());

                sectors[i] = sectorView;
                startAngle += segmentAngle;
            }

            // Example: point explosions 10 and 25, one point without one, and an argument of 5
            // give max(25, 5) = 25; when every point has its own value the argument is ignored.
            this.maxExplosion = allDataPointsHaveExplosion ? maxExplosion : SystemMath.max(maxExplosion, explosion);

            distribute(sum);

            List<PieDataLabel> labelledDataPointsList = new List<PieDataLabel>();
            List<ConnectorRouter2> leaderLinesList = new List<ConnectorRouter2>();
            // Sized to the data point count, the upper bound on leader lines; leaderLineOf only
            // reads the first leaderLines.length entries, so the rest stay unused.
            int[] leaderIdx = new int[dataPoints.length];

            for (int i = 0; i < dataPoints.length; i++) {
                DataPoint dataPoint = dataPoints[i];
                PieSlice pieSlice = sectors[i];

                if (dataPoint.getLabel() == null) {
                    continue;
                }

                if (!dataPoint.getLabel().isVisible()) {
                    continue;
                }

                // A zero-valued slice gets a label only when the chart's display-blanks setting is
                // nonzero.
                if (pieSlice.getValue() != 0 || dataPoint.getSeriesInfo().getChart()
                        .getDisplayBlanksAs() != 0) {
                    labelledDataPointsList.addItem(new PieDataLabel(pieSlice, dataPoint));

                    IDataLabelFormat v = dataPoint.getLabel().getDataLabelFormat();
                    boolean isLeaderLinesVisible = v.getShowLeaderLines();
                    if (isLeaderLinesVisible || dataPoint.getSeriesInfo().getSeries().getLabels()
                            .getDefaultDataLabelFormat().getShowLeaderLines()) {
                        // The index of the label just added is stored at the slot the new leader
                        // line will take, so leaderLabels[j] names the label of leaderLines[j].
                        leaderIdx[leaderLinesList.size()] = labelledDataPointsList.size() - 1;
                        leaderLinesList.addItem(new ConnectorRouter2(dataPoint));
                    }
                }
            }

            labelledSlices = labelledDataPointsList.toArray(new PieDataLabel[0]);
            leaderLines = leaderLinesList.toArray(new ConnectorRouter2[0]);
            leaderLabels = leaderIdx;
        } else {
            leaderLabels = new int[0];
            labelledSlices = new PieDataLabel[0];
            sectors = new PieSlice[0];
            leaderLines = new ConnectorRouter2[0];
        }

        // Children are added in the order slices, leader lines, labels.
        for (PieSlice pieSlice : sectors) {
            addChild(pieSlice);
        }

        for (ConnectorRouter2 connectorRouter : leaderLines) {
            addChild(connectorRouter);
        }

        for (PieDataLabel pieDataLabel : labelledSlices) {
            addChild(pieDataLabel);
        }
    }

    @Override
    protected ChartElement[] getSegments() {
        return sectors;
    }

    @Override
    protected void onApply(PointF pos)
    {
        // The argument must be an OffsetRectangleF; any other type fails the cast.
        OffsetRectangleF bounds = (OffsetRectangleF) pos;
        float r = bounds.getWidth() / 2.0F;

        // Example: width 200 gives r = 100; with maxExplosion 25, r becomes 100 / 1.25 = 80, a
        // 160-wide square, leaving 20 on each side for exploded slices.
        if (maxExplosion > 0) {
            r /= 1.0F + maxExplosion / 100.0F;
        }

        r = r * 2.0F;
        // A square of the reduced diameter; the height of the bounds is not used.
        OffsetRectangleF effectiveBounds = bounds.withSize(r, r);


        for (PieSlice sectorView : sectors) {
            sectorView.applyState(effectiveBounds);
        }

        for (PieDataLabel labelledSlice : labelledSlices) {
            labelledSlice.applyState(labelledSlice.computeLayoutSize());
        }

        // Leader lines get the full, unreduced rectangle.
        for (ConnectorRouter2 leaderLineView : leaderLines) {
            leaderLineView.applyState(pos);
        }
    }


    @Override
    protected void onApplyStyle(PointF bounds)
    {
        // positionSectors must run first: label placement reads slice centers, radii and paths,
        // and leader lines are routed between placed labels and slices.
        OffsetRectangleF effectiveBounds = (OffsetRectangleF) bounds;

        positionSectors(effectiveBounds);
        placeLabels(effectiveBounds);
        adjustLeaderLines();
    }

    @Override
    protected void layoutSelf() {
        // layout is finished: detach all children
        for (SceneNode sceneNode : getChildrenArray()) {
            sceneNode.onDetach();
        }
    }

    /**
     * With any explosion each slice is first centered, then moved back by its own explosion
     * relative to the maximum.
     */
    private void positionSectors(OffsetRectangleF pos) {
        for (PieSlice sector : sectors) {
            // The slice center is put on a circle of radius (layoutRadius - sliceRadius) around
            // the area center along the mid angle; e.g. width 200 and slice radius 80 move it 20
            // from (100, 100).
            if (maxExplosion > 0) {
                // move to center
                PointD center = new PointD(pos.getWidth() / 2.0F, pos.getHeight() / 2.0F);
                float layoutRadius = pos.getWidth() / 2.0F;
                PointD offset = GeometryUtils.pointOnCircle(sector.getMidAngle(),  (layoutRadius - sector.getRadius()), PointD.EMPTY.copy()).copy();
                PointD slicePos = GeometryUtils.offsetPoint(center.copy(), offset.getX(), offset.getY()).copy();
                // Half the slice element's size is subtracted so the offset places the element's
                // center, not its corner, at slicePos.
                PointD slicePivot = new PointD(sector.getWidth2() / 2.0F, sector.getHeight2() / 2.0F);
                sector.setOffsetX(slicePos.getX() - slicePivot.getX());
                sector.setOffsetY(slicePos.getY() - slicePivot.getY());
            }

            if (sector.getExplosion2() >= 0) {
                // Example: maxExplosion 25 and a slice explosion of 10 give -0.15, so
                // findEdgePoint gets a distance of -0.15 times the radius; a slice at the maximum
                // gets distance 0.
                double explosion = (sector.getExplosion2() - maxExplosion) / 100.0;
                PointD offset = sector.findEdgePoint(sector.getRadius() * explosion,  pos).copy();
                sector.setOffsetX(sector.getOffsetX() + offset.getX());
                sector.setOffsetY(sector.getOffsetY() + offset.getY());
            }

            sector.markUpdated();
        }
    }

    private void placeLabels(OffsetRectangleF pos) {
        List<PieDataLabel> overlappingLabelsList = new List<PieDataLabel>();
        // The owner's full size, placed at minus this element's offset, so the area is in this
        // element's coordinates yet covers the owner.
        FloatRectangle workingArea = new FloatRectangle(
                -pos.getOffsetX(),
                -pos.getOffsetY(),
                getOwnerOfType().getWidth2(),
                getOwnerOfType().getHeight2());

        for (int i = 0; i < labelledSlices.length; i++) {
            PieDataLabel pieDataLabelView = labelledSlices[i];
            PieSlice sectorView = pieDataLabelView.getSliceView();
            PointD pos2 = new PointD();

            // Inside end uses 0.96 of the radius and outside end 1.04; outside-end labels always
            // join overlap resolving and get their leader line enabled.
            switch (pieDataLabelView.getEffectivePosition()) {
                case 2: // center
                    sectorView.getPointAt(sectorView.getRadius() / 2).copyTo(pos2);
                    break;
                case 4: // inside end
                    sectorView.getLabelPosition(pieDataLabelView.getBounds().getSize(), pieDataLabelView.getSliceView().getRadius() * 0.96).copyTo(pos2);
                    break;
                case 6: // outside end
                    sectorView.getOffsetPoint(pieDataLabelView.getBounds().getSize(), pieDataLabelView.getSliceView().getRadius() * 1.04).copyTo(pos2);

                    overlappingLabelsList.addItem(pieDataLabelView);
                    pieDataLabelView.setLeaderLineEnabled(true);
                    break;
                // Every other position code searches for a place inside the slice first.
                default:

                    // Single-element array used as an out parameter, holding the found point on
                    // return.
                    PointD[] ptOut = new PointD[]{pos2};
                    if (!tryAlternatePosition(pieDataLabelView,  ptOut, workingArea.copy())) {

                        // no position inside the slice was found: the label takes part in overlap resolving
                        overlappingLabelsList.addItem(pieDataLabelView);
                        pos2 = ptOut[0];

                        // Only some labels get a leader line, so the label's own one is looked up.
                        if (leaderLineOf(i) != null) {
                            leaderLineOf(i).setDirty(true);
                        }
                    } else
                        pos2 = ptOut[0];

                    break;
            }

            // Clamping may shift the label. A nonzero shift then marks its leader line for
            // rerouting and enables it.
            // The slice points are absolute (with the chart's place on the slide); the label's
            // offset and the working area are in this element's coordinates.
            pos2 = pieDataLabelView.toLocalPoint(GeometryUtils.offsetPoint(pos2.copy(), -getAbsoluteX(), -getAbsoluteY()), workingArea.copy()).copy() ;
            pieDataLabelView.setOffsetX(pos2.getX());
            pieDataLabelView.setOffsetY(pos2.getY());
            pieDataLabelView.markUpdated();

            if (leaderLineOf(i) != null) {
                if (pieDataLabelView.getOffsetX2() != 0 || pieDataLabelView.getOffsetY2() != 0) {
                    leaderLineOf(i).setDirty(true);
                    pieDataLabelView.setLeaderLineEnabled(true);
                }
            }
        }

        // Overlaps are resolved only after every label has its first position, because grouping
        // compares all of them.
        resolveOverlaps(overlappingLabelsList, workingArea.copy());
    }

    /**
     * Linear search through leaderLabels; returns null for a label without a leader line.
     */
    private ConnectorRouter2 leaderLineOf(int labelIndex) {
        for (int j = 0; j < leaderLines.length; j++) {
            if (leaderLabels[j] == labelIndex) {
                return leaderLines[j];
            }
        }
        return null;
    }

    /**
     * Only lines for which resetFlags reports true are rerouted; every line is marked updated
     * either way.
     */
    private void adjustLeaderLines() {
        for (int i = 0; i < leaderLines.length; i++) {
            ConnectorRouter2 leaderLineView = leaderLines[i];
            if (leaderLineView.resetFlags()) {
                PieDataLabel associatedLabel = labelledSlices[leaderLabels[i]];
                PieSlice associatedSector = associatedLabel.getSliceView();
                // Half a unit beyond the radius, so the line ends just outside the slice edge.
                double searchRadius = associatedSector.getRadius() + 0.5;
                PieDataLabel finalAssociatedLabel = associatedLabel;
                PointD[] ptEnd = new PointD[]{associatedSector.getPointAt(searchRadius)};
                PointD ptStart = new PointD();
                PointD ptEnd2 = new PointD();
                PointD[] _ptStart = new PointD[]{ptStart};
                PointD[] _ptEnd = new PointD[]{ptEnd2};
                // routeBetween writes the chosen start and end points into the two single-element
                // arrays.
                boolean res = leaderLineView.routeBetween(finalAssociatedLabel.getBounds(), ptEnd, finalAssociatedLabel.getAnchorPoints(), true, _ptStart, _ptEnd);
                ptStart = _ptStart[0];
                ptEnd2 = _ptEnd[0];
                if (res) {
                    // The line stays dirty only when the routed segment misses the slice circle; a
                    // failed route clears it.
                    boolean fCrossIntersect = !GeometryUtils.segmentIntersectsCircle(
                            ptStart.copy(),
                            ptEnd2.copy(),
                            associatedSector.getCenter().copy(),
                            associatedSector.getRadius());
                    leaderLineView.setDirty(fCrossIntersect);
                } else {
                    leaderLineView.setDirty(false);
                }
            }

            leaderLineView.markUpdated();
        }
    }

    /**
     * Tries the slice path scaled by 0.98, then unscaled; if the label fits in neither, the
     * outside position is written to ptOut[0] and false is returned.
     */
    private static boolean tryAlternatePosition(PieDataLabel pieDataLabel, PointD[] ptOut, FloatRectangle workingArea) {
        PieSlice sectorView = pieDataLabel.getSliceView();
        Geometry2DPath pathLabel = pieDataLabel.getLabelPath();

        // first, search inside the slice path scaled by 0.98
        if (!searchPosition(pathLabel, sectorView, sectorView.getPath(0.98, 0.98), ptOut)) {

            // then search inside the unscaled slice path
            if (!searchPosition(pathLabel, sectorView, pieDataLabel.getSliceView().getPath(1, 1), ptOut)) {
                // no position inside the slice, place the label outside of it
                findOutsidePosition(pieDataLabel, pathLabel, sectorView, pieDataLabel.getSliceView().getPath(1.02, 1)).copyTo(ptOut[0]);
                return false;
            }
        }
        return true;
    }

    /**
     * For each angle step away from the mid angle (outer loop), every distance from 0.99 down to
     * just above 0.2 of the radius is tried on both sides. Example: a 30-degree sweep tests
     * offsets 0 to 14 degrees; a 90-degree sweep is capped at 45, giving 0 to 22, each with about
     * 79 distances.
     */
    private static boolean searchPosition(Geometry2DPath pathLabel, PieSlice sectorView, Geometry2DPath pathSector, PointD[] ptOut) {
        double angleDelta = 1.0;
        double distanceDelta = 0.01;
        double maxSearchAngle = sectorView.getSweepAngle() <= 45 ? sectorView.getSweepAngle() : 45;

        // With a zero sweep no candidate is tried, so false is returned with this point; after a
        // failed search ptOut[0] holds the last candidate tried.
        PointD.EMPTY.copyTo(ptOut[0]);
        SizeF szLabel = new SizeF(pathLabel.getWidth(), pathLabel.getHeight());
        PointD center = sectorView.getCenter().copy();

        for (double deltaAngle = 0; deltaAngle < maxSearchAngle / 2; deltaAngle += angleDelta) {
            for (double distance = 0.99; distance > 0.2; distance -= distanceDelta) {
                double r = sectorView.getRadius() * distance;

                getPointOnArc(center.copy(), sectorView.getMidAngle() + deltaAngle, r, szLabel.copy())
                        .copyTo(ptOut[0]);

                pathLabel.setCenter(ptOut[0].copy());
                if (pathLabel.isContainedIn(pathSector)) {
                    return true;
                }

                if (deltaAngle > 0) // at deltaAngle 0 both directions give the same point
                {
                    getPointOnArc(center.copy(), sectorView.getMidAngle() - deltaAngle, r,  szLabel.copy())
                            .copyTo(ptOut[0]);
                    pathLabel.setCenter(ptOut[0].copy());
                    if (pathLabel.isContainedIn(pathSector)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Uses the slice edge point on the mid angle. The label is tried centered half its height
     * below it, half its width left, half its height above and half its width right. The first
     * placement with no vertex inside 0.98 of the radius wins.
     */
    private static PointD findOutsidePosition(PieDataLabel pieDataLabelView, Geometry2DPath pathLabel, PieSlice sectorView, Geometry2DPath pathSector) {
        PointD bestPos = PointD.EMPTY.copy();
        PointD dataLabelPos = sectorView.getCenter().copy();
        PointD position = GeometryUtils.pointOnCircle(sectorView.getMidAngle(), sectorView.getRadius(),
                dataLabelPos.copy()).copy();

        // try the four positions around the edge point of the slice
        Geometry2DPath pathLabelRotated;
        pathLabelRotated = pieDataLabelView.getLabelPath();
        pathLabelRotated.setCenter(new PointD(position.getX(), (position.getY() + pathLabelRotated.getHeight() / 2)));
        if (!overlapsAny(pathLabelRotated, sectorView.getCenter().copy(), sectorView.getRadius() * 0.98F)) {
            return pathLabelRotated.getCenter();
        }

        pathLabelRotated.setCenter(new PointD((position.getX() - (pathLabelRotated.getWidth() / 2)), (position.getY() + (0 / 2.0f))));
        if (!overlapsAny(pathLabelRotated, sectorView.getCenter().copy(), sectorView.getRadius() * 0.98F)) {
            return pathLabelRotated.getCenter();
        }

        pathLabelRotated.setCenter(new PointD((position.getX() + (0 / 2.0f)), (position.getY() - (pathLabelRotated.getHeight() / 2))));
        if (!overlapsAny(pathLabelRotated, sectorView.getCenter().copy(), sectorView.getRadius() * 0.98F)) {
            return pathLabelRotated.getCenter();
        }

        pathLabelRotated.setCenter(new PointD((position.getX() + (pathLabelRotated.getWidth() / 2)), (position.getY() + (0 / 2.0f))));
        if (!overlapsAny(pathLabelRotated, sectorView.getCenter().copy(), sectorView.getRadius() * 0.98F)) {
            return pathLabelRotated.getCenter();
        }

        // move the label outwards along the mid angle until it is disjoint from the slice
        SizeF szLabelOriginal = new SizeF(pathLabel.getWidth(), pathLabel.getHeight());
        pathLabel.setCenter(position.copy());
        double distanceDelta = 0.01;
        // Steps of 0.01 radius from 1.02 (compact) or 1.04 up to below 1.5; if the label never
        // becomes disjoint from the slice, the last step, near 1.49, is returned.
        for (double distance = pieDataLabelView.isCompact() ? 1.02 : 1.04; distance < 1.5; distance += distanceDelta) {
            // position the text region center to borderArcPoint position
            PointD borderArcPoint = getPointOnArc(dataLabelPos.copy(), sectorView.getMidAngle(), sectorView.getRadius() * distance, szLabelOriginal.copy());
            borderArcPoint.copyTo(bestPos);
            pathLabel.setCenter(bestPos.copy());
            if (pathLabel.isDisjointFrom(pathSector)) {
                break;
            }
        }

        return bestPos;
    }

    /**
     * Returns the point at distance r along the angle, shifted by cos times half the width and sin
     * times half the height. Example: width 40 and height 20 give a shift of (20, 0) at 0 degrees
     * and about (0, 10) at 90.
     */
    private static PointD getPointOnArc(PointD center, double angle, double r, SizeF size) {
        PointD borderArcPoint = GeometryUtils.pointOnCircle(angle, r, center.copy()).copy();
        double RadRAD = Math.PI / 180;
        double rectAngle = angle;
        double radInner = rectAngle * RadRAD;
        double cs = SystemMath.cos(radInner);
        double offPointX = cs * size.getWidth() / 2;
        double sn = SystemMath.sin(radInner);
        double offPointY = sn * size.getHeight() / 2;

        return GeometryUtils.offsetPoint(borderArcPoint.copy(), (float) offPointX, (float) offPointY);
    }

    /**
     * Each round spreads every group and regroups; it stops when each label is alone in its group
     * or after 50 rounds. An empty list does nothing.
     */
    private static void resolveOverlaps(List<PieDataLabel> overlappingDataLabelsList, FloatRectangle layoutRect) {
        if (overlappingDataLabelsList.size() > 0) {
            List<List<PieDataLabel>> groups = groupLabelsByOverlap(overlappingDataLabelsList);

            // regroup until every label forms its own group, at most 50 times
            for (int iterationNo = 0;
                 groups.size() != overlappingDataLabelsList.size() && iterationNo < 50;
                 iterationNo++, groups = groupLabelsByOverlap(overlappingDataLabelsList))
            {
                Iterator<List<PieDataLabel>> groupIterator = groups.iterator();
                try {
                    while (groupIterator.hasNext()) {
                        List<PieDataLabel> overlappingDataLabels = groupIterator.next();
                        spreadLabels(layoutRect.copy(), overlappingDataLabels);
                    }
                } finally {
                    // Iterators are disposed only when they implement IDisposable.
                    if (TypeCasts.is(groupIterator, IDisposable.class)) {
                        ((IDisposable) groupIterator).dispose();
                    }
                }
            }
        }
    }

    /**
     * Labels arrive sorted by angle. Example: with 5 labels the middle one (index 2) gets offset
     * 0, indexes 1 and 0 get -1, and indexes 3 and 4 get +1. With 4 labels, indexes 1 and 0 get -1
     * and indexes 2 and 3 get +1. Fixed labels are skipped.
     */
    private static void spreadLabels(FloatRectangle array, List<PieDataLabel> overlappingDataLabels) {
        boolean case2 = overlappingDataLabels.size() % 2 > 0;
        int bestAngleIndex = case2 ? overlappingDataLabels.size() / 2 : overlappingDataLabels.size() / 2 - 1;

        // place the first half of the labels with a negative offset
        for (int i = bestAngleIndex; i >= 0; i--) {
            PieDataLabel pieDataLabel = overlappingDataLabels.get_Item(i);
            if (!pieDataLabel.isFixed()) {
                if (i == bestAngleIndex && case2 || overlappingDataLabels.size() == 1) {
                    placeLabelAt(pieDataLabel, overlappingDataLabels, array.copy(), 0);
                } else {
                    placeLabelAt(pieDataLabel, overlappingDataLabels, array.copy(), -1);
                }
            }
        }

        // place the remaining labels with a positive offset
        for (int i = bestAngleIndex + 1; i < overlappingDataLabels.size(); i++) {
            PieDataLabel pieDataLabel = overlappingDataLabels.get_Item(i);
            if (!pieDataLabel.isFixed()) {
                placeLabelAt(pieDataLabel, overlappingDataLabels, array.copy(), 1);
            }
        }
    }

    /**
     * Each label goes into the last existing group whose paths it touches within a tolerance of
     * one eighth of its font height (2 for height 16), or starts a new group. Groups are never
     * merged with each other.
     */
    private static List<List<PieDataLabel>> groupLabelsByOverlap(List<PieDataLabel> overlappingDataLabels) {
        List<List<PieDataLabel>> result = new List<List<PieDataLabel>>();
        List<List<Geometry2DPath>> bounds = new List<List<Geometry2DPath>>();
        Iterator<PieDataLabel> labelIterator = overlappingDataLabels.iterator();
        try {
            while (labelIterator.hasNext()) {
                PieDataLabel pieDataLabel = labelIterator.next();
                List<Geometry2DPath> boundsCurrent = new List<Geometry2DPath>();

                // labels with leader lines or a solid fill use the whole label path,
                // other labels use the paths of their text lines
                if (pieDataLabel.getDataPoint().getLabel().getDataLabelFormat().getShowLeaderLines() || pieDataLabel
                        .getDataPoint().getLabel().getDataLabelFormat().getFormat().getFill()
                        .getFillType() == 1) {
                    boundsCurrent.addItem(pieDataLabel.getLabelPath());
                } else {
                    // one path per text line
                    FloatRectangle[] fullText = pieDataLabel.getPathPoints();

                    for (int i = 0; i < fullText.length; i++) {
                        Geometry2DPath labelLine = new Geometry2DPath(fullText[i].copy());
                        // Each text line path is centered on the label's x, and line i is centered
                        // at textTop + h * i + h / 2; for h = 12 that is 6 and 18 below the top.
                        labelLine.setCenter(new PointD(pieDataLabel.getCenter().getX(), pieDataLabel
                                .getTextTop() + fullText[i].getHeight() * i + fullText[i].getHeight() / 2));
                        boundsCurrent.addItem(labelLine);
                    }
                }

                int pathHits = -1;

                // try to find intersection between path existing 'groups' and path for current label
                for (int groupIndex = 0; groupIndex < result.size(); groupIndex++) {
                    Iterator<Geometry2DPath> pathIterator = boundsCurrent.iterator();
                    try {
                        while (pathIterator.hasNext()) {
                            Geometry2DPath geometry2DPath = pathIterator.next();
                            if (geometry2DPath.intersectsAny(bounds.get_Item(groupIndex), pieDataLabel.getDataPoint().getDataLabelLayout()
                                    .getFont().getFontHeight() * 0.125f)) {
                                pathHits = groupIndex;
                                break;
                            }
                        }
                    } finally {
                        if (TypeCasts.is(pathIterator, IDisposable.class)) {
                            ((IDisposable) pathIterator).dispose();
                        }
                    }
                }

                // new path group should be created
                if (pathHits == -1) {
                    pathHits = result.size();
                    result.addItem(new List<PieDataLabel>());
                    bounds.addItem(new List<Geometry2DPath>());
                }

                // append path and item to group
                result.get_Item(pathHits).addItem(pieDataLabel);

                // add to group path for current object
                Iterator<Geometry2DPath> appendIterator = boundsCurrent.iterator();
                try {
                    while (appendIterator.hasNext()) {
                        Geometry2DPath geometry2DPath = appendIterator.next();
                        bounds.get_Item(pathHits).addItem(geometry2DPath);
                    }
                } finally {
                    if (TypeCasts.is(appendIterator, IDisposable.class)) {
                        ((IDisposable) appendIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeCasts.is(labelIterator, IDisposable.class)) {
                ((IDisposable) labelIterator).dispose();
            }
        }

        // sort groups with more than one label by angle, starting opposite the largest empty gap
        for (int groupIndex = 0; groupIndex < result.size(); groupIndex++) {
            List<PieDataLabel> group = result.get_Item(groupIndex);
            // First sorted by raw mid angle, then the widest angular gap between neighbours,
            // including the wrap from the last to the first, is found. Example: mid angles 10, 50
            // and 300 give a wrap gap of 70 and a 250 gap centered at 175. The reference becomes
            // 355, giving the order 300, 10, 50.
            if (group.size() > 1)
            {
                group.sort(new AngleComparator(Double.NaN));
                double delta = group.get_Item(0).getSliceView().getMidAngle() - group.get_Item(group.size() - 1)
                        .getSliceView().getMidAngle();
                double emptyAreaAngleSize = delta < 0 ? delta + 360 : 0;
                double emptyAreaAngleCenter = group.get_Item(0).getSliceView().getMidAngle();
                double emptyAreaMaxSpaceCenterAngle =
                        group.get_Item(group.size() - 1).getSliceView().getMidAngle() + emptyAreaAngleSize / 2;
                double prevAngle = emptyAreaAngleCenter;
                for (int i = 1; i < group.size(); i++) {
                    double currentAngle = group.get_Item(i).getSliceView().getMidAngle() % 360;
                    delta = currentAngle - prevAngle;
                    if (delta > emptyAreaAngleSize) {
                        emptyAreaAngleSize = delta;
                        emptyAreaMaxSpaceCenterAngle = prevAngle + delta / 2;
                    }
                    prevAngle = currentAngle;
                }
                group.sort(new AngleComparator((emptyAreaMaxSpaceCenterAngle + 180) % 360));
            }
        }

        return result;
    }

    /**
     * Example: font height 16 gives 4 for both text values; with a label distance of 60 the offset
     * is 64 and angleDelta = atan(4 / 64) ≈ 3.58 degrees, subtracted for -1 and added for +1.
     */
    private static void placeLabelAt(PieDataLabel label, List<PieDataLabel> overlappingLabels, FloatRectangle layoutRect, int offsetDirection) {
        Debug.assertTrue(label != null);

        // a single remaining label that does not overlap its slice circle is left in place
        if (overlappingLabels.size() == 1 &&
                !overlapsAny(label.getLabelPath(), label.getSliceView().getCenter().copy(), label.getSliceView().getRadius()))
            return;

        double textHeight = label.getDataPoint().getDataLabelLayout().getFont().getFontHeight() / 4;
        double textWidth = label.getDataPoint().getDataLabelLayout().getFont().getFontHeight() / 4;

        double labelOffset = label.getLabelDistance() + textHeight;
        double angleDelta = (offsetDirection == 0 ? 0 : SystemMath.atan(textWidth / labelOffset) * 180 / Math.PI);
        double angle = ((offsetDirection == -1) ? label.getAngle() - angleDelta :
                label.getAngle() + angleDelta);

        // The slice center in the label's own coordinates, those of the layout rectangle.
        PointD center = GeometryUtils.offsetPoint(label.getSliceView().getCenter().copy(),
                label.getOffsetX() - label.getAbsoluteX(), label.getOffsetY() - label.getAbsoluteY());
        PointD pointNew = GeometryUtils
                .pointOnCircle(angle % 360, labelOffset, center.copy()).copy();

        // correct position. Decrease distance of the label, if offset places it outside the layout rectangle
        PointD ptLabelTopLeft = new PointD(pointNew.getX() - label.getWidth2() / 2,
                pointNew.getY() - label.getHeight2() / 2);

        if (ptLabelTopLeft.getX() < layoutRect.getX() || ptLabelTopLeft.getY() < layoutRect.getY() ||
                ptLabelTopLeft.getX() + label.getWidth2() > layoutRect.getX() + layoutRect.getWidth() ||
                ptLabelTopLeft.getY() + label.getHeight2() > layoutRect.getY() + layoutRect.getHeight()) {
            // A label box outside the layout rectangle is retried at the bare label distance; that
            // second point is not checked again.
            pointNew = GeometryUtils
                    .pointOnCircle(angle % 360, label.getLabelDistance(), center.copy()).copy();
            ptLabelTopLeft = new PointD(pointNew.getX() - label.getWidth2() / 2,
                    pointNew.getY() - label.getHeight2() / 2);
        }

        label.setOffsetX(ptLabelTopLeft.getX());
        label.setOffsetY(ptLabelTopLeft.getY());
    }

    /**
     * Only the path's vertices are tested, each strictly inside the circle; a path whose vertices
     * all lie outside counts as not overlapping.
     */
    protected static boolean overlapsAny(Geometry2DPath pathUnderTest, PointD pointCircleCenter, double circleRadius) {
        for (PointD point : pathUnderTest.getPoints()) {
            // squared distance to the circle center
            double diffX = pointCircleCenter.getX() - point.getX();
            double diffY = pointCircleCenter.getY() - point.getY();
            if ((diffX * diffX) + (diffY * diffY) < (circleRadius * circleRadius))
                return true;
        }
        return false;
    }

    /**
     * With a NaN reference it orders labels by ascending mid angle. Otherwise it orders by the
     * negated difference from the reference, wrapped once into the range -180 to 180.
     */
    private static class AngleComparator implements Comparator {
        private final double referenceAngle;

        public AngleComparator(double referenceAngle) {
            this.referenceAngle = referenceAngle;
        }

        public final int compareByAngle(PieDataLabel a, PieDataLabel b) {
            double ca = angleDistance(a);
            double cb = angleDistance(b);
            if (ca > cb)
                return 1;
            if (ca < cb)
                return -1;
            return 0;
        }

        private double angleDistance(PieDataLabel gson) {
            if (DoubleHelper.isNaN(referenceAngle))
                return gson.getSliceView().getMidAngle();
            double direction = referenceAngle - gson.getSliceView().getMidAngle();
            // One wrap only; differences of exactly 180 or -180 are kept as they are.
            if (direction > 180.0D)
                direction -= 360.0D;
            if (direction < -180.0D)
                direction += 360.0D;
            return -direction;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareByAngle((PieDataLabel) o1, (PieDataLabel) o2);
        }
    }
}
