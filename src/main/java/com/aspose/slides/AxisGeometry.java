/*
 * Works out where a chart's plot area, axis labels, axis titles, data table and legend go, then
 * draws the chart. arrangeLabels insets the chart rectangle by padding and passes one integer
 * rectangle through a fixed sequence of steps: chart title, legend, axis titles, PieLabelLayout2
 * adjustment, manual layout, value, category and series labels, and data table. Each step shrinks
 * it, or grows it for a manually located plot area with layout target type 0, and the result lands
 * in layout.plotAreaFormatter.bounds. performLayout runs arrangeLabels, dispatches to a layout
 * routine by chart type, and draws axes, titles, data table and legend. getFloorCorners,
 * getDepthEdge and getAxisOrigin project the series wall's floor for the current Y rotation
 * octant.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Has no instance fields. Its instance members only serve copying and equality; every layout
 * method is static and works on the ChartAxisModel passed in.
 */
class AxisGeometry extends com.aspose.slides.internal.xmlnames.ValueBase {
    /**
     * Inset applied to every side of the chart rectangle before any other step, so the starting
     * rectangle is 2 * 11 = 22 units narrower and shorter than the chart. A chart at (0, 0) sized
     * 500 x 300 starts as (11, 11, 478, 278).
     */
    private static int padding = 11;
    /**
     * Small spacing shared by several steps: the inset of the plot rectangle after labels are
     * built, and the space kept beside titles and data tables. A non-bar chart with a positive X
     * rotation uses gap * 4 = 8 under its bottom axis title.
     */
    private static int gap = 2;

    public AxisGeometry() {}

    /**
     * Sizes the plot rectangle so every visible label, title and the data table fits. Along the
     * way it mutates layout state: title frames, the label lists in each axis' extraItems, each
     * axis default format, the data table bounds and plotAreaFormatter.bounds. The steps depend on
     * one another, since each measures against the rectangle the previous one left and reads
     * projected corners after drawBar has seen the latest bounds, so reordering them changes the
     * result. With no series or no categories it returns before touching anything.
     */
    static void arrangeLabels(ChartAxisModel layout) {
        // Both guards return silently and leave plotAreaFormatter.bounds as it was. performLayout
        // repeats the same two guards after calling this method, so it also stops early in these
        // cases.
        if (layout.getAllSeries().size() == 0) {
            return;
        }
        if (ChartAxisModel.getMaxCategoryCount(layout.getAllSeries()) == 0) {
            return;
        }
        List<ChartSeriesWrapper> series = layout.getAllSeries();
        // primaryAxis receives the category labels and primaryCrossAxis the value labels in the
        // steps below. Every grow-or-shrink decision for those labels reads these two renderers.
        AxisRenderer primaryAxis = layout.getPrimaryAxis();
        AxisRenderer primaryCrossAxis = layout.getPrimaryCrossAxis();
        // Log scaling was already applied once by the ChartAxisModel constructor (non-auto-layout charts).
        // The bar flag swaps which axis runs horizontally in every step below.
        boolean chartTypeBar = ChartTypeCharacterizer.isChartTypeBar(layout.getChart().getType());
        // Decides whether series names are copied into the series axis labels and whether the
        // series axis title is placed. The later label-space step for the series axis does not
        // test this flag, only the axis itself.
        boolean hasSeriesAxis = ChartTypeCharacterizer.hasSeriesDepth(layout.getChart().getType());
        // Taking item 0 is only valid because the early returns above guarantee a non-empty list.
        // This first series is the one handed to the PieLabelLayout2 step.
        ChartSeriesWrapper firstSeries = layout.getAllSeries().get_Item(0);
        // Start rectangle: chart position plus padding, and chart size minus twice padding. Each
        // chart value is converted to int before the padding arithmetic.
        com.aspose.slides.internal.drawing2.IntRectangle plotBounds = new com.aspose.slides.internal.drawing2.IntRectangle(
                com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(Float.valueOf(layout.getChartX()), 13) + padding,
                com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(Float.valueOf(layout.getChartY()), 13) + padding,
                com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(Float.valueOf(layout.getChartWidth()), 13) - padding * 2,
                com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(Float.valueOf(layout.getChartHeight()), 13) - padding * 2);
        // One-element array that lets helpers alter or replace the rectangle. The pattern used
        // throughout is: point boundsRef[0] at plotBounds, call the helper, then copyTo back into
        // plotBounds. This keeps plotBounds as the single working rectangle even when a helper
        // stores a new instance in the slot.
        com.aspose.slides.internal.drawing2.IntRectangle[] boundsRef = {plotBounds};
        PlotAreaHelper.reserveTitleSpace(layout, boundsRef);
        boundsRef[0].copyTo(plotBounds);
        // Legend space is reserved in one of two ways. Chart types 30 and 27, or a first series
        // with varied colors, lay out entries from that first series through layoutLegend; every
        // other chart uses layoutLegendBounds. performLayout repeats this exact test when it draws
        // the legend, so the two tests must stay identical.
        if (layout.getChart().hasLegend()) {
            if (layout.getChart().getType() != 30 && layout.getChart().getType() != 27
                    && !layout.getAllSeries().get_Item(0).getSeries().isColorVaried()) {
                boundsRef[0] = plotBounds;
                ChartLegendLayouter.layoutLegendBounds(boundsRef, layout);
                boundsRef[0].copyTo(plotBounds);
            } else {
                ChartSeriesWrapper legendSeries = layout.getAllSeries().get_Item(0);
                boundsRef[0] = plotBounds;
                ChartLegendLayouter.layoutLegend(legendSeries, boundsRef, layout);
                boundsRef[0].copyTo(plotBounds);
            }
        }
        // First redraw, using the bounds left after the chart title and legend. The same call
        // recurs after most later resizes, each time with the rectangle as it stands at that point
        // and before the next projected-corner lookup.
        ChartElementRenderer.drawBar(plotBounds.copy(), chartTypeBar, layout);
        // Snapshot taken before either axis title takes space. Both placeAxisTitle calls receive
        // it, so the second title measures its left-side room and its bottom offset from this
        // snapshot, not from what the first title left.
        com.aspose.slides.internal.drawing2.IntRectangle initialBounds = new com.aspose.slides.internal.drawing2.IntRectangle(
                plotBounds.getX(), plotBounds.getY(), plotBounds.getWidth(), plotBounds.getHeight());
        if (primaryAxis.getAxis() != null && primaryAxis.getAxis().hasTitle() && primaryAxis.getAxis().isVisible()) {
            boundsRef[0] = plotBounds;
            placeAxisTitle(primaryAxis, initialBounds.copy(), boundsRef, chartTypeBar, layout);
            boundsRef[0].copyTo(plotBounds);
        }
        if (primaryCrossAxis.getAxis() != null && primaryCrossAxis.getAxis().hasTitle()
                && primaryCrossAxis.getAxis().isVisible()) {
            // A NaN rotation on the cross axis title is replaced by 90 degrees. This happens
            // before placeAxisTitle measures the title, so the measurement uses the final rotation
            // value.
            if (com.aspose.slides.ms.System.FloatHelper.isNaN(primaryCrossAxis.getTitleFormatter().getRotation())) {
                primaryCrossAxis.getTitleFormatter().setRotation(90.0F);
            }
            boundsRef[0] = plotBounds;
            placeAxisTitle(primaryCrossAxis, initialBounds.copy(), boundsRef, chartTypeBar, layout);
            boundsRef[0].copyTo(plotBounds);
        }
        boundsRef[0] = plotBounds;
        // Lets PieLabelLayout2 adjust the rectangle for the first series; this runs for every
        // chart type. The adjusted rectangle is the first value written to
        // plotAreaFormatter.bounds.
        PieLabelLayout2.adjustPlotArea(boundsRef, firstSeries);
        boundsRef[0].copyTo(plotBounds);
        layout.plotAreaFormatter.bounds = new com.aspose.slides.internal.drawing2.IntRectangle(plotBounds.getX(),
                plotBounds.getY(), plotBounds.getWidth(), plotBounds.getHeight());
        // Read once and reused by every grow-or-shrink decision below. A plot area that is not
        // auto-located and has layout target type 0 makes those steps enlarge the rectangle by the
        // missing space; any other combination makes them shrink it.
        boolean locationAutocalculated = com.aspose.slides.internal.xmlnames.TypeCasts.asType(
                layout.getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();
        // For a manually located plot area, applyManualLayout rewrites the rectangle through
        // boundsRef before the bounds are stored again just below.
        if (!com.aspose.slides.internal.xmlnames.TypeCasts.asType(layout.getChart().getPlotArea(), ChartPlotArea.class)
                .isLocationAutocalculated()) {
            boundsRef[0] = plotBounds;
            PlotAreaHelper.applyManualLayout(layout, boundsRef);
            boundsRef[0].copyTo(plotBounds);
        }
        // This stored rectangle is what the swap near the end hands back to plotBounds for title
        // placement. In that case the label-adjusted rectangle takes its place in
        // plotAreaFormatter.bounds.
        layout.plotAreaFormatter.bounds = new com.aspose.slides.internal.drawing2.IntRectangle(plotBounds.getX(),
                plotBounds.getY(), plotBounds.getWidth(), plotBounds.getHeight());
        double rangeStartInit = 0.0;
        double rangeEndInit = 0.0;
        double[] rangeStartRef = {0.0};
        double[] rangeEndRef = {0.0};
        // computeValueRange writes the start and end of the value range into the one-element
        // arrays. They are unpacked into rangeStart and rangeEnd, which the first value-label
        // build and the possible rebuild both use.
        PlotAreaHelper.computeValueRange(series, rangeStartRef, rangeEndRef, primaryCrossAxis);
        double rangeStart = rangeStartRef[0];
        double rangeEnd = rangeEndRef[0];
        // Captured before buildValueLabels can change the axis units; a missing cross axis counts
        // as automatic for both. The overflow check near the end rebuilds the value labels only
        // when majorUnitAuto is set, and restores both flags on the axis first.
        boolean majorUnitAuto = primaryCrossAxis.getAxis() == null || primaryCrossAxis.getMajorUnitLogScale();
        boolean minorUnitAuto = primaryCrossAxis.getAxis() == null || primaryCrossAxis.getMinorUnitAuto();
        // Builds the value-axis labels into primaryCrossAxis.extraItems from the range, the chart
        // type and the current rectangle. This happens before any label space is reserved, and the
        // labels may be rebuilt later with automatic units if they overflow.
        PlotAreaHelper.buildValueLabels(rangeEnd, rangeStart, primaryCrossAxis.extraItems, layout.getChart().getType(),
                plotBounds.copy(), chartTypeBar, series.get_Item(0), layout.getPrimaryCrossAxis());
        // Category labels go into primaryAxis.extraItems. They too are sized against the rectangle
        // before any label space has been reserved.
        PlotAreaHelper.buildCategoryLabels(primaryAxis.extraItems, plotBounds.copy(), layout.getChart().getType(), series,
                chartTypeBar, primaryAxis);
        // Must precede the series label measurement further down, which reads
        // seriesAxis.extraItems that fillSeriesAxis fills with one name per series.
        if (hasSeriesAxis) {
            fillSeriesAxis(layout);
        }
        // An empty rectangle skips both the inset and the redraw. Otherwise each side moves in by
        // gap, so (11, 11, 478, 278) would become (13, 13, 474, 274).
        if (!ChartMath.isEmptyRect(plotBounds.copy())) {
            plotBounds.setX(plotBounds.getX() + gap);
            plotBounds.setY(plotBounds.getY() + gap);
            plotBounds.setWidth(plotBounds.getWidth() - 2 * gap);
            plotBounds.setHeight(plotBounds.getHeight() - 2 * gap);
            ChartElementRenderer.drawBar(plotBounds.copy(), chartTypeBar, layout);
        }
        // The series axis title needs a chart type with series depth plus a visible, titled series
        // axis. placeSeriesAxisTitle itself returns at once on an empty rectangle.
        if (layout.getSeriesAxis2().getAxis() != null && hasSeriesAxis && layout.getSeriesAxis2().getAxis().hasTitle()
                && layout.getSeriesAxis2().getAxis().isVisible()) {
            boundsRef[0] = plotBounds;
            placeSeriesAxisTitle(layout.getSeriesAxis2(), boundsRef, layout);
            boundsRef[0].copyTo(plotBounds);
        }
        // Integer division of the Y rotation into 45-degree octants: a rotation of 100 gives 2,
        // and 300 gives 6. The case lists below group 8 with 0 and 4, so a rotation of exactly 360
        // follows the same path as 0. The octant is computed once and passed to both data-table
        // methods.
        int octant = layout.getRotationY2() / 45;
        boundsRef[0] = plotBounds;
        // Runs before the series, value and category label steps, so those steps see the rectangle
        // already reduced, or enlarged, by the table height. adjustDataTableHeight later gives the
        // table taller rows if the final rectangle needs them.
        placeDataTable(layout, boundsRef, octant);
        boundsRef[0].copyTo(plotBounds);
        AxisRenderer seriesAxis = layout.getSeriesAxis2();
        int categoryCount = ChartAxisModel.getMaxCategoryCount(layout.getAllSeries());
        // Measured after fillSeriesAxis and the data table step. The size is reused near the end
        // when the series axis title is positioned.
        com.aspose.slides.internal.drawing2.Size seriesLabelSize = ChartElementsDrawer.measureLabels(seriesAxis.extraItems,
                plotBounds.copy(), seriesAxis).copy();
        // Offset scaled by chart height with integer arithmetic, multiplying before dividing. An
        // offset of 100 on a chart 400 units high gives 100 * 400 / 4000 = 10.
        int labelOffset = seriesAxis.getLabelOffset()
                * com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(layout.getChartHeight(), 13) / 4000;
        // Series-label space is reserved only when the rectangle is non-empty, a series axis
        // exists, its tick label position is not 3 and it is visible.
        if (!ChartMath.isEmptyRect(plotBounds.copy()) && seriesAxis.getAxis() != null
                && seriesAxis.getAxis().getTickLabelPosition() != 3 && seriesAxis.getAxis().isVisible()) {
            // Stays 0 x 0 when the axis has no title formatter, so the fits below count only the
            // label size.
            com.aspose.slides.internal.drawing2.Size titleSize = new com.aspose.slides.internal.drawing2.Size(0, 0);
            if (seriesAxis.getTitleFormatter() != null) {
                seriesAxis.getTitleFormatter().frame.bounds.getSize().copyTo(titleSize);
            }
            if (!chartTypeBar) {
                // The two ends of the floor edge returned by getDepthEdge. farIndex selects the
                // end with the larger Y, which is lower on screen; the depth-shift check below
                // measures from that end.
                com.aspose.slides.internal.drawing2.PointD[] edge = getDepthEdge(layout);
                int farIndex = 0;
                if (edge[0].getY() < edge[1].getY()) {
                    farIndex = 1;
                }
                // Vertical span of the edge shared equally among the categories: ends at Y 200 and
                // 260 with 3 categories give 20. categoryCount is at least 1 here because of the
                // early return.
                float stepHeight = com.aspose.slides.ms.System.SystemMath.abs((edge[1].getY() - edge[0].getY())
                        / categoryCount);
                int requiredHeight = seriesLabelSize.getHeight() + labelOffset;
                // In non-bar charts nothing is reserved for series labels when the X rotation is
                // zero or negative.
                if (layout.getRotationX2() > 0) {
                    // A flat edge, with both ends at one Y, means the labels sit under it. The
                    // room is bottom minus title height minus edge Y, for example 400 - 20 - 370 =
                    // 10. If 25 is required, the height changes by the shortfall of 15: taller for
                    // a manual type-0 layout, shorter otherwise.
                    if (edge[0].getY() == edge[1].getY()) {
                        if (plotBounds.getBottom() - titleSize.getHeight()
                                - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(edge[0].getY(), 13) < requiredHeight) {
                            if (!locationAutocalculated && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                plotBounds.setHeight(plotBounds.getHeight() + (requiredHeight - (plotBounds.getBottom()
                                        - titleSize.getHeight()
                                        - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(edge[0].getY(), 13))));
                            } else {
                                plotBounds.setHeight(plotBounds.getHeight() - (requiredHeight - (plotBounds.getBottom()
                                        - titleSize.getHeight()
                                        - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(edge[0].getY(), 13))));
                            }
                        }
                    } else {
                        // A slanted edge needs horizontal room instead. requiredWidth is the title
                        // width plus the label box, widened by the offset and projected through
                        // getProjectedWidth for the current skew.
                        com.aspose.slides.internal.drawing2.Size labelSize = seriesLabelSize.copy();
                        // The label width gains labelOffset unless the series axis tick label
                        // position is 3.
                        if (seriesAxis.getAxis().getTickLabelPosition() != 3) {
                            labelSize.setWidth(labelSize.getWidth() + labelOffset);
                        }
                        int requiredWidth = titleSize.getWidth() + getProjectedWidth(layout, labelSize.copy());
                        // getDepthEdge returns a slanted pair only in octants 0, 3, 4, 7 and 8, so
                        // the default case is not reached for octants 0 to 8. Octants 0, 4 and 8
                        // test the room right of the edge midpoint; octants 3 and 7 test the room
                        // on the left and move X as well as width.
                        switch (octant) {
                            case 0:
                            case 4:
                            case 8:
                                // The midpoint X is |x0 + x1| / 2, with the sum converted to int
                                // first. With ends at 380 and 420 and a right edge of 450, the
                                // room is 450 - 400 = 50.
                                if (plotBounds.getRight()
                                        - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(edge[0]
                                        .getX() + edge[1].getX()), 13) / 2 < requiredWidth) {
                                    // overflow is the missing width. Growing widens the rectangle
                                    // to the right by that amount, and the break skips the shrink
                                    // that follows.
                                    int overflow = requiredWidth - (plotBounds.getRight()
                                            - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(edge[0]
                                            .getX() + edge[1].getX()), 13) / 2);
                                    if (!locationAutocalculated
                                            && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                        plotBounds.setWidth(plotBounds.getWidth() + overflow);
                                        break;
                                    }
                                    plotBounds.setWidth(plotBounds.getWidth() - overflow);
                                }
                                break;
                            case 3:
                            case 7:
                                if (com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(edge[0]
                                        .getX() + edge[1].getX()), 13) / 2 - plotBounds.getX() < requiredWidth) {
                                    // Growing moves the left edge out by overflow and widens by
                                    // the same amount, keeping the right edge fixed. Shrinking
                                    // moves the left edge in instead.
                                    int overflow = requiredWidth
                                            - (com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(edge[0]
                                            .getX() + edge[1].getX()), 13) / 2 - plotBounds.getX());
                                    if (!locationAutocalculated
                                            && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                        plotBounds.setX(plotBounds.getX() - overflow);
                                        plotBounds.setWidth(plotBounds.getWidth() + overflow);
                                        break;
                                    }
                                    plotBounds.setX(plotBounds.getX() + overflow);
                                    plotBounds.setWidth(plotBounds.getWidth() - overflow);
                                }
                                break;
                            default:
                                break;
                        }
                        // Extra drop of the label rows caused by the X rotation. A step of 20 at
                        // 30 degrees gives 20 * sin(30°) = 10.
                        float depthShift = stepHeight * (float) com.aspose.slides.ms.System.SystemMath.sin(layout.getRotationX2()
                                * 3.141592653589793 / 180.0);
                        // The room from the far edge end down to the bottom, plus that drop, must
                        // hold one label height. Any shortfall is added to or removed from the
                        // height by the usual grow-or-shrink rule.
                        if (com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(plotBounds.getBottom()
                                - edge[farIndex].getY() + depthShift, 13) < seriesLabelSize.getHeight()) {
                            if (!locationAutocalculated && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                plotBounds.setHeight(plotBounds.getHeight() + (seriesLabelSize.getHeight()
                                        - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(plotBounds.getBottom()
                                        - edge[farIndex].getY() + depthShift, 13)));
                            } else {
                                plotBounds.setHeight(plotBounds.getHeight() - (seriesLabelSize.getHeight()
                                        - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(plotBounds.getBottom()
                                        - edge[farIndex].getY() + depthShift, 13)));
                            }
                        }
                    }
                }
            } else {
                // In bar charts the series labels sit left of the axis origin, so the required
                // width is compared with origin X minus the rectangle's left edge. The whole
                // required width, not just the shortfall, is then added or removed.
                com.aspose.slides.internal.drawing2.PointD origin = getAxisOrigin(layout).copy();
                int requiredWidth = seriesLabelSize.getWidth() + labelOffset;
                if (com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(origin.getX() - plotBounds.getX(), 13)
                        < requiredWidth) {
                    if (!locationAutocalculated && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                        plotBounds.setX(plotBounds.getX() - requiredWidth);
                        plotBounds.setWidth(plotBounds.getWidth() + requiredWidth);
                    } else {
                        plotBounds.setX(plotBounds.getX() + requiredWidth);
                        plotBounds.setWidth(plotBounds.getWidth() - requiredWidth);
                    }
                }
            }
            // drawBar runs again for an auto-located plot area or layout target type 1. For a
            // manual location with type 0, the enlarged rectangle is not redrawn here.
            if (locationAutocalculated || layout.getChart().getPlotArea().getLayoutTargetType() == 1) {
                ChartElementRenderer.drawBar(plotBounds.copy(), false, layout);
            }
        }
        // Value label size is measured from the cross axis and the first series. It is stored as
        // the axis default format before the fit checks use it.
        com.aspose.slides.internal.drawing2.Size valueLabelSize = AxisLabelLayout.measureLabelBounds(primaryCrossAxis,
                series.get_Item(0), chartTypeBar).copy();
        primaryCrossAxis.setDefaultFormat(valueLabelSize.copy());
        if (primaryCrossAxis.getAxis() != null && !ChartMath.isEmptyRect(plotBounds.copy())
                && primaryCrossAxis.getAxis().getTickLabelPosition() != 3 && primaryCrossAxis.getAxis().isVisible()) {
            if (!chartTypeBar) {
                com.aspose.slides.internal.drawing2.PointD origin = getAxisOrigin(layout).copy();
                // When the axis origin is left of the series wall centre, the labels need room on
                // the left. The free width is origin X minus the rectangle's left edge, less the
                // cross axis title width when a title formatter exists.
                if (origin.getX() < layout.getSeriesWall().getCenterX()) {
                    int leftSpace = com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(origin.getX()
                            - plotBounds.getX(), 13);
                    if (primaryCrossAxis.getTitleFormatter() != null) {
                        leftSpace -= primaryCrossAxis.getTitleFormatter().frame.bounds.getSize().getWidth();
                    }
                    int neededWidth = valueLabelSize.getWidth();
                    // With a data table, the needed width drops by the header width that
                    // placeDataTable stored as the table's default format. Labels 50 wide beside a
                    // 60-wide header need -10, so no adjustment happens.
                    if (layout.getChart().hasDataTable()) {
                        neededWidth -= layout.getDataTableRenderer().getDefaultFormat().getWidth();
                    }
                    if (leftSpace < neededWidth) {
                        if (!locationAutocalculated && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                            plotBounds.setX(plotBounds.getX() - neededWidth);
                            plotBounds.setWidth(plotBounds.getWidth() + neededWidth);
                        } else {
                            plotBounds.setX(plotBounds.getX() + neededWidth);
                            plotBounds.setWidth(plotBounds.getWidth() - neededWidth);
                        }
                    }
                } else if (com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(plotBounds.getRight()
                        - origin.getX(), 13) < valueLabelSize.getWidth()) {
                    // Origin at or right of the wall centre: the full label width is compared with
                    // the space from the origin to the right edge. Only the width changes, by the
                    // whole label width.
                    if (!locationAutocalculated && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                        plotBounds.setWidth(plotBounds.getWidth() + valueLabelSize.getWidth());
                    } else {
                        plotBounds.setWidth(plotBounds.getWidth() - valueLabelSize.getWidth());
                    }
                }
                // With a zero or positive X rotation, only octants 1, 2, 5 and 6 need half a label
                // height below the origin. The other octants reserve no height here.
                if (layout.getRotationX2() >= 0) {
                    switch (octant) {
                        case 1:
                        case 2:
                        case 5:
                        case 6:
                            if (plotBounds.getBottom() - origin.getY() < valueLabelSize.getHeight() / 2) {
                                if (!locationAutocalculated
                                        && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                    plotBounds.setHeight(plotBounds.getHeight() + valueLabelSize.getHeight() / 2);
                                    break;
                                }
                                plotBounds.setHeight(plotBounds.getHeight() - valueLabelSize.getHeight() / 2);
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // A negative X rotation checks the space above the wall top (origin Y minus
                    // wall height) against half a label height and moves Y if it is short. The
                    // height change right after this check applies whether or not the check
                    // failed.
                    if (origin.getY() - layout.getSeriesWall().getHeight() - plotBounds.getY()
                            < valueLabelSize.getHeight() / 2) {
                        if (!locationAutocalculated && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                            plotBounds.setY(plotBounds.getY() - valueLabelSize.getHeight() / 2);
                        } else {
                            plotBounds.setY(plotBounds.getY() + valueLabelSize.getHeight() / 2);
                        }
                    }
                    if (!locationAutocalculated && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                        plotBounds.setHeight(plotBounds.getHeight() + valueLabelSize.getHeight() / 2);
                    } else {
                        plotBounds.setHeight(plotBounds.getHeight() - valueLabelSize.getHeight() / 2);
                    }
                }
            } else {
                // Bar charts compare the space from floor corner 0 down to the bottom with a full
                // label height. Only the shortfall is added or removed.
                com.aspose.slides.internal.drawing2.PointD[] corners = getFloorCorners(layout);
                int neededHeight = valueLabelSize.getHeight();
                if (plotBounds.getBottom()
                        - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(corners[0].getY(), 13) < neededHeight) {
                    if (!locationAutocalculated && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                        plotBounds.setHeight(plotBounds.getHeight() + (neededHeight - (plotBounds.getBottom()
                                - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(corners[0].getY(), 13))));
                    } else if (ChartTypeCharacterizer.isBar3DChart(layout.getChart().getType())
                            && primaryAxis.getAxis().isPlotOrderReversed() || primaryAxis.getAxis().getCrossType() == 1) {
                        // Because && binds before ||, this branch runs for a 3D bar chart with
                        // reversed plot order, or for any chart whose primary axis cross type is
                        // 1. Here the shrink also moves Y down by the full label height.
                        plotBounds.setHeight(plotBounds.getHeight() - (neededHeight - (plotBounds.getBottom()
                                - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(corners[0].getY(), 13))));
                        plotBounds.setY(plotBounds.getY() + neededHeight);
                    } else {
                        plotBounds.setHeight(plotBounds.getHeight() - (neededHeight - (plotBounds.getBottom()
                                - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(corners[0].getY(), 13))));
                    }
                }
            }
            // Same redraw rule as after the series labels.
            if (locationAutocalculated || layout.getChart().getPlotArea().getLayoutTargetType() == 1) {
                ChartElementRenderer.drawBar(plotBounds.copy(), chartTypeBar, layout);
            }
        }
        // Category labels are measured against the rectangle left by the value-label step, so
        // their size depends on that step running first.
        com.aspose.slides.internal.drawing2.Size categoryLabelSize = AxisLabelLayout.measureAxisLabels(primaryAxis,
                plotBounds.copy(), categoryCount, chartTypeBar, series.get_Item(0)).copy();
        primaryAxis.setDefaultFormat(categoryLabelSize.copy());
        com.aspose.slides.internal.drawing2.ManagedFont labelFont = primaryAxis.getAxis() != null ? primaryAxis.createShape() : null;
        // Room for tick marks plus one line of label text: tick length plus font ascent and
        // descent, with 0.5 added before conversion to int. Without a primary axis only the tick
        // length counts. A tick of 5 with ascent 9.2 and descent 2.4 sums to 16.6, then 17.1 after
        // the 0.5 is added.
        int tickSpace = com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(primaryAxis.getTickMarkLength()
                + (labelFont != null ? com.aspose.slides.internal.fonts3.FontMetricsHelper.getAscent(labelFont, labelFont.getStyle())
                + com.aspose.slides.internal.fonts3.FontMetricsHelper.getDescent(labelFont, labelFont.getStyle()) : 0.0F) + 0.5, 14);
        if (layout.getMultiLevelCategories() != null) {
            // Each multi-level category level adds another full tickSpace, so 17 with two levels
            // becomes 17 + 17 * 2 = 51.
            tickSpace += tickSpace * layout.getMultiLevelCategories().length;
        }
        // Mirrors the series-label step for the category axis, with three differences. It uses the
        // floor corners instead of the depth edge, tickSpace instead of the scaled offset, and
        // accepts an X rotation of zero as well as positive ones.
        if (primaryAxis.getAxis() != null && !ChartMath.isEmptyRect(plotBounds.copy())
                && primaryAxis.getAxis().getTickLabelPosition() != 3 && primaryAxis.getAxis().isVisible()) {
            com.aspose.slides.internal.drawing2.Size titleSize = new com.aspose.slides.internal.drawing2.Size(0, 0);
            if (primaryAxis.getAxis() != null && primaryAxis.getAxis().hasTitle()) {
                primaryAxis.getTitleFormatter().frame.bounds.getSize().copyTo(titleSize);
            }
            if (!chartTypeBar) {
                com.aspose.slides.internal.drawing2.PointD[] corners = getFloorCorners(layout);
                int farIndex = 0;
                // farIndex picks whichever of the first two floor corners is lower on screen,
                // meaning the one with the larger Y.
                if (corners[0].getY() < corners[1].getY()) {
                    farIndex = 1;
                }
                float stepHeight = com.aspose.slides.ms.System.SystemMath.abs((corners[1].getY() - corners[0].getY())
                        / categoryCount);
                int requiredHeight = categoryLabelSize.getHeight() + tickSpace;
                if (layout.getRotationX2() >= 0) {
                    // The first two floor corners share a Y in octants 0, 3, 4, 7 and 8, or
                    // whenever the X rotation is 0. In that case the room under them, less the
                    // title height, must hold the label height plus tickSpace.
                    if (corners[0].getY() == corners[1].getY()) {
                        if (plotBounds.getBottom() - titleSize.getHeight()
                                - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(corners[0].getY(), 13) < requiredHeight) {
                            if (!locationAutocalculated && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                plotBounds.setHeight(plotBounds.getHeight() + (requiredHeight - (plotBounds.getBottom()
                                        - titleSize.getHeight()
                                        - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(corners[0].getY(), 13))));
                            } else {
                                plotBounds.setHeight(plotBounds.getHeight() - (requiredHeight - (plotBounds.getBottom()
                                        - titleSize.getHeight()
                                        - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(corners[0].getY(), 13))));
                            }
                        }
                    } else {
                        com.aspose.slides.internal.drawing2.Size labelSize = categoryLabelSize.copy();
                        if (primaryAxis.getAxis().getTickLabelPosition() != 3) {
                            labelSize.setWidth(labelSize.getWidth() + tickSpace);
                        }
                        int requiredWidth = titleSize.getWidth() + getProjectedWidth(layout, labelSize.copy());
                        // Octants 0, 3, 4, 7 and 8 cannot reach this switch, because their first
                        // two floor corners share a Y. Octants 1 and 5 test the room left of the
                        // edge midpoint, and 2 and 6 test the room to the right, the reverse of
                        // the series step's choice.
                        switch (octant) {
                            case 1:
                            case 5:
                                if (com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(corners[0]
                                        .getX() + corners[1].getX()), 13) / 2 - plotBounds.getX() < requiredWidth) {
                                    int overflow = requiredWidth
                                            - (com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(corners[0]
                                            .getX() + corners[1].getX()), 13) / 2 - plotBounds.getX());
                                    if (!locationAutocalculated
                                            && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                        plotBounds.setX(plotBounds.getX() - overflow);
                                        plotBounds.setWidth(plotBounds.getWidth() + overflow);
                                        break;
                                    }
                                    plotBounds.setX(plotBounds.getX() + overflow);
                                    plotBounds.setWidth(plotBounds.getWidth() - overflow);
                                }
                                break;
                            case 2:
                            case 6:
                                if (plotBounds.getRight()
                                        - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(corners[0]
                                        .getX() + corners[1].getX()), 13) / 2 < requiredWidth) {
                                    int overflow = requiredWidth - (plotBounds.getRight()
                                            - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(corners[0]
                                            .getX() + corners[1].getX()), 13) / 2);
                                    if (!locationAutocalculated
                                            && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                        plotBounds.setWidth(plotBounds.getWidth() + overflow);
                                        break;
                                    }
                                    plotBounds.setWidth(plotBounds.getWidth() - overflow);
                                }
                                break;
                            default:
                                break;
                        }
                        // Same slant drop as in the series step: the category step height times
                        // the sine of the X rotation.
                        float depthShift = stepHeight * (float) com.aspose.slides.ms.System.SystemMath.sin(layout.getRotationX2()
                                * 3.141592653589793 / 180.0);
                        if (com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(plotBounds.getBottom()
                                - corners[farIndex].getY() + depthShift, 13) < categoryLabelSize.getHeight()) {
                            if (!locationAutocalculated && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                plotBounds.setHeight(plotBounds.getHeight() + (categoryLabelSize.getHeight()
                                        - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(plotBounds.getBottom()
                                        - corners[farIndex].getY() + depthShift, 13)));
                            } else {
                                plotBounds.setHeight(plotBounds.getHeight() - (categoryLabelSize.getHeight()
                                        - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(plotBounds.getBottom()
                                        - corners[farIndex].getY() + depthShift, 13)));
                            }
                        }
                    }
                }
            } else {
                // Bar charts place category labels left of the origin, needing the label width
                // plus tickSpace. The full amount is moved or trimmed, as with the series labels.
                com.aspose.slides.internal.drawing2.PointD origin = getAxisOrigin(layout).copy();
                int requiredWidth = categoryLabelSize.getWidth() + tickSpace;
                if (com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(origin.getX() - plotBounds.getX(), 13)
                        < requiredWidth) {
                    if (!locationAutocalculated && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                        plotBounds.setX(plotBounds.getX() - requiredWidth);
                        plotBounds.setWidth(plotBounds.getWidth() + requiredWidth);
                    } else {
                        plotBounds.setX(plotBounds.getX() + requiredWidth);
                        plotBounds.setWidth(plotBounds.getWidth() - requiredWidth);
                    }
                }
            }
            if (locationAutocalculated || layout.getChart().getPlotArea().getLayoutTargetType() == 1) {
                ChartElementRenderer.drawBar(plotBounds.copy(), chartTypeBar, layout);
            }
        }
        // Runs once every label step has settled the rectangle, so the data table can take taller
        // rows if calculateHeight now returns more than on the first pass.
        boundsRef[0] = plotBounds;
        adjustDataTableHeight(layout, boundsRef, octant);
        boundsRef[0].copyTo(plotBounds);
        if (primaryCrossAxis.getAxis() != null && primaryCrossAxis.getAxis().isVisible()) {
            // The measureLabelExtent result is compared with the series wall width for bar charts
            // and its height otherwise, both rounded half up. An available size of 0 never
            // triggers the rebuild.
            float labelExtent = PlotAreaHelper.measureLabelExtent(chartTypeBar,
                    layout.getAllSeries().get_Item(0), plotBounds.copy(), layout.getPrimaryCrossAxis());
            int extra = 0;
            int availableSize;
            if (chartTypeBar) {
                availableSize = ChartMath.roundHalfUp(layout.getSeriesWall().getWidth());
            } else {
                availableSize = ChartMath.roundHalfUp(layout.getSeriesWall().getHeight());
            }
            // too many value labels for the available space: fall back to automatic units
            if (majorUnitAuto && primaryCrossAxis.extraItems.size() > 3 && labelExtent > availableSize && availableSize != 0) {
                // Rebuilds the labels with automatic units. The list is emptied, the unit flags
                // captured earlier are restored, and the units are zeroed so buildValueLabels
                // derives them again. This rebuild passes the first series' own type, where the
                // first build passed the chart type.
                primaryCrossAxis.extraItems.clear();
                primaryCrossAxis.setMajorUnitLogScale(majorUnitAuto);
                primaryCrossAxis.setMinorUnitAuto(minorUnitAuto);
                if (majorUnitAuto) {
                    primaryCrossAxis.setMajorUnit(0.0);
                }
                if (minorUnitAuto) {
                    primaryCrossAxis.setMinorUnit(0.0);
                }
                PlotAreaHelper.buildValueLabels(rangeEnd, rangeStart, primaryCrossAxis.extraItems,
                        layout.getAllSeries().get_Item(0).getSeries().getType(), plotBounds.copy(),
                        chartTypeBar, layout.getAllSeries().get_Item(0), primaryCrossAxis);
            }
        }
        // For a manual location with target type 0, the enlarged rectangle becomes
        // plotAreaFormatter.bounds. plotBounds returns to the rectangle stored after the manual
        // layout step, so the titles below are positioned against that inner rectangle.
        if (!locationAutocalculated && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
            com.aspose.slides.internal.drawing2.IntRectangle computedBounds = new com.aspose.slides.internal.drawing2.IntRectangle(
                    plotBounds.getX(), plotBounds.getY(), plotBounds.getWidth(), plotBounds.getHeight());
            plotBounds = new com.aspose.slides.internal.drawing2.IntRectangle(layout.plotAreaFormatter.bounds.getX(),
                    layout.plotAreaFormatter.bounds.getY(), layout.plotAreaFormatter.bounds.getWidth(),
                    layout.plotAreaFormatter.bounds.getHeight());
            layout.plotAreaFormatter.bounds = new com.aspose.slides.internal.drawing2.IntRectangle(computedBounds.getX(),
                    computedBounds.getY(), computedBounds.getWidth(), computedBounds.getHeight());
        }
        // Final title positions use the settled rectangle and the label sizes measured above. The
        // cross axis title goes through the same routine, which tells the two axes apart by axis
        // index.
        if (primaryAxis.getAxis() != null && primaryAxis.getAxis().hasTitle() && primaryAxis.getAxis().isVisible()) {
            positionAxisTitle(primaryAxis, plotBounds.copy(), chartTypeBar, valueLabelSize.copy(),
                    categoryLabelSize.copy(), tickSpace);
        }
        if (primaryCrossAxis.getAxis() != null && primaryCrossAxis.getAxis().hasTitle()
                && primaryCrossAxis.getAxis().isVisible()) {
            positionAxisTitle(primaryCrossAxis, plotBounds.copy(), chartTypeBar, valueLabelSize.copy(),
                    categoryLabelSize.copy(), tickSpace);
        }
        if (layout.getSeriesAxis2().getAxis() != null && layout.getSeriesAxis2().getAxis().hasTitle()
                && layout.getSeriesAxis2().getAxis().isVisible()) {
            // Series title offset: the label size widened by the scaled offset unless tick labels
            // are at position 3, later projected by getProjectedWidth.
            com.aspose.slides.internal.drawing2.Size labelSize = seriesLabelSize.copy();
            if (layout.getSeriesAxis2().getAxis().getTickLabelPosition() != 3) {
                labelSize.setWidth(labelSize.getWidth() + labelOffset);
            }
            com.aspose.slides.internal.drawing2.PointD[] edge = getDepthEdge(layout);
            ChartTitleLayout seriesTitle = layout.getSeriesAxis2().getTitleFormatter();
            // Flat depth edge: the title is centred on the edge midpoint for a zero or positive X
            // rotation, with Y left where placeSeriesAxisTitle put it. Slanted edge: X sits beside
            // the midpoint, to the right for octants 0, 4 and 8 and to the left by its own width
            // for 3 and 7, and Y is the midpoint's Y.
            if (edge[0].getY() == edge[1].getY()) {
                if (layout.getRotationX2() >= 0) {
                    seriesTitle.frame.bounds.setX(com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32((edge[0].getX()
                            + edge[1].getX()) / 2.0 - seriesTitle.frame.bounds.getWidth() / 2.0, 13));
                }
            } else {
                switch (octant) {
                    case 0:
                    case 4:
                    case 8:
                        seriesTitle.frame.bounds.setX(com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(edge[0]
                                .getX() + edge[1].getX()) / 2.0F + getProjectedWidth(layout, labelSize.copy()), 13));
                        break;
                    case 3:
                    case 7:
                        seriesTitle.frame.bounds.setX(com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(edge[0]
                                .getX() + edge[1].getX()) / 2.0F - seriesTitle.frame.bounds.getWidth()
                                - getProjectedWidth(layout, labelSize.copy()), 13));
                        break;
                    default:
                        break;
                }
                seriesTitle.frame.bounds.setY(com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(edge[0]
                        .getY() + edge[1].getY()) / 2.0F, 13));
            }
        }
        // Non-bar charts with a positive X rotation in octants 0, 3, 4, 7 and 8 align the data
        // table with the floor edge. X and Y come from whichever of the first two corners is
        // further left, and the width from their horizontal distance. placeDataTable left the
        // table's position unset for exactly these cases.
        if (layout.getChart().hasDataTable() && !chartTypeBar) {
            com.aspose.slides.internal.drawing2.PointD[] corners = getFloorCorners(layout);
            if (layout.getRotationX2() > 0) {
                switch (octant) {
                    case 0:
                    case 3:
                    case 4:
                    case 7:
                    case 8:
                        {
                            int leftIndex = corners[0].getX() < corners[1].getX() ? 0 : 1;
                            layout.getDataTableRenderer().bounds
                                    .setX(com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(corners[leftIndex].getX(), 13));
                            layout.getDataTableRenderer().bounds
                                    .setY(com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(corners[leftIndex].getY(), 13));
                            layout.getDataTableRenderer().bounds
                                    .setWidth(com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(corners[1]
                                    .getX() - corners[0].getX()), 13));
                            break;
                        }
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Second data-table pass, once the rectangle is final. Rows are recomputed from it, and only
     * an increase is applied: the table bounds and the stored rows height both grow by the
     * difference. For example, rows going from 60 to 72 give a growth of 12; an equal or smaller
     * result changes nothing.
     */
    private static void adjustDataTableHeight(ChartAxisModel layout,
            com.aspose.slides.internal.drawing2.IntRectangle[] boundsRef, int octant) {
        boolean chartTypeBar = ChartTypeCharacterizer.isChartTypeBar(layout.getChart().getType());
        boolean locationAutocalculated = com.aspose.slides.internal.xmlnames.TypeCasts.asType(
                layout.getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();
        ChartDataTable dataTable = layout.getDataTableRenderer();
        if (!ChartMath.isEmptyRect(boundsRef[0].copy()) && layout.getChart().hasDataTable()) {
            int rowsHeight = DataTableRenderer.calculateHeight(boundsRef[0].copy(), layout);
            if (rowsHeight > dataTable.getRowsHeight()) {
                int growth = rowsHeight - dataTable.getRowsHeight();
                dataTable.setRowsHeight(rowsHeight);
                dataTable.bounds.setHeight(dataTable.bounds.getHeight() + growth);
                // Same octant split as placeDataTable. In octants 0, 3, 4, 7 and 8 only the
                // rectangle's height changes, by growth plus gap, because arrangeLabels later
                // attaches the table to the floor edge. Octants 1, 2, 5 and 6, and every bar chart
                // or non-positive X rotation, also move the table's Y.
                if (layout.getRotationX2() > 0 && !chartTypeBar) {
                    switch (octant) {
                        case 0:
                        case 3:
                        case 4:
                        case 7:
                        case 8:
                            if (!locationAutocalculated && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                boundsRef[0].setHeight(boundsRef[0].getHeight() + (growth + gap));
                                break;
                            }
                            boundsRef[0].setHeight(boundsRef[0].getHeight() - (growth + gap));
                            break;
                        case 1:
                        case 2:
                        case 5:
                        case 6:
                            // Growing moves the table down along with the enlarged bottom edge.
                            // Shrinking lifts both by the same growth. Either way the table's top
                            // stays at the rectangle's bottom, where placeDataTable put it.
                            if (!locationAutocalculated && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                dataTable.bounds.setY(dataTable.bounds.getY() + growth);
                                boundsRef[0].setHeight(boundsRef[0].getHeight() + growth);
                                break;
                            }
                            boundsRef[0].setHeight(boundsRef[0].getHeight() - growth);
                            dataTable.bounds.setY(dataTable.bounds.getY() - growth);
                            break;
                        default:
                            break;
                    }
                } else if (!locationAutocalculated && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                    dataTable.bounds.setY(dataTable.bounds.getY() + growth);
                    boundsRef[0].setHeight(boundsRef[0].getHeight() + growth);
                } else {
                    boundsRef[0].setHeight(boundsRef[0].getHeight() - growth);
                    dataTable.bounds.setY(dataTable.bounds.getY() - growth);
                }
                // Same redraw rule as the label steps: only for an auto-located plot area or
                // layout target type 1.
                if (locationAutocalculated || layout.getChart().getPlotArea().getLayoutTargetType() == 1) {
                    ChartElementRenderer.drawBar(boundsRef[0].copy(), chartTypeBar, layout);
                }
            }
        }
    }

    /**
     * First data-table pass. It stores the header size as the table's default format, computes
     * rows from the current rectangle, sets the table height to header height plus rows, and
     * reserves that height. With a rectangle (13, 13, 474, 274), a 60 x 20 header and 40 of rows,
     * the table is 60 high. Shrinking leaves the rectangle 214 high and places the table at (73,
     * 227) with width 414.
     */
    private static void placeDataTable(ChartAxisModel layout, com.aspose.slides.internal.drawing2.IntRectangle[] boundsRef,
            int octant) {
        boolean chartTypeBar = ChartTypeCharacterizer.isChartTypeBar(layout.getChart().getType());
        boolean locationAutocalculated = com.aspose.slides.internal.xmlnames.TypeCasts.asType(
                layout.getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();
        ChartDataTable dataTable = layout.getDataTableRenderer();
        if (!ChartMath.isEmptyRect(boundsRef[0].copy()) && layout.getChart().hasDataTable()) {
            com.aspose.slides.internal.drawing2.Size headerSize = DataTableRenderer.getDataTableSize(layout).copy();
            dataTable.setDefaultFormat(headerSize.copy());
            int rowsHeight = DataTableRenderer.calculateHeight(boundsRef[0].copy(), layout);
            dataTable.setRowsHeight(rowsHeight);
            int tableHeight = headerSize.getHeight() + rowsHeight;
            dataTable.bounds.setHeight(tableHeight);
            // Non-bar charts with a positive X rotation in octants 0, 3, 4, 7 and 8 only reserve
            // space here: table height plus gap at the bottom and the header width on the left.
            // The table's X, Y and width are set later from the floor corners.
            if (layout.getRotationX2() > 0 && !chartTypeBar) {
                switch (octant) {
                    case 0:
                    case 3:
                    case 4:
                    case 7:
                    case 8:
                        if (!locationAutocalculated && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                            boundsRef[0].setHeight(boundsRef[0].getHeight() + (tableHeight + gap));
                            boundsRef[0].setX(boundsRef[0].getX() - headerSize.getWidth());
                            boundsRef[0].setWidth(boundsRef[0].getWidth() + headerSize.getWidth());
                            break;
                        }
                        boundsRef[0].setHeight(boundsRef[0].getHeight() - (tableHeight + gap));
                        boundsRef[0].setX(boundsRef[0].getX() + headerSize.getWidth());
                        boundsRef[0].setWidth(boundsRef[0].getWidth() - headerSize.getWidth());
                        break;
                    case 1:
                    case 2:
                    case 5:
                    case 6:
                        // Here the table sits under the rectangle, offset right by the header
                        // width. When growing, Y is taken before the height grows, so the table
                        // starts at the old bottom. When shrinking, the height drops first, so it
                        // starts at the new bottom.
                        if (!locationAutocalculated && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                            dataTable.bounds.setX(boundsRef[0].getX() + headerSize.getWidth());
                            dataTable.bounds.setY(boundsRef[0].getBottom());
                            dataTable.bounds.setWidth(boundsRef[0].getWidth() - headerSize.getWidth());
                            boundsRef[0].setHeight(boundsRef[0].getHeight() + tableHeight);
                            break;
                        }
                        boundsRef[0].setHeight(boundsRef[0].getHeight() - tableHeight);
                        dataTable.bounds.setX(boundsRef[0].getX() + headerSize.getWidth());
                        dataTable.bounds.setY(boundsRef[0].getBottom());
                        dataTable.bounds.setWidth(boundsRef[0].getWidth() - headerSize.getWidth());
                        break;
                    default:
                        break;
                }
            } else if (!locationAutocalculated && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                dataTable.bounds.setX(boundsRef[0].getX() + headerSize.getWidth());
                dataTable.bounds.setY(boundsRef[0].getBottom());
                dataTable.bounds.setWidth(boundsRef[0].getWidth() - headerSize.getWidth());
                boundsRef[0].setHeight(boundsRef[0].getHeight() + tableHeight);
            } else {
                boundsRef[0].setHeight(boundsRef[0].getHeight() - tableHeight);
                dataTable.bounds.setX(boundsRef[0].getX() + headerSize.getWidth());
                dataTable.bounds.setY(boundsRef[0].getBottom());
                dataTable.bounds.setWidth(boundsRef[0].getWidth() - headerSize.getWidth());
            }
            if (locationAutocalculated || layout.getChart().getPlotArea().getLayoutTargetType() == 1) {
                ChartElementRenderer.drawBar(boundsRef[0].copy(), chartTypeBar, layout);
            }
        }
    }

    /**
     * Entry point. It lays out the labels, clears the dirty flag and calls initRenderer3D, then
     * draws in order: walls, series by chart type, value, category and series axes, axis titles,
     * chart title, data table and legend. The flag is set back to true only at the very end, so an
     * early return for a chart without series or categories leaves it false.
     */
    static void performLayout(ChartAxisModel layout) {
        arrangeLabels(layout);
        layout.setLayoutDirty(false);
        layout.initRenderer3D();
        if (layout.getAllSeries().size() == 0) {
            return;
        }
        if (ChartAxisModel.getMaxCategoryCount(layout.getAllSeries()) == 0) {
            return;
        }
        boolean chartTypeBar = ChartTypeCharacterizer.isChartTypeBar(layout.getChart().getType());
        int categoryCount = ChartAxisModel.getMaxCategoryCount(layout.getAllSeries());
        // Category cell size comes from the series wall's X and width. Value cell size comes from
        // the wall's Y minus its height, taken as the start, and from its height. The category
        // size feeds only the BarChartLayout clustered routine; the value size feeds the
        // BarChartRenderer clustered and 3D routines and the LayerCollection ones.
        float categoryCellSize = PlotAreaHelper.computeCellSize(
                com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(layout.getSeriesWall().getX(), 13),
                com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(layout.getSeriesWall().getWidth(), 13),
                chartTypeBar, layout.getPrimaryCrossAxis());
        double baseValue = layout.getPrimaryCrossAxis().getBaseValue();
        float valueCellSize = PlotAreaHelper.computeCellSize(
                com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(layout.getSeriesWall().getY()
                        - layout.getSeriesWall().getHeight(), 13),
                com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(layout.getSeriesWall().getHeight(), 13),
                chartTypeBar, layout.getPrimaryCrossAxis());
        // Formats are applied before the bounds are copied, and that copy is what the category
        // axis drawing receives.
        layout.plotAreaFormatter.applyFormats();
        com.aspose.slides.internal.drawing2.IntRectangle plotBounds = layout.plotAreaFormatter.bounds.copy();
        ChartElementRenderer.drawWalls(chartTypeBar, layout);
        ChartSeriesWrapper firstSeries = layout.getAllSeries().get_Item(0);
        // Chart types are grouped four at a time onto a shared routine. Types 25 and 50 to 52 each
        // have their own call, and types 27 and 30 go to PieLabelLayout2. Any unlisted type lays
        // out no series but still gets axes, titles, data table and legend.
        switch (layout.getChart().getType()) {
            case 3:
            case 7:
            case 11:
            case 15:
                BarChartRenderer.layoutClusteredBars(valueCellSize, baseValue, categoryCount, layout);
                break;
            case 4:
            case 8:
            case 12:
            case 16:
                BarChartRenderer.layoutStackedBars(baseValue, categoryCount, layout);
                break;
            case 5:
            case 9:
            case 13:
            case 17:
                BarChartRenderer.layoutPercentStackedBars(baseValue, categoryCount, layout);
                break;
            case 6:
            case 10:
            case 14:
            case 18:
                BarChartRenderer.layout3DBars(valueCellSize, baseValue, categoryCount, layout);
                break;
            case 25:
                BarChartRenderer.layout3DStackedBars(valueCellSize, baseValue, categoryCount, layout);
                break;
            case 27:
            case 30:
                PieLabelLayout2.layoutPieLabels(layout);
                break;
            case 33:
            case 38:
            case 41:
            case 44:
                BarChartLayout.layoutClusteredBars(categoryCellSize, baseValue, categoryCount, layout);
                break;
            case 36:
            case 39:
            case 42:
            case 45:
                BarChartLayout.layoutStackedBars(baseValue, categoryCount, layout);
                break;
            case 37:
            case 40:
            case 43:
            case 46:
                BarChartLayout.layoutPercentStackedBars(baseValue, categoryCount, layout);
                break;
            case 50:
                LayerCollection.layoutClusteredSeries(valueCellSize, baseValue, categoryCount, layout);
                break;
            case 51:
                LayerCollection.layoutStackedSeries(valueCellSize, baseValue, categoryCount, false, layout);
                break;
            case 52:
                LayerCollection.layoutStackedSeries(valueCellSize, baseValue, categoryCount, true, layout);
                break;
            default:
                break;
        }
        // Bar charts draw only the value labels; other charts draw the full value axis using the
        // layout.
        if (layout.getPrimaryCrossAxis().getAxis() != null && layout.getPrimaryCrossAxis().getAxis().isVisible()) {
            if (chartTypeBar) {
                ChartElementsDrawer.drawValueAxisLabels(layout.getPrimaryCrossAxis());
            } else {
                ChartElementsDrawer.drawValueAxis(layout.getPrimaryCrossAxis(), layout);
            }
        }
        if (layout.getPrimaryAxis().getAxis() != null && layout.getPrimaryAxis().getAxis().isVisible()) {
            if (chartTypeBar) {
                ChartElementsDrawer.drawCategoryLabels(categoryCount, plotBounds.copy(), layout.getPrimaryAxis(), layout);
            } else {
                ChartElementsDrawer.drawCategoryAxis(categoryCount, plotBounds.copy(), chartTypeBar,
                        layout.getPrimaryAxis(), layout);
            }
        }
        // The series axis is drawn only for chart types with series depth, the same test
        // arrangeLabels used before filling its labels.
        if (layout.getSeriesAxis2().getAxis() != null && layout.getSeriesAxis2().getAxis().isVisible()
                && ChartTypeCharacterizer.hasSeriesDepth(layout.getChart().getType())) {
            ChartElementsDrawer.drawSeriesAxis(layout.getSeriesAxis2(), layout);
        }
        if (layout.getPrimaryCrossAxis().getAxis() != null && layout.getPrimaryCrossAxis().getAxis().hasTitle()
                && layout.getPrimaryCrossAxis().getAxis().isVisible()) {
            renderAxisTitle(layout, layout.getPrimaryCrossAxis());
        }
        if (layout.getPrimaryAxis().getAxis() != null && layout.getPrimaryAxis().getAxis().hasTitle()
                && layout.getPrimaryAxis().getAxis().isVisible()) {
            renderAxisTitle(layout, layout.getPrimaryAxis());
        }
        if (layout.getSeriesAxis2().getAxis() != null && layout.getSeriesAxis2().getAxis().hasTitle()
                && layout.getSeriesAxis2().getAxis().isVisible()
                && ChartTypeCharacterizer.hasSeriesDepth(layout.getChart().getType())) {
            renderAxisTitle(layout, layout.getSeriesAxis2());
        }
        if (layout.getChart().hasTitle()) {
            layout.getTitleRenderer().draw(layout);
        }
        // The data table is drawn at the X, Y and width that arrangeLabels left in its bounds.
        if (layout.getChart().hasDataTable()) {
            ChartDataTable dataTable = layout.getDataTableRenderer();
            DataTableRenderer.drawDataTable(dataTable.bounds.getX(), dataTable.bounds.getY(), dataTable.bounds.getWidth(),
                    chartTypeBar, layout);
        }
        // Same split as the legend step in arrangeLabels. Types 30 and 27, or a first series with
        // varied colors, draw entries from the first series; all others draw the series legend.
        if (layout.getChart().hasLegend()) {
            if (layout.getChart().getType() != 30 && layout.getChart().getType() != 27
                    && !layout.getAllSeries().get_Item(0).getSeries().isColorVaried()) {
                ChartLegendLayouter.drawSeriesLegend(chartTypeBar, firstSeries, layout, (Legend) layout.getChart().getLegend());
            } else {
                ChartLegendLayouter.layoutLegendEntries(firstSeries, layout, (Legend) layout.getChart().getLegend(),
                        layout.getAllSeries().get_Item(0));
            }
        }
        // Set back to true only after everything has been drawn; the flag stays false for the
        // whole drawing sequence.
        layout.setLayoutDirty(true);
    }

    /**
     * Returns the series wall's four floor corners at the current rotation, reordered per octant
     * so that result[0] and result[1] form the edge the category and title steps measure against.
     * Width and depth swap in octants 1, 2, 5 and 6, the horizontal offset uses the skew within
     * the octant, and the vertical offset uses the X rotation. The first two results share a Y in
     * octants 0, 3, 4, 7 and 8 or when the X rotation is 0; octants above 8 fill nothing.
     */
    static com.aspose.slides.internal.drawing2.PointD[] getFloorCorners(ChartAxisModel layout) {
        com.aspose.slides.internal.drawing2.PointD center = new com.aspose.slides.internal.drawing2.PointD(
                layout.getSeriesWall().getCenterX(), layout.getSeriesWall().getY());
        // Skew is folded into 0 to 45 degrees: a rotation of 100 gives 10, 130 gives 40, and 60
        // gives 90 - 60 = 30.
        int skew = layout.getRotationY2() % 90;
        if (skew >= 45) {
            skew = 90 - skew;
        }
        int octant = layout.getRotationY2() / 45;
        float frontWidth;
        float sideDepth;
        switch (octant) {
            case 0:
            case 3:
            case 4:
            case 7:
            case 8:
                frontWidth = layout.getSeriesWall().getWidth();
                sideDepth = layout.getSeriesWall().getDepth();
                break;
            default:
                frontWidth = layout.getSeriesWall().getDepth();
                sideDepth = layout.getSeriesWall().getWidth();
                break;
        }
        // With width 300, depth 100, skew 30 and X rotation 20, depthX = 100 * 0.5 = 50 and depthY
        // = 100 * sin(20°) ≈ 34.2.
        float depthX = sideDepth * (float) com.aspose.slides.ms.System.SystemMath.sin(skew * 3.141592653589793 / 180.0);
        float depthY = sideDepth
                * (float) com.aspose.slides.ms.System.SystemMath.sin(layout.getRotationX2() * 3.141592653589793 / 180.0);
        com.aspose.slides.internal.drawing2.PointD[] corners = (com.aspose.slides.internal.drawing2.PointD[]) com.aspose.slides.ms.System.SystemArray2.unbox(com.aspose.slides.ms.System.SystemArray2.createInstance(com.aspose.slides.internal.xmlnames.TypeCasts.typeOf(com.aspose.slides.internal.drawing2.PointD.class),
                4));
        com.aspose.slides.internal.drawing2.PointD[] result = (com.aspose.slides.internal.drawing2.PointD[]) com.aspose.slides.ms.System.SystemArray2.unbox(com.aspose.slides.ms.System.SystemArray2.createInstance(com.aspose.slides.internal.xmlnames.TypeCasts.typeOf(com.aspose.slides.internal.drawing2.PointD.class),
                4));
        switch (octant) {
            case 0:
            case 8:
                // Octant 0 with those numbers: corner 0 sits at centre X - (300 + 50) / 2 = centre
                // - 175, corner 1 at centre + 125, and the back corners are shifted right by 50.
                // The front Y is centre + 17.1 and the back Y centre - 17.1, so the floor
                // straddles the wall's Y.
                corners[0].setX(center.getX() - (frontWidth + depthX) / 2.0F);
                corners[1].setX(corners[0].getX() + frontWidth);
                corners[2].setX(corners[1].getX() + depthX);
                corners[3].setX(corners[0].getX() + depthX);
                corners[0].setY(center.getY() + depthY / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() - depthY);
                corners[3].setY(corners[2].getY());
                // Result order here is corners 0, 1, 3, 2, so the first pair shares the front Y.
                // The other cases choose their own order from the same four points.
                corners[0].copyTo(result[0]);
                corners[1].copyTo(result[1]);
                corners[3].copyTo(result[2]);
                corners[2].copyTo(result[3]);
                break;
            case 1:
                corners[0].setX(center.getX() - (frontWidth + depthX) / 2.0F);
                corners[1].setX(corners[0].getX() + depthX);
                corners[2].setX(corners[1].getX() + frontWidth);
                corners[3].setX(corners[0].getX() + frontWidth);
                corners[0].setY(center.getY() - depthY / 2.0F);
                corners[1].setY(corners[0].getY() + depthY);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                corners[0].copyTo(result[0]);
                corners[1].copyTo(result[1]);
                corners[3].copyTo(result[2]);
                corners[2].copyTo(result[3]);
                break;
            case 2:
                corners[1].setX(center.getX() - (frontWidth + depthX) / 2.0F);
                corners[0].setX(corners[1].getX() + depthX);
                corners[2].setX(corners[1].getX() + frontWidth);
                corners[3].setX(corners[0].getX() + frontWidth);
                corners[0].setY(center.getY() - depthY / 2.0F);
                corners[1].setY(corners[0].getY() + depthY);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                // Here result[0] and result[1] are corners 3 and 2, one at each Y, so the first
                // pair is a slanted edge whose Y values differ by depthY.
                corners[3].copyTo(result[0]);
                corners[2].copyTo(result[1]);
                corners[0].copyTo(result[2]);
                corners[1].copyTo(result[3]);
                break;
            case 3:
                corners[1].setX(center.getX() - (frontWidth + depthX) / 2.0F);
                corners[0].setX(corners[1].getX() + frontWidth);
                corners[2].setX(corners[1].getX() + depthX);
                corners[3].setX(corners[2].getX() + frontWidth);
                corners[0].setY(center.getY() - depthY / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() + depthY);
                corners[3].setY(corners[2].getY());
                corners[3].copyTo(result[0]);
                corners[2].copyTo(result[1]);
                corners[0].copyTo(result[2]);
                corners[1].copyTo(result[3]);
                break;
            case 4:
                corners[0].setX(center.getX() + (frontWidth + depthX) / 2.0F);
                corners[1].setX(corners[0].getX() - frontWidth);
                corners[2].setX(corners[1].getX() - depthX);
                corners[3].setX(corners[2].getX() + frontWidth);
                corners[0].setY(center.getY() - depthY / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() + depthY);
                corners[3].setY(corners[2].getY());
                corners[3].copyTo(result[0]);
                corners[2].copyTo(result[1]);
                corners[0].copyTo(result[2]);
                corners[1].copyTo(result[3]);
                break;
            case 5:
                corners[0].setX(center.getX() + (frontWidth + depthX) / 2.0F);
                corners[1].setX(corners[0].getX() - depthX);
                corners[2].setX(corners[1].getX() - frontWidth);
                corners[3].setX(corners[0].getX() - frontWidth);
                corners[0].setY(center.getY() + depthY / 2.0F);
                corners[1].setY(corners[0].getY() - depthY);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                corners[3].copyTo(result[0]);
                corners[2].copyTo(result[1]);
                corners[0].copyTo(result[2]);
                corners[1].copyTo(result[3]);
                break;
            case 6:
                corners[1].setX(center.getX() + (frontWidth + depthX) / 2.0F);
                corners[0].setX(corners[1].getX() - depthX);
                corners[2].setX(corners[1].getX() - frontWidth);
                corners[3].setX(corners[0].getX() - frontWidth);
                corners[0].setY(center.getY() + depthY / 2.0F);
                corners[1].setY(corners[0].getY() - depthY);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                corners[0].copyTo(result[0]);
                corners[1].copyTo(result[1]);
                corners[3].copyTo(result[2]);
                corners[2].copyTo(result[3]);
                break;
            case 7:
                corners[1].setX(center.getX() + (frontWidth + depthX) / 2.0F);
                corners[0].setX(corners[1].getX() - frontWidth);
                corners[2].setX(corners[1].getX() - depthX);
                corners[3].setX(corners[2].getX() - frontWidth);
                corners[0].setY(center.getY() + depthY / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() - depthY);
                corners[3].setY(corners[2].getY());
                corners[0].copyTo(result[0]);
                corners[1].copyTo(result[1]);
                corners[3].copyTo(result[2]);
                corners[2].copyTo(result[3]);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Same projection as getFloorCorners, but returns only the two corners the series-label and
     * series-title steps measure against. The pair shares a Y in octants 1, 2, 5 and 6 or when the
     * X rotation is 0, and differs in octants 0, 3, 4, 7 and 8, the reverse of getFloorCorners'
     * first pair. Octants above 8 fill nothing.
     */
    static com.aspose.slides.internal.drawing2.PointD[] getDepthEdge(ChartAxisModel layout) {
        com.aspose.slides.internal.drawing2.PointD center = new com.aspose.slides.internal.drawing2.PointD(
                layout.getSeriesWall().getCenterX(), layout.getSeriesWall().getY());
        int skew = layout.getRotationY2() % 90;
        if (skew >= 45) {
            skew = 90 - skew;
        }
        int octant = layout.getRotationY2() / 45;
        float frontWidth;
        float sideDepth;
        switch (octant) {
            case 0:
            case 3:
            case 4:
            case 7:
            case 8:
                frontWidth = layout.getSeriesWall().getWidth();
                sideDepth = layout.getSeriesWall().getDepth();
                break;
            default:
                frontWidth = layout.getSeriesWall().getDepth();
                sideDepth = layout.getSeriesWall().getWidth();
                break;
        }
        float depthX = sideDepth * (float) com.aspose.slides.ms.System.SystemMath.sin(skew * 3.141592653589793 / 180.0);
        float depthY = sideDepth
                * (float) com.aspose.slides.ms.System.SystemMath.sin(layout.getRotationX2() * 3.141592653589793 / 180.0);
        com.aspose.slides.internal.drawing2.PointD[] corners = (com.aspose.slides.internal.drawing2.PointD[]) com.aspose.slides.ms.System.SystemArray2.unbox(com.aspose.slides.ms.System.SystemArray2.createInstance(com.aspose.slides.internal.xmlnames.TypeCasts.typeOf(com.aspose.slides.internal.drawing2.PointD.class),
                4));
        com.aspose.slides.internal.drawing2.PointD[] result = (com.aspose.slides.internal.drawing2.PointD[]) com.aspose.slides.ms.System.SystemArray2.unbox(com.aspose.slides.ms.System.SystemArray2.createInstance(com.aspose.slides.internal.xmlnames.TypeCasts.typeOf(com.aspose.slides.internal.drawing2.PointD.class),
                2));
        switch (octant) {
            case 0:
            case 8:
                corners[0].setX(center.getX() - (frontWidth + depthX) / 2.0F);
                corners[1].setX(corners[0].getX() + frontWidth);
                corners[2].setX(corners[1].getX() + depthX);
                corners[3].setX(corners[0].getX() + depthX);
                corners[0].setY(center.getY() + depthY / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() - depthY);
                corners[3].setY(corners[2].getY());
                // Octant 0 returns corners 1 and 2: the front-right corner and the back corner
                // shifted right by depthX, which lie at different Y when the X rotation is
                // non-zero.
                corners[1].copyTo(result[0]);
                corners[2].copyTo(result[1]);
                break;
            case 1:
                corners[0].setX(center.getX() - (frontWidth + depthX) / 2.0F);
                corners[1].setX(corners[0].getX() + depthX);
                corners[2].setX(corners[1].getX() + frontWidth);
                corners[3].setX(corners[0].getX() + frontWidth);
                corners[0].setY(center.getY() - depthY / 2.0F);
                corners[1].setY(corners[0].getY() + depthY);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                corners[1].copyTo(result[0]);
                corners[2].copyTo(result[1]);
                break;
            case 2:
                corners[1].setX(center.getX() - (frontWidth + depthX) / 2.0F);
                corners[0].setX(corners[1].getX() + depthX);
                corners[2].setX(corners[1].getX() + frontWidth);
                corners[3].setX(corners[0].getX() + frontWidth);
                corners[0].setY(center.getY() - depthY / 2.0F);
                corners[1].setY(corners[0].getY() + depthY);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                corners[1].copyTo(result[0]);
                corners[2].copyTo(result[1]);
                break;
            case 3:
                corners[1].setX(center.getX() - (frontWidth + depthX) / 2.0F);
                corners[0].setX(corners[1].getX() + frontWidth);
                corners[2].setX(corners[1].getX() + depthX);
                corners[3].setX(corners[2].getX() + frontWidth);
                corners[0].setY(center.getY() - depthY / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() + depthY);
                corners[3].setY(corners[2].getY());
                corners[1].copyTo(result[0]);
                corners[2].copyTo(result[1]);
                break;
            case 4:
                corners[0].setX(center.getX() + (frontWidth + depthX) / 2.0F);
                corners[1].setX(corners[0].getX() - frontWidth);
                corners[2].setX(corners[1].getX() - depthX);
                corners[3].setX(corners[2].getX() + frontWidth);
                corners[0].setY(center.getY() - depthY / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() + depthY);
                corners[3].setY(corners[2].getY());
                corners[0].copyTo(result[0]);
                corners[3].copyTo(result[1]);
                break;
            case 5:
                corners[0].setX(center.getX() + (frontWidth + depthX) / 2.0F);
                corners[1].setX(corners[0].getX() - depthX);
                corners[2].setX(corners[1].getX() - frontWidth);
                corners[3].setX(corners[0].getX() - frontWidth);
                corners[0].setY(center.getY() + depthY / 2.0F);
                corners[1].setY(corners[0].getY() - depthY);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                corners[0].copyTo(result[0]);
                corners[3].copyTo(result[1]);
                break;
            case 6:
                corners[1].setX(center.getX() + (frontWidth + depthX) / 2.0F);
                corners[0].setX(corners[1].getX() - depthX);
                corners[2].setX(corners[1].getX() - frontWidth);
                corners[3].setX(corners[0].getX() - frontWidth);
                corners[0].setY(center.getY() + depthY / 2.0F);
                corners[1].setY(corners[0].getY() - depthY);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                corners[0].copyTo(result[0]);
                corners[3].copyTo(result[1]);
                break;
            case 7:
                corners[1].setX(center.getX() + (frontWidth + depthX) / 2.0F);
                corners[0].setX(corners[1].getX() - frontWidth);
                corners[2].setX(corners[1].getX() - depthX);
                corners[3].setX(corners[2].getX() - frontWidth);
                corners[0].setY(center.getY() + depthY / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() - depthY);
                corners[3].setY(corners[2].getY());
                corners[0].copyTo(result[0]);
                corners[3].copyTo(result[1]);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Returns one projected floor corner as the axis origin, chosen per octant; octants 0 and 8
     * take corner 0, the front-left one. Octants above 8 return a copy of PointD.EMPTY. Callers
     * compare its X with the series wall's X or centre to decide which side labels and titles go
     * on.
     */
    static com.aspose.slides.internal.drawing2.PointD getAxisOrigin(ChartAxisModel layout) {
        com.aspose.slides.internal.drawing2.PointD center = new com.aspose.slides.internal.drawing2.PointD(
                layout.getSeriesWall().getCenterX(), layout.getSeriesWall().getY());
        int skew = layout.getRotationY2() % 90;
        if (skew >= 45) {
            skew = 90 - skew;
        }
        int octant = layout.getRotationY2() / 45;
        float frontWidth;
        float sideDepth;
        switch (octant) {
            case 0:
            case 3:
            case 4:
            case 7:
            case 8:
                frontWidth = layout.getSeriesWall().getWidth();
                sideDepth = layout.getSeriesWall().getDepth();
                break;
            default:
                frontWidth = layout.getSeriesWall().getDepth();
                sideDepth = layout.getSeriesWall().getWidth();
                break;
        }
        float depthX = sideDepth * (float) com.aspose.slides.ms.System.SystemMath.sin(skew * 3.141592653589793 / 180.0);
        float depthY = sideDepth
                * (float) com.aspose.slides.ms.System.SystemMath.sin(layout.getRotationX2() * 3.141592653589793 / 180.0);
        com.aspose.slides.internal.drawing2.PointD[] corners = (com.aspose.slides.internal.drawing2.PointD[]) com.aspose.slides.ms.System.SystemArray2.unbox(com.aspose.slides.ms.System.SystemArray2.createInstance(com.aspose.slides.internal.xmlnames.TypeCasts.typeOf(com.aspose.slides.internal.drawing2.PointD.class),
                4));
        com.aspose.slides.internal.drawing2.PointD origin = com.aspose.slides.internal.drawing2.PointD.EMPTY.copy();
        switch (octant) {
            case 0:
            case 8:
                corners[0].setX(center.getX() - (frontWidth + depthX) / 2.0F);
                corners[1].setX(corners[0].getX() + frontWidth);
                corners[2].setX(corners[1].getX() + depthX);
                corners[3].setX(corners[0].getX() + depthX);
                corners[0].setY(center.getY() + depthY / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() - depthY);
                corners[3].setY(corners[2].getY());
                corners[0].copyTo(origin);
                break;
            case 1:
                corners[0].setX(center.getX() - (frontWidth + depthX) / 2.0F);
                corners[1].setX(corners[0].getX() + depthX);
                corners[2].setX(corners[1].getX() + frontWidth);
                corners[3].setX(corners[0].getX() + frontWidth);
                corners[0].setY(center.getY() - depthY / 2.0F);
                corners[1].setY(corners[0].getY() + depthY);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                corners[2].copyTo(origin);
                break;
            case 2:
                corners[1].setX(center.getX() - (frontWidth + depthX) / 2.0F);
                corners[0].setX(corners[1].getX() + depthX);
                corners[2].setX(corners[1].getX() + frontWidth);
                corners[3].setX(corners[0].getX() + frontWidth);
                corners[0].setY(center.getY() - depthY / 2.0F);
                corners[1].setY(corners[0].getY() + depthY);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                corners[1].copyTo(origin);
                break;
            case 3:
                corners[1].setX(center.getX() - (frontWidth + depthX) / 2.0F);
                corners[0].setX(corners[1].getX() + frontWidth);
                corners[2].setX(corners[1].getX() + depthX);
                corners[3].setX(corners[2].getX() + frontWidth);
                corners[0].setY(center.getY() - depthY / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() + depthY);
                corners[3].setY(corners[2].getY());
                corners[3].copyTo(origin);
                break;
            case 4:
                corners[0].setX(center.getX() + (frontWidth + depthX) / 2.0F);
                corners[1].setX(corners[0].getX() - frontWidth);
                corners[2].setX(corners[1].getX() - depthX);
                corners[3].setX(corners[2].getX() + frontWidth);
                corners[0].setY(center.getY() - depthY / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() + depthY);
                corners[3].setY(corners[2].getY());
                corners[2].copyTo(origin);
                break;
            case 5:
                corners[0].setX(center.getX() + (frontWidth + depthX) / 2.0F);
                corners[1].setX(corners[0].getX() - depthX);
                corners[2].setX(corners[1].getX() - frontWidth);
                corners[3].setX(corners[0].getX() - frontWidth);
                corners[0].setY(center.getY() + depthY / 2.0F);
                corners[1].setY(corners[0].getY() - depthY);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                corners[0].copyTo(origin);
                break;
            case 6:
                corners[1].setX(center.getX() + (frontWidth + depthX) / 2.0F);
                corners[0].setX(corners[1].getX() - depthX);
                corners[2].setX(corners[1].getX() - frontWidth);
                corners[3].setX(corners[0].getX() - frontWidth);
                corners[0].setY(center.getY() + depthY / 2.0F);
                corners[1].setY(corners[0].getY() - depthY);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                corners[3].copyTo(origin);
                break;
            case 7:
                corners[1].setX(center.getX() + (frontWidth + depthX) / 2.0F);
                corners[0].setX(corners[1].getX() - frontWidth);
                corners[2].setX(corners[1].getX() - depthX);
                corners[3].setX(corners[2].getX() - frontWidth);
                corners[0].setY(center.getY() + depthY / 2.0F);
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() - depthY);
                corners[3].setY(corners[2].getY());
                corners[1].copyTo(origin);
                break;
            default:
                break;
        }
        return origin;
    }

    /**
     * performLayout calls this only for axes that exist, are visible and have a title.
     */
    private static void renderAxisTitle(ChartAxisModel layout, AxisRenderer axis) {
        axis.getTitleFormatter().draw(layout);
    }

    /**
     * Horizontal extent of a label box after projection: the box width plus its height times
     * sin(skew), with width and height swapped in octants 1, 2, 5 and 6. A 40 x 12 box at rotation
     * 30 (octant 0, skew 30) gives 40 + 12 * 0.5 = 46. At rotation 60 (octant 1, skew 30) it gives
     * 12 + 40 * 0.5 = 32.
     */
    private static int getProjectedWidth(ChartAxisModel layout, com.aspose.slides.internal.drawing2.Size size) {
        int skew = layout.getRotationY2() % 90;
        if (skew >= 45) {
            skew = 90 - skew;
        }
        int width;
        int height;
        switch (layout.getRotationY2() / 45) {
            case 0:
            case 3:
            case 4:
            case 7:
            case 8:
                width = size.getWidth();
                height = size.getHeight();
                break;
            default:
                width = size.getHeight();
                height = size.getWidth();
                break;
        }
        return width + com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(height
                * com.aspose.slides.ms.System.SystemMath.sin(skew * 3.141592653589793 / 180.0), 14);
    }

    /**
     * Measures an axis title, carves its space out of the rectangle in boundsRef, then redraws.
     * horizontal starts as the bar flag and is inverted for axis index 2, so one axis title of a
     * chart takes the side path and the other the bottom path. Unlike the series title step this
     * method only shrinks the rectangle, and a negative X rotation skips measuring on the bottom
     * path.
     */
    private static void placeAxisTitle(AxisRenderer axis, com.aspose.slides.internal.drawing2.IntRectangle initialBounds,
            com.aspose.slides.internal.drawing2.IntRectangle[] boundsRef, boolean horizontal, ChartAxisModel layout) {
        // Keeps the original bar flag before horizontal is possibly inverted; the flat-edge bottom
        // case needs it.
        boolean barChart = horizontal;
        com.aspose.slides.internal.drawing2.Size titleSize = com.aspose.slides.internal.drawing2.Size.EMPTY.copy();
        if (axis.getAxisIndex() == 2) {
            horizontal = !horizontal;
        }
        ChartTitleLayout title = axis.getTitleFormatter();
        // Side path: the title may use 80 percent of each dimension. If the origin is left of the
        // series wall's X, room is measured from initialBounds' left edge and only the rectangle
        // moves. Otherwise the title is placed flush right, vertically centred, and the width
        // shrinks by the title width.
        if (horizontal) {
            title.measure(new com.aspose.slides.internal.drawing2.SizeF(boundsRef[0].getWidth() * 0.8F,
                    boundsRef[0].getHeight() * 0.8F).toIntSize()).copyTo(titleSize);
            title.frame.bounds.setSize(titleSize.copy());
            com.aspose.slides.internal.drawing2.PointD origin = getAxisOrigin(layout).copy();
            if (origin.getX() < layout.getSeriesWall().getX()) {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(origin.getX() - initialBounds.getX(), 13)
                        < titleSize.getWidth()) {
                    boundsRef[0].setX(boundsRef[0].getX() + titleSize.getWidth());
                    boundsRef[0].setWidth(boundsRef[0].getWidth() - titleSize.getWidth());
                }
            } else if (com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(boundsRef[0].getRight() - origin.getX(), 13)
                    < titleSize.getWidth()) {
                title.frame.bounds.setX(boundsRef[0].getRight() - titleSize.getWidth());
                title.frame.bounds.setY(boundsRef[0].getY() + (boundsRef[0].getHeight() - titleSize.getHeight()) / 2);
                boundsRef[0].setWidth(boundsRef[0].getWidth() - titleSize.getWidth());
            }
            ChartElementRenderer.drawBar(boundsRef[0].copy(), horizontal, layout);
        } else {
            com.aspose.slides.internal.drawing2.PointD[] corners = getFloorCorners(layout);
            // Zero X rotation: the title gets an 80 percent width and 70 percent height budget,
            // and its bottom sits gap above titleArea's bottom. The rectangle shrinks just enough
            // to leave title height plus gap under floor corner 0. Room of 20 and a 30-high title
            // give a shrink of 30 + 2 - 20 = 12.
            if (layout.getRotationX2() == 0) {
                com.aspose.slides.internal.drawing2.SizeF available = new com.aspose.slides.internal.drawing2.SizeF(
                        boundsRef[0].getWidth() * 0.8F, boundsRef[0].getHeight() * 0.7F);
                axis.getTitleFormatter().measure(available.toIntSize()).copyTo(titleSize);
                // with a manual plot area size the title goes below the current bounds
                com.aspose.slides.internal.drawing2.IntRectangle titleArea = (!(com.aspose.slides.ms.System.FloatHelper.isUndefined(((ChartPlotArea) layout.getChart()
                        .getPlotArea()).getLayoutTarget().getHeight())
                        && com.aspose.slides.ms.System.FloatHelper.isUndefined(((ChartPlotArea) layout.getChart().getPlotArea()).getLayoutTarget().getWidth()))
                        ? new com.aspose.slides.internal.drawing2.IntRectangle(boundsRef[0].getX(), boundsRef[0].getY(),
                        boundsRef[0].getWidth(), boundsRef[0].getHeight() + titleSize.getHeight() - gap) : boundsRef[0])
                        .copy();
                title.frame.bounds.setSize(titleSize.copy());
                title.frame.bounds.setY(titleArea.getBottom() - titleSize.getHeight() - gap);
                int bottomSpace = boundsRef[0].getBottom()
                        - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(corners[0].getY(), 13);
                if (bottomSpace < titleSize.getHeight() + gap) {
                    boundsRef[0].setHeight(boundsRef[0].getHeight() - (titleSize.getHeight() + gap - bottomSpace));
                }
            } else if (layout.getRotationX2() > 0) {
                // Flat floor edge with a positive X rotation. On axis index 2 of a 3D bar chart
                // whose vertical axis has cross type 1, the title goes to the top, the rectangle
                // moves down by title height plus gap, and moved skips the bottom check. Other bar
                // charts place it at the bottom; non-bar charts place it gap * 4 above
                // initialBounds' bottom.
                if (corners[0].getY() == corners[1].getY()) {
                    com.aspose.slides.internal.drawing2.SizeF available = new com.aspose.slides.internal.drawing2.SizeF(
                            boundsRef[0].getWidth() * 0.8F, boundsRef[0].getHeight() * 0.7F);
                    axis.getTitleFormatter().measure(available.toIntSize()).copyTo(titleSize);
                    title.frame.bounds.setSize(titleSize.copy());
                    int shift = 0;
                    int moved = 0;
                    if (barChart) {
                        if (axis.getAxisIndex() == 2 && ChartTypeCharacterizer.isBar3DChart(layout.getChart().getType())
                                && layout.getChart().getAxes().getVerticalAxis().getCrossType() == 1) {
                            title.frame.bounds.setY(boundsRef[0].getY());
                            boundsRef[0].setY(boundsRef[0].getY() + (titleSize.getHeight() + gap));
                            boundsRef[0].setHeight(boundsRef[0].getHeight() - (titleSize.getHeight() + gap - shift));
                            moved = 1;
                        } else {
                            title.frame.bounds.setY(boundsRef[0].getBottom() - titleSize.getHeight() - gap);
                        }
                    } else {
                        title.frame.bounds.setY(initialBounds.getBottom() - titleSize.getHeight() - gap * 4);
                    }
                    int bottomSpace = boundsRef[0].getBottom()
                            - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(corners[0].getY(), 13);
                    if (bottomSpace < titleSize.getHeight() + gap && moved == 0) {
                        boundsRef[0].setHeight(boundsRef[0].getHeight() - (titleSize.getHeight() + gap - bottomSpace));
                    }
                } else {
                    // Slanted floor edge: a smaller 30 percent budget. Horizontal room is checked
                    // left of the edge midpoint in octants 1 and 5 and right of it in 2 and 6,
                    // then the height is trimmed so title plus gap fits below the midpoint's Y.
                    com.aspose.slides.internal.drawing2.SizeF available = new com.aspose.slides.internal.drawing2.SizeF(
                            boundsRef[0].getWidth() * 0.3F, boundsRef[0].getHeight() * 0.3F);
                    axis.getTitleFormatter().measure(available.toIntSize()).copyTo(titleSize);
                    title.frame.bounds.setSize(titleSize.copy());
                    switch (layout.getRotationY2() / 45) {
                        case 1:
                        case 5:
                            if (com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(corners[0]
                                    .getX() + corners[1].getX()), 13) / 2 - boundsRef[0].getX() < titleSize.getWidth()) {
                                int overflow = titleSize.getWidth()
                                        - (com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(corners[0]
                                        .getX() + corners[1].getX()), 13) / 2 - boundsRef[0].getX());
                                boundsRef[0].setX(boundsRef[0].getX() + overflow);
                                boundsRef[0].setWidth(boundsRef[0].getWidth() - overflow);
                            }
                            break;
                        case 2:
                        case 6:
                            if (boundsRef[0].getRight()
                                    - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(corners[0]
                                    .getX() + corners[1].getX()), 13) / 2 < titleSize.getWidth()) {
                                int overflow = titleSize.getWidth() - (boundsRef[0].getRight()
                                        - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(corners[0]
                                        .getX() + corners[1].getX()), 13) / 2);
                                boundsRef[0].setWidth(boundsRef[0].getWidth() - overflow);
                            }
                            break;
                        default:
                            break;
                    }
                    if (boundsRef[0].getBottom()
                            - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(corners[0]
                            .getY() + corners[1].getY()), 13) / 2 < titleSize.getHeight()) {
                        boundsRef[0]
                                .setHeight(boundsRef[0].getHeight() - (titleSize.getHeight() + gap - (boundsRef[0].getBottom()
                                - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(corners[0]
                                .getY() + corners[1].getY()), 13) / 2)));
                    }
                }
            }
            ChartElementRenderer.drawBar(boundsRef[0].copy(), horizontal, layout);
        }
    }

    /**
     * Series-axis counterpart of placeAxisTitle. It measures against getDepthEdge instead of the
     * floor corners and follows the same grow-or-shrink rule as the label steps. Zero and positive
     * X rotations are handled; a negative one leaves everything untouched, and the closing redraw
     * happens only for a positive rotation.
     */
    private static void placeSeriesAxisTitle(AxisRenderer axis,
            com.aspose.slides.internal.drawing2.IntRectangle[] boundsRef, ChartAxisModel layout) {
        if (ChartMath.isEmptyRect(boundsRef[0].copy())) {
            return;
        }
        com.aspose.slides.internal.drawing2.Size titleSize = com.aspose.slides.internal.drawing2.Size.EMPTY.copy();
        com.aspose.slides.internal.drawing2.PointD[] edge = getDepthEdge(layout);
        ChartTitleLayout title = axis.getTitleFormatter();
        boolean locationAutocalculated = com.aspose.slides.internal.xmlnames.TypeCasts.asType(
                layout.getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();
        // Zero X rotation: the title goes at the bottom of the rectangle. The height is adjusted
        // by the shortfall between title height plus gap and the room under depth-edge end 0; room
        // of 20 and a 30-high title give 12.
        if (layout.getRotationX2() == 0) {
            com.aspose.slides.internal.drawing2.SizeF available = new com.aspose.slides.internal.drawing2.SizeF(
                    boundsRef[0].getWidth() * 0.8F, boundsRef[0].getHeight() * 0.7F);
            axis.getTitleFormatter().measure(available.toIntSize()).copyTo(titleSize);
            title.frame.bounds.setSize(titleSize.copy());
            title.frame.bounds.setY(boundsRef[0].getBottom() - titleSize.getHeight() - gap);
            if (!locationAutocalculated && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                int bottomSpace = boundsRef[0].getBottom()
                        - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(edge[0].getY(), 13);
                if (bottomSpace < titleSize.getHeight() + gap) {
                    boundsRef[0].setHeight(boundsRef[0].getHeight() + (titleSize.getHeight() + gap - bottomSpace));
                }
            } else {
                int bottomSpace = boundsRef[0].getBottom()
                        - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(edge[0].getY(), 13);
                if (bottomSpace < titleSize.getHeight() + gap) {
                    boundsRef[0].setHeight(boundsRef[0].getHeight() - (titleSize.getHeight() + gap - bottomSpace));
                }
            }
        }
        if (layout.getRotationX2() > 0) {
            // Flat depth edge with a positive rotation follows the same rule as the zero-rotation
            // case.
            if (edge[0].getY() == edge[1].getY()) {
                com.aspose.slides.internal.drawing2.SizeF available = new com.aspose.slides.internal.drawing2.SizeF(
                        boundsRef[0].getWidth() * 0.8F, boundsRef[0].getHeight() * 0.7F);
                axis.getTitleFormatter().measure(available.toIntSize()).copyTo(titleSize);
                title.frame.bounds.setSize(titleSize.copy());
                int shift = 0;
                title.frame.bounds.setY(boundsRef[0].getBottom() - titleSize.getHeight() - gap);
                if (!locationAutocalculated && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                    int bottomSpace = boundsRef[0].getBottom()
                            - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(edge[0].getY(), 13);
                    if (bottomSpace < titleSize.getHeight() + gap) {
                        boundsRef[0].setHeight(boundsRef[0].getHeight() + (titleSize.getHeight() + gap - bottomSpace));
                    }
                } else {
                    int bottomSpace = boundsRef[0].getBottom()
                            - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(edge[0].getY(), 13);
                    if (bottomSpace < titleSize.getHeight() + gap) {
                        boundsRef[0].setHeight(boundsRef[0].getHeight() - (titleSize.getHeight() + gap - bottomSpace));
                    }
                }
            } else {
                // Slanted depth edge: 30 percent budget. Room is checked right of the edge
                // midpoint in octants 0, 4 and 8 and left of it in 3 and 7, matching the octants
                // where getDepthEdge returns a slanted pair, then the height is fitted below the
                // midpoint.
                com.aspose.slides.internal.drawing2.SizeF available = new com.aspose.slides.internal.drawing2.SizeF(
                        boundsRef[0].getWidth() * 0.3F, boundsRef[0].getHeight() * 0.3F);
                axis.getTitleFormatter().measure(available.toIntSize()).copyTo(titleSize);
                title.frame.bounds.setSize(titleSize.copy());
                switch (layout.getRotationY2() / 45) {
                    case 0:
                    case 4:
                    case 8:
                        if (boundsRef[0].getRight()
                                - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(edge[0]
                                .getX() + edge[1].getX()), 13) / 2 < titleSize.getWidth()) {
                            int overflow = titleSize.getWidth() - (boundsRef[0].getRight()
                                    - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(edge[0]
                                    .getX() + edge[1].getX()), 13) / 2);
                            if (!locationAutocalculated && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                boundsRef[0].setWidth(boundsRef[0].getWidth() + overflow);
                                break;
                            }
                            boundsRef[0].setWidth(boundsRef[0].getWidth() - overflow);
                        }
                        break;
                    case 3:
                    case 7:
                        if (com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(edge[0]
                                .getX() + edge[1].getX()), 13) / 2 - boundsRef[0].getX() < titleSize.getWidth()) {
                            int overflow = titleSize.getWidth()
                                    - (com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(edge[0]
                                    .getX() + edge[1].getX()), 13) / 2 - boundsRef[0].getX());
                            if (!locationAutocalculated && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                boundsRef[0].setX(boundsRef[0].getX() - overflow);
                                boundsRef[0].setWidth(boundsRef[0].getWidth() + overflow);
                                break;
                            }
                            boundsRef[0].setX(boundsRef[0].getX() + overflow);
                            boundsRef[0].setWidth(boundsRef[0].getWidth() - overflow);
                        }
                        break;
                    default:
                        break;
                }
                if (boundsRef[0].getBottom()
                        - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(edge[0]
                        .getY() + edge[1].getY()), 13) / 2 < titleSize.getHeight()) {
                    if (!locationAutocalculated && layout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                        boundsRef[0]
                                .setHeight(boundsRef[0].getHeight() + (titleSize.getHeight() + gap - (boundsRef[0].getBottom()
                                - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(edge[0]
                                .getY() + edge[1].getY()), 13) / 2)));
                    } else {
                        boundsRef[0]
                                .setHeight(boundsRef[0].getHeight() - (titleSize.getHeight() + gap - (boundsRef[0].getBottom()
                                - com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(edge[0]
                                .getY() + edge[1].getY()), 13) / 2)));
                    }
                }
            }
            if (locationAutocalculated || layout.getChart().getPlotArea().getLayoutTargetType() == 1) {
                ChartElementRenderer.drawBar(boundsRef[0].copy(), false, layout);
            }
        }
    }

    /**
     * Sets the final X and Y of an axis title once the rectangle has settled. Axis index 2 uses
     * the value label size and the inverted orientation; other axes use the category label size
     * widened by tickSpace unless tick labels are at position 3. Side titles sit beyond the
     * labels, vertically centred on the wall. Bottom titles are centred under a flat floor edge or
     * placed beside the midpoint of a slanted one.
     */
    private static void positionAxisTitle(AxisRenderer axis, com.aspose.slides.internal.drawing2.IntRectangle bounds,
            boolean chartTypeBar, com.aspose.slides.internal.drawing2.Size valueLabelSize,
            com.aspose.slides.internal.drawing2.Size categoryLabelSize, int tickSpace) {
        boolean horizontal = chartTypeBar;
        com.aspose.slides.internal.drawing2.Size labelSize = com.aspose.slides.internal.drawing2.Size.EMPTY.copy();
        ChartAxisModel layout = axis.getChartContext();
        if (axis.getAxisIndex() == 2) {
            valueLabelSize.copyTo(labelSize);
            horizontal = !chartTypeBar;
        } else {
            categoryLabelSize.copyTo(labelSize);
            if (axis.getAxis().getTickLabelPosition() != 3) {
                labelSize.setWidth(labelSize.getWidth() + tickSpace);
            }
        }
        ChartElementFormatter titleFrame = axis.getTitleFormatter().frame;
        if (horizontal) {
            com.aspose.slides.internal.drawing2.Size titleSize = titleFrame.bounds.getSize().copy();
            com.aspose.slides.internal.drawing2.PointD origin = getAxisOrigin(layout).copy();
            // Left case: X is origin X minus title width, minus the label width too unless tick
            // labels are at position 3. Y is origin Y minus half the wall height minus half the
            // title height. Origin (100, 400), wall height 200, a 20 x 60 title and labels 40 wide
            // give X 40 and Y 270.
            if (origin.getX() < layout.getSeriesWall().getX()) {
                titleFrame.bounds.setX(axis.getAxis().getTickLabelPosition() == 3
                        ? com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(Float.valueOf(origin.getX() - titleSize.getWidth()),
                        13)
                        : com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(Float.valueOf(origin.getX() - labelSize.getWidth()
                        - titleSize.getWidth()), 13));
                titleFrame.bounds.setY(com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(origin.getY()
                        - layout.getSeriesWall().getHeight() / 2.0 - titleSize.getHeight() / 2.0, 14));
            } else {
                // When the room from the origin to the right edge is narrower than the title, the
                // title keeps the position placeAxisTitle gave it.
                if (com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(bounds.getRight() - origin.getX(), 13)
                        < titleSize.getWidth()) {
                    return;
                }
                titleFrame.bounds.setX(axis.getAxis().getTickLabelPosition() == 3
                        ? com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(Float.valueOf(origin.getX()), 13)
                        : com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(Float.valueOf(origin.getX() + labelSize.getWidth()),
                        13));
                titleFrame.bounds.setY(com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(origin.getY()
                        - layout.getSeriesWall().getHeight() / 2.0 - titleSize.getHeight() / 2.0, 14));
            }
        } else {
            com.aspose.slides.internal.drawing2.PointD[] corners = getFloorCorners(layout);
            // Flat floor edge: the title is centred on the edge midpoint for a zero or positive X
            // rotation, keeping the Y placeAxisTitle set. A negative rotation leaves X unchanged
            // too.
            if (corners[0].getY() == corners[1].getY()) {
                if (layout.getRotationX2() >= 0) {
                    titleFrame.bounds.setX(com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32((corners[0].getX()
                            + corners[1].getX()) / 2.0 - titleFrame.bounds.getWidth() / 2.0, 14));
                }
            } else {
                // Rotations from 45 up to 90 and from 225 up to 270, which are octants 1 and 5,
                // put the title left of the midpoint by its width plus the projected label width.
                // All other rotations put it right of the midpoint by the projected label width.
                if (layout.getRotationY2() >= 45 && layout.getRotationY2() < 90
                        || layout.getRotationY2() >= 225 && layout.getRotationY2() < 270) {
                    titleFrame.bounds.setX(com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(corners[0]
                            .getX() + corners[1].getX()) / 2.0F - titleFrame.bounds.getWidth()
                            - getProjectedWidth(layout, labelSize.copy()), 13));
                } else {
                    titleFrame.bounds.setX(com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(corners[0]
                            .getX() + corners[1].getX()) / 2.0F + getProjectedWidth(layout, labelSize.copy()), 13));
                }
                titleFrame.bounds.setY(com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(com.aspose.slides.ms.System.SystemMath.abs(corners[0]
                        .getY() + corners[1].getY()) / 2.0F, 13));
            }
        }
    }

    /**
     * Appends every series name to the series axis labels in series order, and sets the axis to
     * span 0 to the series count (4 series give 0 to 4). The major unit takes the automatic value,
     * and the minor unit half the automatic minor value.
     */
    private static void fillSeriesAxis(ChartAxisModel layout) {
        AxisRenderer seriesAxis = layout.getSeriesAxis2();
        List labels = seriesAxis.extraItems;
        List series = layout.getAllSeries();
        for (int i = 0; i < series.size(); i++) {
            labels.addItem(((ChartSeriesWrapper) series.get_Item(i)).getName());
        }
        seriesAxis.setMinValue(0.0);
        seriesAxis.setMaxValue(series.size());
        seriesAxis.setMajorUnit(seriesAxis.getAutoMajorUnit());
        seriesAxis.setMinorUnit(seriesAxis.getAutoMinorUnit() / 2.0);
    }

    /**
     * Empty because the class has no instance fields, so copy yields just a new instance.
     */
    public void copyInto(AxisGeometry target) {}

    public AxisGeometry copy() {
        AxisGeometry result = new AxisGeometry();
        copyInto(result);
        return result;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * With no state to compare, any two instances are equal; equals has already ruled out null,
     * identity and other types.
     */
    private boolean equalsCore(AxisGeometry other) {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.referenceEquals(null, obj)) {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof AxisGeometry)) {
            return false;
        }
        return equalsCore((AxisGeometry) obj);
    }

    /**
     * clone and Clone both delegate to copy and return the same kind of fresh instance.
     */
    @Override
    public Object Clone() {
        return copy();
    }

    /**
     * Casts its argument, so passing an object that is not an AxisGeometry raises
     * ClassCastException.
     */
    @Override
    public void CloneTo(Object o) {
        copyInto((AxisGeometry) o);
    }
}
