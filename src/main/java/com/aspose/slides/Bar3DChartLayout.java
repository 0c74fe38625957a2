/*
 * Lays out three kinds of 3-D horizontal bar chart: clustered, stacked and 100% stacked. Each
 * non-empty data point becomes a rectangle on the series wall, which is handed with a depth and a
 * Z alignment to the point's own draw method, and a label anchor is recorded for it. All three
 * derive bar thickness, depth and gap sizes the same way, from the series wall, the chart's 3-D
 * rotation and the first series' group gap settings. The stacked variants collect each category's
 * segments in a list sorted by right edge and then draw them in an order chosen by the Y rotation.
 * Labels are placed in one shared pass after every bar is drawn.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Holds only static routines and keeps no state between calls; each layout method builds its own
 * label list and hands it to placeLabels at the end.
 */
class Bar3DChartLayout {
    /**
     * Draws one bar per series in each category band, side by side. x is the left edge every bar
     * grows from, zeroScale is the axis value at that edge, and slotCount is the number of
     * category bands, which must be positive because the band height divides by it.
     */
    static void layoutClusteredBar3D(ChartAxisModel layout, float x, double zeroScale, int slotCount) {
        if (layout.getPrimaryAxis().getAxis().getCategoryAxisType() == CategoryAxisType.Date)
            throw new NotImplementedException("Not Implemented rendering date or time for 3-D Clustered Bar");

        List<ChartSeriesWrapper> activeSeries = layout.getAllSeries();
        int seriesCount = activeSeries.size();
        AxisRenderer xAxisPrimary = layout.getPrimaryAxis();
        AxisRenderer yAxisPrimary = layout.getPrimaryCrossAxis();

        List<PlacedLabel> labelList = new List<PlacedLabel>();

        // Each category gets an equal share of the wall height; a wall 300 high with 5 categories
        // gives bands of 60.
        float bandHeight = layout.getSeriesWall().getHeight() / slotCount;
        float out = layout.getSeriesWall().computeBarWidth(true, slotCount, seriesCount);
        IRotation3D rot3D = layout.getChart().getRotation3D();
        // Depth is the wall depth scaled by the depth percentage, read as an unsigned 16-bit
        // value; a wall depth of 40 at 150 percent gives 60.
        float deep = layout.getSeriesWall().getDepth() * ((rot3D.getDepthPercents() & 0xffff) / 100f);
        // Gap width is a percentage of one bar's thickness, taken from the first series' group, so
        // the chart data needs at least one series; a thickness of 10 with a gap of 150 gives 15.
        float gapWidth = out * (layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xffff) / 100f;
        float gapDepth = deep * ((layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100f);
        // With right-angle axes the bars align behind the full depth plus half the gap depth;
        // otherwise they shift forward by half the gap depth.
        float alignDepthZ = deep + gapDepth / 2f;
        if (!rot3D.getRightAngleAxes())
            alignDepthZ = -gapDepth / 2f;

        for (int l = 0; l < slotCount; l++) {
            // A fresh copy per category lets the reversal below leave the model's series list
            // untouched.
            List<ChartSeriesWrapper> orderedSeries = new List<ChartSeriesWrapper>();
            for (int k = 0; k < activeSeries.size(); k++)
                orderedSeries.addItem(activeSeries.get_Item(k));
            if (xAxisPrimary.getAxis().isPlotOrderReversed())
                orderedSeries.reverse();

            for (int seqPos = 0; seqPos < orderedSeries.size(); seqPos++) {
                ChartSeriesWrapper series = orderedSeries.get_Item(seqPos);
                int seriesIdx = series.getIndex();
                // Bars go downward from the wall top: the band offset, then half the gap, then one
                // thickness per position. With top 400, band 60, gap 15, thickness 10, category 1
                // and position 0, this gives 400 - (60 + 7.5 + 10) = 322.5.
                float startY = layout.getSeriesWall().getTop() - (bandHeight * l + gapWidth / 2f + out * (seqPos + 1));
                List<DataPoint> points = series.getPoints();

                // On a reversed category axis, band l shows the point from the opposite end. l3
                // selects the data and label, while l still fixes the position on screen.
                int l3 = l;
                if (xAxisPrimary.getAxis().isPlotOrderReversed())
                    l3 = (slotCount - 1) - l;

                DataPoint point = null;
                // A series with fewer points than categories has no bar in the later bands.
                if (l3 < points.size())
                    point = points.get_Item(l3);

                if (point == null || point.isEmptyPoint())
                    continue;

                // Bar length is the clamped value's distance from zeroScale, as a fraction of the
                // axis range, times the wall width. For range 0 to 100, zeroScale 0, value 25 and
                // width 200, endX is 50. A reversed value axis flips the sign so the bar grows
                // left.
                float endX = (float) (yAxisPrimary.clampToScale(point.getValue()) - zeroScale) / (float) (yAxisPrimary.getMaxValue() - yAxisPrimary.getMinValue()) * layout.getSeriesWall().getWidth();
                if (yAxisPrimary.getAxis().isPlotOrderReversed())
                    endX = -endX;

                CompositeShape shape = new CompositeShape();
                try {
                    // A negative length becomes a rectangle that starts at x + endX and has width
                    // -endX, so the rectangle passed on never has a negative width.
                    if (endX >= 0) {
                        shape.addRectangle(new FloatRectangle(x, startY, endX, out));
                    } else {
                        shape.addRectangle(new FloatRectangle(x + endX, startY, -endX, out));
                    }

                    // The shape is disposed in finally, so it is released even when drawing
                    // throws.
                    point.draw(shape, deep, alignDepthZ, new LayoutContext(1, 0));
                } finally {
                    shape.dispose();
                }

                SizeF labelSize = ChartDataLabelRenderer.measureDataLabel(activeSeries, seriesIdx, l3, TypeCasts.toInt32(layout.getSeriesWall().getWidth(), 13), layout, layout.getPrimaryAxis()).copy();

                PointD center = new PointD(x + endX + labelSize.getHeight() / 2f,
                        startY + (out - labelSize.getHeight()) / 2f);
                // Labels are only recorded here; their text is laid out after all bars are drawn.
                labelList.addItem(new PlacedLabel(seriesIdx, l3, center.clone()));
            }
        }

        placeLabels(labelList, layout, alignDepthZ);
    }

    /**
     * Draws one bar per category, built from one segment per series placed end to end along the
     * value axis. The thickness is computed as for a single series, because all series share that
     * one bar.
     */
    static void layoutStackedBar3D(ChartAxisModel layout, int slotCount) {
        if (layout.getPrimaryAxis().getAxis().getCategoryAxisType() == CategoryAxisType.Date)
            throw new NotImplementedException("Not Implemented rendering date or time for 3-D Stacked Bar");

        List<ChartSeriesWrapper> activeSeries = layout.getAllSeries();
        int seriesCount = 1;
        AxisRenderer xAxisPrimary = layout.getPrimaryAxis();
        AxisRenderer yAxisPrimary = layout.getPrimaryCrossAxis();

        float sWallX = layout.getSeriesWall().getLeft();
        float sWallY = layout.getSeriesWall().getTop();
        float sWallHeight = layout.getSeriesWall().getHeight();
        float sWallWidth = layout.getSeriesWall().getWidth();

        double plotMaxScale = yAxisPrimary.getMaxValue();
        double plotMinScale = yAxisPrimary.getMinValue();
        float plotScaleX = 0;
        // plotScaleX is the screen x of value zero. For range -20 to 80, wall left 0 and width
        // 200, the reversed branch gives 0.8 * 200 = 160 and the normal branch gives 200 - 160 =
        // 40.
        if (yAxisPrimary.getAxis().isPlotOrderReversed()) {
            plotScaleX = (float) (sWallX + SystemMath.abs(plotMaxScale / (plotMaxScale - plotMinScale)) * sWallWidth);
        } else {
            plotScaleX = (float) (sWallX + sWallWidth - plotMaxScale / (plotMaxScale - plotMinScale) * sWallWidth);
        }

        List<PlacedLabel> labelList = new List<PlacedLabel>();

        float bandHeight = sWallHeight / slotCount;
        float out = layout.getSeriesWall().computeBarWidth(true, slotCount, seriesCount);
        IRotation3D rot3D = layout.getChart().getRotation3D();
        // The Y rotation, read as unsigned, later decides whether segments are drawn from the
        // front or the back of the sorted list.
        float rotYAngle = (rot3D.getRotationY() & 0xffff);
        float deep = layout.getSeriesWall().getDepth() * ((rot3D.getDepthPercents() & 0xffff) / 100f);
        float gapWidth = out * (layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xffff) / 100f;
        float gapDepth = deep * ((layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100f);
        float alignDepthZ = deep + gapDepth / 2f;
        if (!rot3D.getRightAngleAxes())
            alignDepthZ = -gapDepth / 2f;

        for (int i = 0; i < slotCount; i++) {
            List<BarSegment> segmentList = new List<BarSegment>();
            // The model's series list is used directly and never reordered, so series order fixes
            // stacking order.
            List<ChartSeriesWrapper> orderedSeries = activeSeries;
            // With top 400, band 60 and gap 15, category 0 starts at 400 - (60 - 7.5) = 347.5.
            float startY = sWallY - (bandHeight * (i + 1) - gapWidth / 2f);

            for (int seqPos = 0; seqPos < orderedSeries.size(); seqPos++) {
                ChartSeriesWrapper series = orderedSeries.get_Item(seqPos);
                int seriesIdx = series.getIndex();
                List<DataPoint> points = series.getPoints();

                int i3 = i;
                if (xAxisPrimary.getAxis().isPlotOrderReversed())
                    i3 = (slotCount - 1) - i;

                DataPoint point = null;
                if (i3 < points.size())
                    point = points.get_Item(i3);

                int s = seqPos;
                if (point == null || point.isEmptyPoint())
                    continue;

                double incPointValue = point.getValue();
                double resultPointValue = 0f;
                double[] refIncPointValue = {incPointValue};
                double[] refResultPointValue = {resultPointValue};

                // The two one-element arrays carry values back from distributeAdjustment. The code
                // below uses the first as the segment's length and the second as where its stack
                // ends. A false result drops both the segment and its label.
                boolean res = ChartMath.distributeAdjustment(refIncPointValue, refResultPointValue, orderedSeries, s, i3, plotMaxScale, plotMinScale);
                incPointValue = refIncPointValue[0];
                resultPointValue = refResultPointValue[0];

                if (!res) continue;

                // Both values convert by the same factor. With range 100 and width 200, a length
                // of 10 ending at 30 gives endX 20 and resultEndX 60, so the segment starts 40
                // past zero.
                float endX = (float) (incPointValue) / (float) (plotMaxScale - plotMinScale) * sWallWidth;
                float resultEndX = (float) (resultPointValue) / (float) (plotMaxScale - plotMinScale) * sWallWidth;
                float scaledX = 0;

                // On a reversed value axis the start is mirrored around zero and the stored width
                // becomes negative.
                if (yAxisPrimary.getAxis().isPlotOrderReversed()) {
                    scaledX = plotScaleX - (resultEndX - endX);
                    endX = -endX;
                } else {
                    scaledX = plotScaleX + (resultEndX - endX);
                    // A segment that would begin left of the wall is cut at the wall edge and
                    // loses the overhang; with wall left 0, a start of -5 and a width of 20 become
                    // start 0 and width 15.
                    if (scaledX < sWallX) {
                        endX = endX - (sWallX - scaledX);
                        scaledX = sWallX;
                    }
                }
                // insertSorted keeps this category's segments ordered by right edge before any of
                // them is drawn.
                insertSorted(incPointValue, new BarSegment(point, startY, scaledX, endX, (float) resultPointValue), segmentList, yAxisPrimary);
                SizeF labelSize = ChartDataLabelRenderer.measureDataLabel(activeSeries, seriesIdx, i3, TypeCasts.toInt32(sWallWidth, 13), layout, layout.getPrimaryAxis()).copy();
                // The label is centred on the segment horizontally and within the bar thickness
                // vertically.
                PointD center = new PointD(scaledX + (endX - labelSize.getWidth()) / 2f,
                        startY + (out - labelSize.getHeight()) / 2f);
                labelList.addItem(new PlacedLabel(seriesIdx, i3, center.clone()));
            }

            // Segments are drawn in ascending right-edge order when the Y rotation is at most 180,
            // and in descending order otherwise.
            for (int m = 0; m < segmentList.size(); m++) {
                BarSegment segment = null;
                if (rotYAngle <= 180)
                    segment = segmentList.get_Item(m);
                else
                    segment = segmentList.get_Item(segmentList.size() - 1 - m);

                CompositeShape shape = new CompositeShape();
                try {
                    shape.addRectangle(new FloatRectangle(segment.getX(),
                            segment.getY(), segment.getWidth(), out));
                    float d = deep;
                    // SegmentContext builds, from the point, the model and the segment's stack end
                    // value, the x and y that go into the layout context.
                    SegmentContext context = new SegmentContext(segment.getPoint(), layout, segment.getValue());
                    LayoutContext layoutContext = new LayoutContext((float) context.getX(), (float) context.getY());
                    segment.getPoint().draw(shape, d, alignDepthZ, layoutContext);
                } finally {
                    shape.dispose();
                }
            }

            segmentList.clear();
        }
        placeLabels(labelList, layout, alignDepthZ);
    }

    /**
     * Works like the stacked layout, except that each value is shown as a percentage of its
     * category's total.
     */
    static void layoutPercentStackedBar3D(ChartAxisModel layout, int slotCount) {
        if (layout.getPrimaryAxis().getAxis().getCategoryAxisType() == CategoryAxisType.Date)
            throw new NotImplementedException("Not Implemented rendering date or time for 3-D 100% Stacked Bar");

        List<ChartSeriesWrapper> activeSeries = layout.getAllSeries();
        int seriesCount = 1;
        AxisRenderer xAxisPrimary = layout.getPrimaryAxis();
        AxisRenderer yAxisPrimary = layout.getPrimaryCrossAxis();

        float sWallX = layout.getSeriesWall().getLeft();
        float sWallY = layout.getSeriesWall().getTop();
        float sWallHeight = layout.getSeriesWall().getHeight();
        float sWallWidth = layout.getSeriesWall().getWidth();

        double plotMaxScale = yAxisPrimary.getMaxValue();
        double plotMinScale = yAxisPrimary.getMinValue();
        float plotScaleX;
        // plotScaleX is where zero lies. For range -20 to 80 and width 200, the reversed branch
        // gives |80/100| * 200 = 160, and the normal branch gives |-20/100| * 200 = 40.
        if (yAxisPrimary.getAxis().isPlotOrderReversed()) {
            plotScaleX = sWallX + (float) SystemMath.abs(plotMaxScale / (plotMaxScale - plotMinScale)) * sWallWidth;
        } else {
            plotScaleX = sWallX + (float) SystemMath.abs(plotMinScale / (plotMaxScale - plotMinScale)) * sWallWidth;
        }

        List<PlacedLabel> labelList = new List<PlacedLabel>();

        float bandHeight = sWallHeight / slotCount;
        float out = layout.getSeriesWall().computeBarWidth(true, slotCount, seriesCount);
        IRotation3D rot3D = layout.getChart().getRotation3D();
        float rotYAngle = (rot3D.getRotationY() & 0xffff);
        float deep = layout.getSeriesWall().getDepth() * ((rot3D.getDepthPercents() & 0xffff) / 100f);
        float gapWidth = out * (layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xffff) / 100f;
        float gapDepth = deep * ((layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100f);
        float alignDepthZ = deep + gapDepth / 2f;
        if (!rot3D.getRightAngleAxes())
            alignDepthZ = -gapDepth / 2f;

        for (int i = 0; i < slotCount; i++) {
            List<BarSegment> segmentList = new List<BarSegment>();
            List<ChartSeriesWrapper> orderedSeries = activeSeries;
            float startY = sWallY - (bandHeight * (i + 1) - gapWidth / 2f);

            for (int seqPos = 0; seqPos < orderedSeries.size(); seqPos++) {
                ChartSeriesWrapper series = orderedSeries.get_Item(seqPos);
                int seriesIdx = series.getIndex();
                List<DataPoint> points = series.getPoints();

                int i3 = i;
                if (xAxisPrimary.getAxis().isPlotOrderReversed())
                    i3 = (slotCount - 1) - i;

                DataPoint point = null;
                if (i3 < points.size())
                    point = points.get_Item(i3);

                int s = seqPos;
                if (point == null || point.isEmptyPoint())
                    continue;

                // A category whose values sum to zero is skipped for every series, which also
                // keeps the percentage division below from dividing by zero.
                double total = ChartMath.sumValuesAt(orderedSeries, i3);
                if (total == 0)
                    continue;

                double incPointValue = point.getValue();
                // The result value starts at the point's own value, and distributeWithLimits also
                // receives the category total and the value axis.
                double resultPointValue = incPointValue;
                double[] refIncPointValue = {incPointValue};
                double[] refResultPointValue = {resultPointValue};
                boolean res = ChartMath.distributeWithLimits(refIncPointValue, refResultPointValue, orderedSeries, s, i3, total, yAxisPrimary);
                incPointValue = refIncPointValue[0];
                resultPointValue = refResultPointValue[0];
                if (!res) continue;

                // Values become percentages of the total before scaling. Total 200, value 50,
                // range 0 to 100 and width 300 give 25 percent, so 75 units.
                float endX = (float) incPointValue * 100f / (float) total / (float) (plotMaxScale - plotMinScale) * sWallWidth;
                float resultEndX = (float) resultPointValue * 100f / (float) total / (float) (plotMaxScale - plotMinScale) * sWallWidth;
                float scaledX = 0;

                if (yAxisPrimary.getAxis().isPlotOrderReversed()) {
                    scaledX = plotScaleX - (resultEndX - endX);
                    endX = -endX;
                } else {
                    // Unlike the stacked layout, this layout does not clip against the wall's left
                    // edge.
                    scaledX = plotScaleX + (resultEndX - endX);
                }
                insertSorted(incPointValue, new BarSegment(point, startY, scaledX, endX, (float) resultPointValue), segmentList, yAxisPrimary);
                SizeF labelSize = ChartDataLabelRenderer.measureDataLabel(activeSeries, seriesIdx, i3, TypeCasts.toInt32(layout.getSeriesWall().getWidth(), 13), layout, layout.getPrimaryAxis()).copy();
                PointD center = new PointD(scaledX + (endX - labelSize.getWidth()) / 2f,
                        startY + (out - labelSize.getHeight()) / 2f);
                labelList.addItem(new PlacedLabel(seriesIdx, i3, center.clone()));
            }

            for (int m = 0; m < segmentList.size(); m++) {
                BarSegment segment = null;
                if (rotYAngle <= 180)
                    segment = segmentList.get_Item(m);
                else
                    segment = segmentList.get_Item(segmentList.size() - 1 - m);

                CompositeShape shape = new CompositeShape();
                try {
                    shape.addRectangle(new FloatRectangle(segment.getX(), segment.getY(), segment.getWidth(), out));
                    float d = deep;
                    SegmentContext context = new SegmentContext(segment.getPoint(), layout, segment.getValue());
                    LayoutContext layoutContext = new LayoutContext((float) context.getX(), (float) context.getY());
                    segment.getPoint().draw(shape, d, alignDepthZ, layoutContext);
                } finally {
                    shape.dispose();
                }
            }

            segmentList.clear();
        }
        placeLabels(labelList, layout, alignDepthZ);
    }

    /**
     * Measures each recorded label again and lays out its text in a box whose top-left corner is
     * the stored anchor, passing on the same Z alignment used for the bars.
     */
    private static void placeLabels(List<PlacedLabel> labels, ChartAxisModel layout, float alignDepthZ) {
        List<ChartSeriesWrapper> allSeries = layout.getAllSeries();
        for (int i = 0; i < labels.size(); i++) {
            PlacedLabel label = labels.get_Item(i);
            int seriesIdx = label.getSeriesIndex();
            int pointIdx = label.getPointIndex();
            PointD center = label.getCenter().clone();
            // Measurement uses the full series list and the wall width, rounded to an integer, as
            // in the layout methods.
            SizeF labelSize = ChartDataLabelRenderer.measureDataLabel(allSeries, seriesIdx, pointIdx, TypeCasts.toInt32(layout.getSeriesWall().getWidth(), 13), layout, layout.getPrimaryAxis()).copy();
            FloatRectangle pos = new FloatRectangle(center.getX(), center.getY(), labelSize.getWidth(), labelSize.getHeight()).copy();
            RenderingHelper.layoutDataLabelText(allSeries, seriesIdx, pointIdx, pos, layout, layout.getPrimaryAxis(), alignDepthZ);
        }
    }

    // Keeps the list ordered by the segments' right edge; equal edges are ordered by the sign of the value.
    private static void insertSorted(double incPointValue, BarSegment segment, List<BarSegment> segmentList, AxisRenderer yAxisPrimary) {
        // The right edge is x plus width; when the width is negative this edge lies left of x.
        float currentX = segment.getX() + segment.getWidth();
        // The first segment goes straight in, since there is nothing to compare against.
        if (segmentList.size() == 0) {
            segmentList.addItem(segment);
        } else {
            for (int k = 0; k < segmentList.size(); k++) {
                BarSegment next = segmentList.get_Item(k);
                float nextX = next.getX() + next.getWidth();
                // The segment goes before the first one whose right edge lies further right.
                if (currentX < nextX) {
                    segmentList.insertItem(k, segment);
                    return;
                } else if (currentX == nextX) {
                    // On equal edges with a reversed axis, positive values go before the existing
                    // segment and others after it. On a normal axis, negative values go before and
                    // others after.
                    if (yAxisPrimary.getAxis().isPlotOrderReversed()) {
                        if (incPointValue > 0) {
                            segmentList.insertItem(k, segment);
                            return;
                        } else {
                            segmentList.insertItem(k + 1, segment);
                            return;
                        }
                    } else {
                        if (incPointValue < 0) {
                            segmentList.insertItem(k, segment);
                            return;
                        } else {
                            segmentList.insertItem(k + 1, segment);
                            return;
                        }
                    }
                } else {
                    // Reaching the last entry with every edge smaller appends the segment, so the
                    // list stays ascending.
                    if (k == segmentList.size() - 1) {
                        segmentList.addItem(segment);
                        return;
                    }
                }
            }
        }
    }
}
