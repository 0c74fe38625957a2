/*
 * Lays out 3-D ribbon geometry for the series of a rotated chart. For each series and category it
 * projects pairs of corner points, joins the pairs of neighbouring categories into quadrilateral
 * faces and outline polygons attached to a DataPoint, and collects label anchor points that it
 * hands to BarChartRenderer.positionLabels. The clustered entry point gives every series its own
 * ribbon from the zero line to its value and feeds alternating base and value pairs to
 * applyLabelStyles. The stacked entry point builds one row of pairs per series at cumulative
 * heights and hands all the rows to fillBetweenSeries. When the category axis type is 1, each
 * entry point delegates to a date variant that places categories by date distance from the axis
 * minimum instead of by index, and all paths read the series wall, axis ranges, X and Y rotation
 * and plot-order flags from the shared ChartAxisModel.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Carries no fields; every layout method is static, and the instance members exist only to satisfy
 * the ValueBase copy and equality contract, under which any two instances are equal.
 */
class LayerCollection extends ValueBase {
    /**
     * Nothing to initialise, because the class has no instance state.
     */
    public LayerCollection() {
    }

    /**
     * Builds one ribbon per series, each standing on the zero line on its own. For every category
     * the base pair (offset 0) and the value pair (offset bBarHeight) are appended to origins2 in
     * that order. Once a series' categories are done, applyLabelStyles turns the alternating pairs
     * into faces on the series' last visible point, and positionLabels places the label anchors
     * collected in styles2. Both buffers are cleared per series, so one series' geometry never
     * joins the next. catIndex is the number of categories laid out.
     */
    static void layoutClusteredSeries(float bottom, double crossAxisBelowZero, int catIndex,
            ChartAxisModel chartAxisModelX2) {
        // Faces join neighbouring categories, so with one or zero categories there is nothing to
        // connect and the method returns before touching the model.
        if (catIndex < 2) {
            return;
        }

        // Series are visited by position in this list; series3.getIndex() is a separate index
        // passed on to ElementStyle and computeStackedCorners.
        List seriesList = chartAxisModelX2.getAllSeries();
        // Value axis; its maximum and minimum give the range that every bar height is scaled
        // against.
        AxisRenderer cross = chartAxisModelX2.getPrimaryCrossAxis();

        // Date category axis is laid out separately
        if (chartAxisModelX2.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
            // The date variant takes its category count from the converted category labels, so
            // catIndex is not passed on.
            layoutClusteredDateSeries(bottom, crossAxisBelowZero, chartAxisModelX2);
            return;
        }

        // Scale is stored in percent: 100 gives 1.0, 150 gives 1.5.
        float defaultScaleWidth2 = chartAxisModelX2.getDefaultScaleX() / 100.0F;
        // Gap depth is read from the first series' group and used for every series; the mask reads
        // it as an unsigned 16-bit value before percent is turned into a fraction, so 150 becomes
        // 1.5.
        float gapDepth2 = (chartAxisModelX2.getChart().getChartData().getSeries()
                .get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100.0F;

        // Label anchors for the current series only, flushed to positionLabels after each series.
        List styles2 = new List<>();
        int zero2 = 0;
        // Between-category placement, or a visible data table, gives each category a full step and
        // shifts its origin half a step right; otherwise categories sit on tick marks, so n
        // categories span n - 1 steps.
        boolean ignoreBetweenCategories2 = chartAxisModelX2.getPrimaryAxis().isBetweenCategories()
                || chartAxisModelX2.getChart().hasDataTable();
        int negAxisCalc2;
        if (ignoreBetweenCategories2) {
            negAxisCalc2 = catIndex;
        } else {
            negAxisCalc2 = catIndex - 1;
            if (negAxisCalc2 == 0) {
                negAxisCalc2 = 1;
            }
        }

        // Example: a wall width of 400 with 5 on-tick categories divides by 4, so catStep2 is 100;
        // with scale 1.0 and gap depth 1.5, barWidth2 is 100 * 1.0 / 2.5 = 40. The same bar width
        // is used for every category and series.
        float catStep2 = chartAxisModelX2.getSeriesWall().getWidth() / negAxisCalc2;
        float barWidth2 = catStep2 * defaultScaleWidth2 / (1.0F + gapDepth2);
        // Corner pairs for the current series only, flushed to applyLabelStyles after each series.
        List origins2 = new List<>();

        // Only the Y rotation quadrant decides the visiting order of series and categories; the
        // geometry per point is the same in both branches. A rotation outside 0 to 359 matches
        // neither branch and lays out nothing.
        if (chartAxisModelX2.getRotationY2() >= 0 && chartAxisModelX2.getRotationY2() < 90
                || chartAxisModelX2.getRotationY2() >= 180 && chartAxisModelX2.getRotationY2() < 270) {
            for (int c = 0; c < seriesList.size(); c++) {
                // In [0,90) series are visited last to first; in [180,270) the second flip makes
                // the order first to last, and a reversed series axis flips it once more. Example:
                // three series, rotation 200, series axis not reversed: c = 0 gives 2, which is
                // flipped back to 0.
                int curSerIdx2 = seriesList.size() - 1 - c;
                if (chartAxisModelX2.getRotationY2() >= 180 && chartAxisModelX2.getRotationY2() < 270) {
                    curSerIdx2 = seriesList.size() - 1 - curSerIdx2;
                }
                if (chartAxisModelX2.getSeriesAxis2().getAxis().isPlotOrderReversed()) {
                    curSerIdx2 = seriesList.size() - 1 - curSerIdx2;
                }

                ChartSeriesWrapper series3 = (ChartSeriesWrapper) seriesList.get_Item(curSerIdx2);
                int seriesIndex4 = series3.getIndex();
                List points4 = series3.getPoints();
                DataPoint lastPointDraw2 = null;
                // Categories run left to right, except in [180,270), where the visual position
                // walks from the last category back to the first.
                for (int i = 0; i < catIndex; i++) {
                    int curCatIdx2 = i;
                    if (chartAxisModelX2.getRotationY2() >= 180 && chartAxisModelX2.getRotationY2() < 270) {
                        curCatIdx2 = catIndex - 1 - curCatIdx2;
                    }
                    // Left edge of the category's slot: wall left 50, catStep2 100 and position 2
                    // give 250, or 300 with the half-step shift.
                    float front2 = chartAxisModelX2.getSeriesWall().getLeft() + catStep2 * curCatIdx2;
                    if (ignoreBetweenCategories2) {
                        front2 += catStep2 / 2.0F;
                    }

                    // counter maps the visual position to the data index; with a reversed category
                    // axis and 5 categories, position 0 reads point 4. Each series must hold at
                    // least catIndex point entries.
                    int counter = curCatIdx2;
                    if (chartAxisModelX2.getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                        counter = catIndex - 1 - curCatIdx2;
                    }
                    DataPoint point2 = (DataPoint) points4.get_Item(counter);
                    // A null or hidden point keeps value 0, so its pair still sits on the zero
                    // line and the ribbon stays continuous. Only visible points become
                    // lastPointDraw2, which receives all of the series' faces.
                    double pointValue2 = 0.0;
                    if (point2 != null && !point2.isHidden()) {
                        pointValue2 = point2.getValue();
                        lastPointDraw2 = point2;
                    }

                    // Signed height from the zero offset to the value, scaled from the cross axis
                    // range to the wall height. With crossAxisBelowZero 0, value 25, an axis from
                    // 0 to 100 and wall height 200, the height is (0 - 25) / 100 * 200 = -50.
                    // Equal axis maximum and minimum make the float division yield an infinite or
                    // NaN height rather than throw.
                    float bBarHeight = (float) (crossAxisBelowZero - pointValue2)
                            / (float) (cross.getMaxValue() - cross.getMinValue())
                            * chartAxisModelX2.getSeriesWall().getHeight();
                    // A reversed value axis mirrors the bar, so only the sign of the height
                    // changes.
                    if (chartAxisModelX2.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
                        bBarHeight = -bBarHeight;
                    }

                    // Both pairs share the same slot position, width and series arguments (1-based
                    // series index and series count) and differ only in height, so pointA2 is the
                    // base edge and pointB2 the value edge of the same category.
                    PointD[] pointA2 = BarChartRenderer.computeStackedCorners(bottom, 0.0F, front2, barWidth2,
                            seriesIndex4 + 1, seriesList.size(), chartAxisModelX2);
                    // Even entries hold base pairs and odd entries hold value pairs;
                    // applyLabelStyles reads them in steps of two and depends on this order.
                    origins2.addItem(pointA2);

                    PointD[] pointB2 = BarChartRenderer.computeStackedCorners(bottom, bBarHeight, front2, barWidth2,
                            seriesIndex4 + 1, seriesList.size(), chartAxisModelX2);
                    origins2.addItem(pointB2);

                    // Label anchors are made only for visible points, at the midpoint between the
                    // base and value corners. Example: base y 300 and value y 250 give an anchor y
                    // of 275.
                    if (point2 != null && !point2.isHidden()) {
                        PointD contentDetectFinish2 = new PointD(0.0F, 0.0F);
                        // The corner is keyed on [90,270) regardless of the branch, so in this
                        // branch [180,270) uses corner 1 and [0,90) uses corner 0.
                        if (chartAxisModelX2.getRotationY2() >= 90 && chartAxisModelX2.getRotationY2() < 270) {
                            contentDetectFinish2.setX((pointA2[1].getX() + pointB2[1].getX()) / 2.0F);
                            contentDetectFinish2.setY((pointA2[1].getY() + pointB2[1].getY()) / 2.0F);
                        } else {
                            contentDetectFinish2.setX((pointA2[0].getX() + pointB2[0].getX()) / 2.0F);
                            contentDetectFinish2.setY((pointA2[0].getY() + pointB2[0].getY()) / 2.0F);
                        }

                        // ElementStyle records the series index, the data point index (counter,
                        // not the visual position) and the anchor.
                        styles2.addItem(new ElementStyle(seriesIndex4, counter, contentDetectFinish2.copy()));
                    }
                }

                // If every point of the series is null or hidden, lastPointDraw2 stays null and
                // applyLabelStyles adds no shapes, although the pairs were computed.
                applyLabelStyles(chartAxisModelX2, lastPointDraw2, origins2);
                origins2.clear();

                // Labels are placed one series at a time, and styles2 is emptied so the next
                // series starts with no anchors.
                BarChartRenderer.positionLabels(styles2, chartAxisModelX2);
                styles2.clear();
            }
        } else if (chartAxisModelX2.getRotationY2() >= 90 && chartAxisModelX2.getRotationY2() < 180
                || chartAxisModelX2.getRotationY2() >= 270 && chartAxisModelX2.getRotationY2() < 360) {
            for (int c = 0; c < seriesList.size(); c++) {
                // Here series start first to last; [270,360) flips the order to last to first, and
                // a reversed series axis flips it again.
                int curSerIdx2 = c;
                if (chartAxisModelX2.getRotationY2() >= 270 && chartAxisModelX2.getRotationY2() < 360) {
                    curSerIdx2 = seriesList.size() - 1 - curSerIdx2;
                }
                if (chartAxisModelX2.getSeriesAxis2().getAxis().isPlotOrderReversed()) {
                    curSerIdx2 = seriesList.size() - 1 - curSerIdx2;
                }

                ChartSeriesWrapper series3 = (ChartSeriesWrapper) seriesList.get_Item(curSerIdx2);
                int seriesIndex4 = series3.getIndex();
                List points4 = series3.getPoints();
                DataPoint lastPointDraw2 = null;
                for (int i = 0; i < catIndex; i++) {
                    int curCatIdx2 = i;
                    // In [270,360) categories are visited right to left.
                    if (chartAxisModelX2.getRotationY2() >= 270 && chartAxisModelX2.getRotationY2() < 360) {
                        curCatIdx2 = catIndex - 1 - curCatIdx2;
                    }
                    float front2 = chartAxisModelX2.getSeriesWall().getLeft() + catStep2 * curCatIdx2;
                    if (ignoreBetweenCategories2) {
                        front2 += catStep2 / 2.0F;
                    }

                    int counter = curCatIdx2;
                    if (chartAxisModelX2.getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                        counter = catIndex - 1 - curCatIdx2;
                    }
                    DataPoint point2 = (DataPoint) points4.get_Item(counter);
                    double pointValue2 = 0.0;
                    if (point2 != null && !point2.isHidden()) {
                        pointValue2 = point2.getValue();
                        lastPointDraw2 = point2;
                    }

                    float bBarHeight = (float) (crossAxisBelowZero - pointValue2)
                            / (float) (cross.getMaxValue() - cross.getMinValue())
                            * chartAxisModelX2.getSeriesWall().getHeight();
                    if (chartAxisModelX2.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
                        bBarHeight = -bBarHeight;
                    }

                    PointD[] pointA2 = BarChartRenderer.computeStackedCorners(bottom, 0.0F, front2, barWidth2,
                            seriesIndex4 + 1, seriesList.size(), chartAxisModelX2);
                    origins2.addItem(pointA2);

                    PointD[] pointB2 = BarChartRenderer.computeStackedCorners(bottom, bBarHeight, front2, barWidth2,
                            seriesIndex4 + 1, seriesList.size(), chartAxisModelX2);
                    origins2.addItem(pointB2);

                    if (point2 != null && !point2.isHidden()) {
                        PointD contentDetectFinish2 = new PointD(0.0F, 0.0F);
                        // With the shared [90,270) test, [90,180) anchors on corner 1 and
                        // [270,360) anchors on corner 0.
                        if (chartAxisModelX2.getRotationY2() >= 90 && chartAxisModelX2.getRotationY2() < 270) {
                            contentDetectFinish2.setX((pointA2[1].getX() + pointB2[1].getX()) / 2.0F);
                            contentDetectFinish2.setY((pointA2[1].getY() + pointB2[1].getY()) / 2.0F);
                        } else {
                            contentDetectFinish2.setX((pointA2[0].getX() + pointB2[0].getX()) / 2.0F);
                            contentDetectFinish2.setY((pointA2[0].getY() + pointB2[0].getY()) / 2.0F);
                        }

                        styles2.addItem(new ElementStyle(seriesIndex4, counter, contentDetectFinish2.copy()));
                    }
                }

                applyLabelStyles(chartAxisModelX2, lastPointDraw2, origins2);
                origins2.clear();

                BarChartRenderer.positionLabels(styles2, chartAxisModelX2);
                styles2.clear();
            }
        }
    }

    /**
     * Clustered layout for a date category axis. The per-point geometry matches
     * layoutClusteredSeries, but the category count is the number of category labels. Each slot's
     * left edge is placed by how many base date units the category lies from the axis minimum, so
     * uneven dates leave uneven gaps.
     */
    private static void layoutClusteredDateSeries(float bottom, double crossAxisBelowZero,
            ChartAxisModel chartAxisModelX2) {
        List seriesList2 = chartAxisModelX2.getAllSeries();
        AxisRenderer dateAxis2 = chartAxisModelX2.getPrimaryAxis();
        AxisRenderer cross = chartAxisModelX2.getPrimaryCrossAxis();

        float defaultScaleWidth2 = chartAxisModelX2.getDefaultScaleX() / 100.0F;
        float gapDepth2 = (chartAxisModelX2.getChart().getChartData().getSeries()
                .get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100.0F;
        List styles2 = new List<>();

        // Base unit of the date axis; both the serial conversion and the date difference below are
        // measured in it.
        int dateUnit2 = dateAxis2.getAxis().getBaseUnitScale();
        boolean extendedDateAxis2 = chartAxisModelX2.getPrimaryAxis().isBetweenCategories()
                || chartAxisModelX2.getChart().hasDataTable();
        // Number of base units across the axis, among which the wall width is split evenly: a
        // width of 620 over 31 units gives a catStep2 of 20.
        int baseTickUnitStartRowSerial2 = chartAxisModelX2.getPrimaryAxis().getBaseUnitTickIndex();

        float catStep2 = chartAxisModelX2.getSeriesWall().getWidth() / baseTickUnitStartRowSerial2;
        // Bar width follows the same formula as the non-date layout, now from the date-unit step.
        float barWidth2 = catStep2 * defaultScaleWidth2 / (1.0F + gapDepth2);
        List origins2 = new List<>();

        // Category values are converted to integers, and catNum2 replaces catIndex as the loop
        // bound, so every series must hold at least that many point entries.
        List labels2 = AxisScaleCalculator.toIntegerList(chartAxisModelX2.getCategories(), false);
        int catNum2 = labels2.size();

        if (chartAxisModelX2.getRotationY2() >= 0 && chartAxisModelX2.getRotationY2() < 90
                || chartAxisModelX2.getRotationY2() >= 180 && chartAxisModelX2.getRotationY2() < 270) {
            for (int c = 0; c < seriesList2.size(); c++) {
                int curSerIdx2 = seriesList2.size() - 1 - c;
                if (chartAxisModelX2.getRotationY2() >= 180 && chartAxisModelX2.getRotationY2() < 270) {
                    curSerIdx2 = seriesList2.size() - 1 - curSerIdx2;
                }
                if (chartAxisModelX2.getSeriesAxis2().getAxis().isPlotOrderReversed()) {
                    curSerIdx2 = seriesList2.size() - 1 - curSerIdx2;
                }

                ChartSeriesWrapper series3 = (ChartSeriesWrapper) seriesList2.get_Item(curSerIdx2);
                int seriesIndex4 = series3.getIndex();
                List points4 = series3.getPoints();
                DataPoint lastPointDraw2 = null;
                for (int i = 0; i < catNum2; i++) {
                    int curCatIdx2 = i;
                    if (chartAxisModelX2.getRotationY2() >= 180 && chartAxisModelX2.getRotationY2() < 270) {
                        curCatIdx2 = catNum2 - 1 - curCatIdx2;
                    }
                    // Slot offset is catStep2 times the number of base units between the
                    // category's date and the axis minimum. With catStep2 20 and a category 3
                    // units after the minimum, varRect2 is 60.
                    float varRect2 = catStep2 * AxisLabelLayout.diffDates(dateUnit2,
                            AxisLabelLayout.dateUnitsToSerial(dateUnit2, (Integer) labels2.get_Item(curCatIdx2), false),
                            TypeCasts.castToInt32(dateAxis2.getMinValue(), 14), false);
                    float front2 = chartAxisModelX2.getSeriesWall().getLeft() + varRect2;
                    // Same half-step shift as the non-date layout when categories sit between
                    // ticks or a data table is shown.
                    if (extendedDateAxis2) {
                        front2 += catStep2 / 2.0F;
                    }

                    int counter = curCatIdx2;
                    if (chartAxisModelX2.getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                        counter = catNum2 - 1 - curCatIdx2;
                    }

                    // Reversed order is applied to the data index only, after the position was
                    // already taken from the label at curCatIdx2.
                    DataPoint point2 = (DataPoint) points4.get_Item(counter);
                    double pointValue2 = 0.0;
                    if (point2 != null && !point2.isHidden()) {
                        pointValue2 = point2.getValue();
                        lastPointDraw2 = point2;
                    }

                    float bBarHeight = (float) (crossAxisBelowZero - pointValue2)
                            / (float) (cross.getMaxValue() - cross.getMinValue())
                            * chartAxisModelX2.getSeriesWall().getHeight();
                    if (chartAxisModelX2.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
                        bBarHeight = -bBarHeight;
                    }

                    PointD[] pointA2 = BarChartRenderer.computeStackedCorners(bottom, 0.0F, front2, barWidth2,
                            seriesIndex4 + 1, seriesList2.size(), chartAxisModelX2);
                    origins2.addItem(pointA2);

                    PointD[] pointB2 = BarChartRenderer.computeStackedCorners(bottom, bBarHeight, front2, barWidth2,
                            seriesIndex4 + 1, seriesList2.size(), chartAxisModelX2);
                    origins2.addItem(pointB2);

                    if (point2 != null && !point2.isHidden()) {
                        PointD contentDetectFinish2 = new PointD(0.0F, 0.0F);
                        // Corner choice follows [90,270) as in the non-date layout.
                        if (chartAxisModelX2.getRotationY2() >= 90 && chartAxisModelX2.getRotationY2() < 270) {
                            contentDetectFinish2.setX((pointA2[1].getX() + pointB2[1].getX()) / 2.0F);
                            contentDetectFinish2.setY((pointA2[1].getY() + pointB2[1].getY()) / 2.0F);
                        } else {
                            contentDetectFinish2.setX((pointA2[0].getX() + pointB2[0].getX()) / 2.0F);
                            contentDetectFinish2.setY((pointA2[0].getY() + pointB2[0].getY()) / 2.0F);
                        }

                        styles2.addItem(new ElementStyle(seriesIndex4, counter, contentDetectFinish2.copy()));
                    }
                }

                applyLabelStyles(chartAxisModelX2, lastPointDraw2, origins2);
                origins2.clear();

                BarChartRenderer.positionLabels(styles2, chartAxisModelX2);
                styles2.clear();
            }
        } else if (chartAxisModelX2.getRotationY2() >= 90 && chartAxisModelX2.getRotationY2() < 180
                || chartAxisModelX2.getRotationY2() >= 270 && chartAxisModelX2.getRotationY2() < 360) {
            for (int c = 0; c < seriesList2.size(); c++) {
                int curSerIdx2 = c;
                // Mirror branch with the same series and category ordering rules as the non-date
                // layout.
                if (chartAxisModelX2.getRotationY2() >= 270 && chartAxisModelX2.getRotationY2() < 360) {
                    curSerIdx2 = seriesList2.size() - 1 - curSerIdx2;
                }
                if (chartAxisModelX2.getSeriesAxis2().getAxis().isPlotOrderReversed()) {
                    curSerIdx2 = seriesList2.size() - 1 - curSerIdx2;
                }

                ChartSeriesWrapper series3 = (ChartSeriesWrapper) seriesList2.get_Item(curSerIdx2);
                int seriesIndex4 = series3.getIndex();
                List points4 = series3.getPoints();
                DataPoint lastPointDraw2 = null;
                for (int i = 0; i < catNum2; i++) {
                    int curCatIdx2 = i;
                    if (chartAxisModelX2.getRotationY2() >= 270 && chartAxisModelX2.getRotationY2() < 360) {
                        curCatIdx2 = catNum2 - 1 - curCatIdx2;
                    }
                    float varRect2 = catStep2 * AxisLabelLayout.diffDates(dateUnit2,
                            AxisLabelLayout.dateUnitsToSerial(dateUnit2, (Integer) labels2.get_Item(curCatIdx2), false),
                            TypeCasts.castToInt32(dateAxis2.getMinValue(), 14), false);
                    float front2 = chartAxisModelX2.getSeriesWall().getLeft() + varRect2;
                    if (extendedDateAxis2) {
                        front2 += catStep2 / 2.0F;
                    }

                    int counter = curCatIdx2;
                    if (chartAxisModelX2.getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                        counter = catNum2 - 1 - curCatIdx2;
                    }

                    DataPoint point2 = (DataPoint) points4.get_Item(counter);
                    double pointValue2 = 0.0;
                    if (point2 != null && !point2.isHidden()) {
                        pointValue2 = point2.getValue();
                        lastPointDraw2 = point2;
                    }

                    float bBarHeight = (float) (crossAxisBelowZero - pointValue2)
                            / (float) (cross.getMaxValue() - cross.getMinValue())
                            * chartAxisModelX2.getSeriesWall().getHeight();
                    if (chartAxisModelX2.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
                        bBarHeight = -bBarHeight;
                    }

                    PointD[] pointA2 = BarChartRenderer.computeStackedCorners(bottom, 0.0F, front2, barWidth2,
                            seriesIndex4 + 1, seriesList2.size(), chartAxisModelX2);
                    origins2.addItem(pointA2);

                    PointD[] pointB2 = BarChartRenderer.computeStackedCorners(bottom, bBarHeight, front2, barWidth2,
                            seriesIndex4 + 1, seriesList2.size(), chartAxisModelX2);
                    origins2.addItem(pointB2);

                    if (point2 != null && !point2.isHidden()) {
                        PointD contentDetectFinish2 = new PointD(0.0F, 0.0F);
                        if (chartAxisModelX2.getRotationY2() >= 90 && chartAxisModelX2.getRotationY2() < 270) {
                            contentDetectFinish2.setX((pointA2[1].getX() + pointB2[1].getX()) / 2.0F);
                            contentDetectFinish2.setY((pointA2[1].getY() + pointB2[1].getY()) / 2.0F);
                        } else {
                            contentDetectFinish2.setX((pointA2[0].getX() + pointB2[0].getX()) / 2.0F);
                            contentDetectFinish2.setY((pointA2[0].getY() + pointB2[0].getY()) / 2.0F);
                        }

                        styles2.addItem(new ElementStyle(seriesIndex4, counter, contentDetectFinish2.copy()));
                    }
                }

                applyLabelStyles(chartAxisModelX2, lastPointDraw2, origins2);
                origins2.clear();

                BarChartRenderer.positionLabels(styles2, chartAxisModelX2);
                styles2.clear();
            }
        }
    }

    /**
     * Builds stacked ribbons. A base row of corner pairs at bottom is built for every category,
     * then one row per series placed at that series' cumulative value, so consecutive rows bound
     * each series' band. Label anchors sit midway between a series' row and the row below it. All
     * rows go to fillBetweenSeries together, and labels for all series are positioned in one call.
     * percentStacked rescales each category's stack to a percent of the category's absolute total.
     */
    static void layoutStackedSeries(float bottom, double crossAxisBelowZero, int catIndex,
            boolean percentStacked,
            ChartAxisModel chartAxisModelX2) {
        // Two categories are the minimum for any face between neighbouring categories.
        if (catIndex < 2) {
            return;
        }

        List dupeSeriesList = chartAxisModelX2.getAllSeries();
        AxisRenderer cross = chartAxisModelX2.getPrimaryCrossAxis();

        // Date category axis is laid out separately
        if (chartAxisModelX2.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
            // The date variant recomputes the category count from the category labels.
            layoutStackedDateSeries(bottom, crossAxisBelowZero, percentStacked, chartAxisModelX2);
            return;
        }

        float defaultScaleWidth2 = chartAxisModelX2.getDefaultScaleX() / 100.0F;
        float gapDepth2 = (chartAxisModelX2.getChart().getChartData().getSeries()
                .get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100.0F;
        float percentNorm2 = 0.0F;

        // vertical position of the value axis zero line
        float catOffset2;
        // Not reversed: the line is offset from the wall top by max / range of the height.
        // Example: wall Y 400, height 200 and an axis from -50 to 150 give 400 - 200 + 150 / 200 *
        // 200 = 350; reversed, the result is 400 - 150 = 250. Every series row is measured from
        // this line, while the base row uses bottom.
        if (!chartAxisModelX2.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
            catOffset2 = chartAxisModelX2.getSeriesWall().getY() - chartAxisModelX2.getSeriesWall().getHeight()
                    + (float) cross.getMaxValue() / (float) (cross.getMaxValue() - cross.getMinValue())
                    * chartAxisModelX2.getSeriesWall().getHeight();
        } else {
            catOffset2 = chartAxisModelX2.getSeriesWall().getY()
                    - (float) cross.getMaxValue() / (float) (cross.getMaxValue() - cross.getMinValue())
                    * chartAxisModelX2.getSeriesWall().getHeight();
        }

        List styles2 = new List<>();
        int usedAsLed2 = 0;
        // Same category spacing rule as the clustered layout: a full step with a half-step shift,
        // or n - 1 steps for n on-tick categories.
        boolean ignoreBetweenCategories2 = chartAxisModelX2.getPrimaryAxis().isBetweenCategories()
                || chartAxisModelX2.getChart().hasDataTable();
        int negAxisCalc2;
        if (ignoreBetweenCategories2) {
            negAxisCalc2 = catIndex;
        } else {
            negAxisCalc2 = catIndex - 1;
            if (negAxisCalc2 == 0) {
                negAxisCalc2 = 1;
            }
        }

        float catStep2 = chartAxisModelX2.getSeriesWall().getWidth() / negAxisCalc2;
        float barWidth2 = catStep2 * defaultScaleWidth2 / (1.0F + gapDepth2);
        // Rows are collected in order: the base row first, then one row per series.
        List categories2 = new List<>();

        // base row on the zero line
        List rowPoints2 = new List<>();
        // Row 0 has one pair per category at height bottom; it is the lower edge of the first
        // series' band and the first entry of categories2.
        for (int i = 0; i < catIndex; i++) {
            float startPosPage2 = chartAxisModelX2.getSeriesWall().getLeft() + catStep2 * i;
            if (ignoreBetweenCategories2) {
                startPosPage2 += catStep2 / 2.0F;
            }
            rowPoints2.addItem(buildPointPair(chartAxisModelX2, startPosPage2, barWidth2, bottom));
        }
        categories2.addItem(rowPoints2);

        // seriesPoints[d] ends as the last visible point of series d, because each visible
        // category overwrites it. fillBetweenSeries attaches that series' shapes to it and skips a
        // series whose entry stays null.
        DataPoint[] seriesPoints = new DataPoint[dupeSeriesList.size()];
        List previousRowPoints2 = null;
        for (int d = 0; d < dupeSeriesList.size(); d++) {
            ChartSeriesWrapper series3 = (ChartSeriesWrapper) dupeSeriesList.get_Item(d);
            int seriesIndex4 = series3.getIndex();
            int curSerIdx2 = d;
            List points4 = series3.getPoints();
            List seriesRowPoints2 = new List<>();
            // The first series measures its label midpoints from the base row; later series use
            // the row built just before them.
            if (d == 0) {
                previousRowPoints2 = rowPoints2;
            }

            for (int i = 0; i < catIndex; i++) {
                int serOffset2 = i;
                float startPosPage2 = chartAxisModelX2.getSeriesWall().getLeft() + catStep2 * serOffset2;
                if (ignoreBetweenCategories2) {
                    startPosPage2 += catStep2 / 2.0F;
                }

                // Get current point
                int counter = serOffset2;
                if (chartAxisModelX2.getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                    counter = catIndex - 1 - serOffset2;
                }
                DataPoint point2 = (DataPoint) points4.get_Item(counter);

                double currentPointValue = 0.0;
                double stackedPointValue = 0.0;
                double totalDisplayValue = 0.0;

                // Stacked value is the series' own value plus the values at the same data index of
                // all series before it, counting hidden earlier points but not null ones. Example:
                // values 10, 20 and 5 give 10, 30 and 35. A null or hidden own point leaves 0, so
                // its row falls on the zero line.
                if (point2 != null && !point2.isHidden()) {
                    seriesPoints[d] = point2;
                    stackedPointValue = point2.getValue();
                    for (int s = 0; s < curSerIdx2; s++) {
                        DataPoint point6 = ((ChartSeriesWrapper) dupeSeriesList.get_Item(s))
                                .getPoints().get_Item(counter);
                        if (point6 != null) {
                            stackedPointValue += point6.getValue();
                        }
                    }
                }

                // Total of absolute values across all series at this data index, hidden points
                // included; it is used only for percent stacking.
                for (int s = 0; s < dupeSeriesList.size(); s++) {
                    DataPoint point6 = ((ChartSeriesWrapper) dupeSeriesList.get_Item(s))
                            .getPoints().get_Item(counter);
                    if (point6 != null) {
                        totalDisplayValue += SystemMath.abs(point6.getValue());
                    }
                }

                float barHeight2;
                // Plain stacking: a cumulative 35 on a 0 to 100 axis with wall height 200 gives 35
                // / 100 * 200 = 70. Percent stacking: with a total of 70, 35 becomes 50 percent,
                // and 50 / 100 * 200 = 100. Only the magnitude is used here; the sign picks the
                // direction below.
                if (!percentStacked) {
                    barHeight2 = (float) SystemMath.abs(stackedPointValue)
                            / (float) (cross.getMaxValue() - cross.getMinValue())
                            * chartAxisModelX2.getSeriesWall().getHeight();
                } else {
                    // percentage stacked
                    if (totalDisplayValue == 0.0) {
                        // With a zero total the category is skipped and adds no pair to this
                        // series' row, so that row then has fewer entries than the base row.
                        continue;
                    }
                    barHeight2 = (float) SystemMath.abs(stackedPointValue) * 100.0F / (float) totalDisplayValue
                            / (float) (cross.getMaxValue() - cross.getMinValue())
                            * chartAxisModelX2.getSeriesWall().getHeight();
                }

                // Positive cumulative values go to catOffset2 minus the height on a normal axis
                // and plus it on a reversed one. Zero takes the non-positive branch, but its
                // height is 0, so it lands on the zero line either way.
                float pointYPos2;
                if (!chartAxisModelX2.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
                    if (stackedPointValue <= 0.0) {
                        pointYPos2 = catOffset2 + barHeight2;
                    } else {
                        pointYPos2 = catOffset2 - barHeight2;
                    }
                } else if (stackedPointValue <= 0.0) {
                    pointYPos2 = catOffset2 - barHeight2;
                } else {
                    pointYPos2 = catOffset2 + barHeight2;
                }

                // Same projection as the base row; only the y differs.
                PointD[] pointA2 = buildPointPair(chartAxisModelX2, startPosPage2, barWidth2, pointYPos2);
                seriesRowPoints2.addItem(pointA2);

                if (point2 != null && !point2.isHidden()) {
                    PointD textPt2 = new PointD(0.0F, 0.0F);
                    // previousRowPoints2 is read by category position, so the row below must hold
                    // an entry at serOffset2.
                    PointD[] prevPointA2 = (PointD[]) previousRowPoints2.get_Item(serOffset2);
                    // Anchor x is taken from the current corner, and y is the midpoint of the
                    // series' band: a previous row y of 330 and a current y of 290 give 310.
                    // Corner 1 is used for Y rotations in [90,270), corner 0 otherwise.
                    if (chartAxisModelX2.getRotationY2() >= 90 && chartAxisModelX2.getRotationY2() < 270) {
                        textPt2.setX(pointA2[1].getX());
                        textPt2.setY((prevPointA2[1].getY() + pointA2[1].getY()) / 2.0F);
                    } else {
                        textPt2.setX(pointA2[0].getX());
                        textPt2.setY((prevPointA2[0].getY() + pointA2[0].getY()) / 2.0F);
                    }

                    styles2.addItem(new ElementStyle(seriesIndex4, counter, textPt2.copy()));
                }
            }

            // The finished row is both appended to the rows for shading and kept as the lower edge
            // for the next series.
            categories2.addItem(seriesRowPoints2);
            previousRowPoints2 = seriesRowPoints2;
        }

        // Shapes are added only after every row exists, because faces join each row to the one
        // below it.
        fillBetweenSeries(seriesPoints, categories2, chartAxisModelX2);
        BarChartRenderer.positionLabels(styles2, chartAxisModelX2);
    }

    /**
     * Date-axis counterpart of layoutStackedSeries, with the same stacking, percent and anchor
     * rules. The category count is taken from the category labels, and each slot is placed by base
     * date units from the axis minimum.
     */
    static void layoutStackedDateSeries(float bottom, double crossAxisBelowZero,
            boolean percentStacked, ChartAxisModel chartAxisModelX2) {
        List seriesList2 = chartAxisModelX2.getAllSeries();
        AxisRenderer cross = chartAxisModelX2.getPrimaryCrossAxis();
        AxisRenderer dateAxis2 = chartAxisModelX2.getPrimaryAxis();

        float defaultScaleWidth3 = chartAxisModelX2.getDefaultScaleX() / 100.0F;
        float gapDepth3 = (chartAxisModelX2.getChart().getChartData().getSeries()
                .get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100.0F;
        float percentNorm3 = 0.0F;

        // vertical position of the value axis zero line
        float catOffset3;
        if (!chartAxisModelX2.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
            catOffset3 = chartAxisModelX2.getSeriesWall().getY() - chartAxisModelX2.getSeriesWall().getHeight()
                    + (float) cross.getMaxValue() / (float) (cross.getMaxValue() - cross.getMinValue())
                    * chartAxisModelX2.getSeriesWall().getHeight();
        } else {
            catOffset3 = chartAxisModelX2.getSeriesWall().getY()
                    - (float) cross.getMaxValue() / (float) (cross.getMaxValue() - cross.getMinValue())
                    * chartAxisModelX2.getSeriesWall().getHeight();
        }

        // Label anchors for all series, positioned in a single call at the end.
        List styles3 = new List<>();
        int dateUnit3 = dateAxis2.getAxis().getBaseUnitScale();
        boolean ignoreBetweenCategories3 = chartAxisModelX2.getPrimaryAxis().isBetweenCategories()
                || chartAxisModelX2.getChart().hasDataTable();
        int baseTickUnitStartRowSerial3 = chartAxisModelX2.getPrimaryAxis().getBaseUnitTickIndex();
        // Wall width is divided evenly among the base date units on the axis, as in the clustered
        // date layout.
        float catStep3 = chartAxisModelX2.getSeriesWall().getWidth() / baseTickUnitStartRowSerial3;
        float barWidth3 = catStep3 * defaultScaleWidth3 / (1.0F + gapDepth3);

        List categoryLabels2 = AxisScaleCalculator.toIntegerList(chartAxisModelX2.getCategories(), false);
        int catNum2 = categoryLabels2.size();

        // base row on the zero line
        List categories3 = new List<>();
        List rowPoints3 = new List<>();
        // Base row: each pair is placed by date distance. A catStep3 of 20 and a category 3 units
        // after the minimum put the slot 60 past the wall's left edge, plus half a step when
        // categories sit between ticks.
        for (int i = 0; i < catNum2; i++) {
            float varRect3 = catStep3 * AxisLabelLayout.diffDates(dateUnit3,
                    AxisLabelLayout.dateUnitsToSerial(dateUnit3, (Integer) categoryLabels2.get_Item(i), false),
                    TypeCasts.castToInt32(dateAxis2.getMinValue(), 14), false);
            float startPosPage3 = chartAxisModelX2.getSeriesWall().getLeft() + varRect3;
            if (ignoreBetweenCategories3) {
                startPosPage3 += catStep3 / 2.0F;
            }
            rowPoints3.addItem(buildPointPair(chartAxisModelX2, startPosPage3, barWidth3, bottom));
        }
        categories3.addItem(rowPoints3);

        // One slot per series, holding its last visible point for fillBetweenSeries.
        DataPoint[] seriesPoints = new DataPoint[seriesList2.size()];
        List previousRowPoints3 = null;
        for (int d = 0; d < seriesList2.size(); d++) {
            ChartSeriesWrapper series3 = (ChartSeriesWrapper) seriesList2.get_Item(d);
            int seriesIndex4 = series3.getIndex();
            int curSerIdx3 = d;
            List points4 = series3.getPoints();
            List seriesRowPoints3 = new List<>();
            if (d == 0) {
                previousRowPoints3 = rowPoints3;
            }

            for (int i = 0; i < catNum2; i++) {
                int serOffset3 = i;
                // Recomputes the same slot position as the base row, so series rows line up with
                // it category by category.
                float varRect4 = catStep3 * AxisLabelLayout.diffDates(dateUnit3,
                        AxisLabelLayout.dateUnitsToSerial(dateUnit3, (Integer) categoryLabels2.get_Item(serOffset3), false),
                        TypeCasts.castToInt32(dateAxis2.getMinValue(), 14), false);
                float startPosPage3 = chartAxisModelX2.getSeriesWall().getLeft() + varRect4;
                if (ignoreBetweenCategories3) {
                    startPosPage3 += catStep3 / 2.0F;
                }

                // Get current point
                int counter = serOffset3;
                if (chartAxisModelX2.getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                    counter = catNum2 - 1 - serOffset3;
                }
                DataPoint point3 = (DataPoint) points4.get_Item(counter);

                double currentPointValue3 = 0.0;
                double stackedPointValue = 0.0;
                double totalDisplayValue = 0.0;

                if (point3 != null && !point3.isHidden()) {
                    seriesPoints[d] = point3;
                    stackedPointValue = point3.getValue();
                    for (int s = 0; s < curSerIdx3; s++) {
                        DataPoint point6 = ((ChartSeriesWrapper) seriesList2.get_Item(s))
                                .getPoints().get_Item(counter);
                        if (point6 != null) {
                            stackedPointValue += point6.getValue();
                        }
                    }
                }

                for (int s = 0; s < seriesList2.size(); s++) {
                    DataPoint point6 = ((ChartSeriesWrapper) seriesList2.get_Item(s))
                            .getPoints().get_Item(counter);
                    // Here the total counts only visible points.
                    if (point6 != null && !point6.isHidden()) {
                        totalDisplayValue += SystemMath.abs(point6.getValue());
                    }
                }

                float barHeight3;
                if (!percentStacked) {
                    barHeight3 = (float) SystemMath.abs(stackedPointValue)
                            / (float) (cross.getMaxValue() - cross.getMinValue())
                            * chartAxisModelX2.getSeriesWall().getHeight();
                } else {
                    // percentage stacked
                    if (totalDisplayValue == 0.0) {
                        // A zero total skips the category, leaving this series' row shorter than
                        // the base row.
                        continue;
                    }
                    barHeight3 = (float) SystemMath.abs(stackedPointValue) * 100.0F / (float) totalDisplayValue
                            / (float) (cross.getMaxValue() - cross.getMinValue())
                            * chartAxisModelX2.getSeriesWall().getHeight();
                }

                float pointYPos3;
                if (!chartAxisModelX2.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
                    if (stackedPointValue <= 0.0) {
                        pointYPos3 = catOffset3 + barHeight3;
                    } else {
                        pointYPos3 = catOffset3 - barHeight3;
                    }
                } else if (stackedPointValue <= 0.0) {
                    pointYPos3 = catOffset3 - barHeight3;
                } else {
                    pointYPos3 = catOffset3 + barHeight3;
                }

                PointD[] pointA3 = buildPointPair(chartAxisModelX2, startPosPage3, barWidth3, pointYPos3);
                seriesRowPoints3.addItem(pointA3);

                if (point3 != null && !point3.isHidden()) {
                    PointD textPt3 = new PointD(0.0F, 0.0F);
                    // Lower edge of this series' band at the same category position.
                    PointD[] prevPointA3 = TypeCasts.castTo(previousRowPoints3.get_Item(serOffset3), PointD[].class);
                    if (chartAxisModelX2.getRotationY2() >= 90 && chartAxisModelX2.getRotationY2() < 270) {
                        textPt3.setX(pointA3[1].getX());
                        textPt3.setY((prevPointA3[1].getY() + pointA3[1].getY()) / 2.0F);
                    } else {
                        textPt3.setX(pointA3[0].getX());
                        textPt3.setY((prevPointA3[0].getY() + pointA3[0].getY()) / 2.0F);
                    }

                    styles3.addItem(new ElementStyle(seriesIndex4, counter, textPt3.copy()));
                }
            }

            previousRowPoints3 = seriesRowPoints3;
            categories3.addItem(seriesRowPoints3);
        }

        // Rows and last visible points go to fillBetweenSeries, then all labels are positioned
        // together.
        fillBetweenSeries(seriesPoints, categories3, chartAxisModelX2);
        BarChartRenderer.positionLabels(styles3, chartAxisModelX2);
    }

    /**
     * Turns one clustered ribbon into faces. For each neighbouring category pair it builds an
     * 8-point shape from the two base pairs and the two value pairs and passes it to
     * shadeSeriesRegion, then adds one outline polygon through shadeEdgeRegion. All shapes go to
     * the given point. At least two categories (four entries) and a non-null point are needed;
     * otherwise nothing is added.
     */
    private static void applyLabelStyles(ChartAxisModel chartAxisModelX2, DataPoint point,
            List<PointD[]> catPoints) {
        // catPoints holds pairs of segments: the zero segment followed by the value segment
        if (catPoints.size() >= 4 && point != null) {
            // halfCount is the number of categories. Corners 0 and 1 of each base pair go to
            // pointsFront and pointBottomFront, and corners 0 and 1 of each value pair go to
            // pointBack and pointTopBack, so index k in all four arrays refers to category k.
            int halfCount = catPoints.size() / 2;
            PointD[] pointsFront = (PointD[]) SystemArray2.unwrap(
                    SystemArray2.newArray(TypeCasts.typeOf(PointD.class), halfCount));
            PointD[] pointBottomFront = (PointD[]) SystemArray2.unwrap(
                    SystemArray2.newArray(TypeCasts.typeOf(PointD.class), halfCount));
            PointD[] pointBack = (PointD[]) SystemArray2.unwrap(
                    SystemArray2.newArray(TypeCasts.typeOf(PointD.class), halfCount));
            PointD[] pointTopBack = (PointD[]) SystemArray2.unwrap(
                    SystemArray2.newArray(TypeCasts.typeOf(PointD.class), halfCount));

            // Entries 2k and 2k + 1 fill index k of the four arrays.
            for (int i = 0; i < catPoints.size(); i += 2) {
                PointD[] leftBar = catPoints.get_Item(i);
                PointD[] rightBar = catPoints.get_Item(i + 1);
                leftBar[0].copyTo(pointsFront[i / 2]);
                leftBar[1].copyTo(pointBottomFront[i / 2]);
                rightBar[0].copyTo(pointBack[i / 2]);
                rightBar[1].copyTo(pointTopBack[i / 2]);
            }

            // Shape layout: points 0 to 3 are the base quad between categories i - 1 and i, and
            // points 4 to 7 are the matching value quad.
            for (int i = 1; i < halfCount; i++) {
                PointD[] shape = (PointD[]) SystemArray2.unwrap(
                        SystemArray2.newArray(TypeCasts.typeOf(PointD.class), 8));
                PointD intersectPoint = new PointD();
                PointD intersectPointLeftRight = new PointD();

                // Check if the segments cross; a crossing ribbon is split into two polygons
                PointD[] intersectResult = {intersectPoint};
                // The corner-0 edges of base and value cross between categories when the value
                // line passes through the base line, for example when a value goes from positive
                // to negative. If the corner-0 lines cross but the corner-1 lines do not, no shape
                // is added for that pair.
                boolean leftRightIntersect = crossSegments(pointsFront[i - 1].copy(), pointsFront[i].copy(),
                        pointBack[i - 1].copy(), pointBack[i].copy(), intersectResult);
                // crossSegments stores a new point in the array instead of filling the one passed
                // in, so the result must be copied back into intersectPoint.
                intersectResult[0].copyTo(intersectPoint);

                if (leftRightIntersect) {
                    PointD[] intersectResultLeftRight = {intersectPointLeftRight};
                    boolean centerMiddleIntersect = crossSegments(pointBottomFront[i - 1].copy(),
                            pointBottomFront[i].copy(), pointTopBack[i - 1].copy(), pointTopBack[i].copy(),
                            intersectResultLeftRight);
                    intersectResultLeftRight[0].copyTo(intersectPointLeftRight);
                    if (centerMiddleIntersect) {
                        // Left part: from category i - 1 to the crossing on both the corner-0 and
                        // corner-1 lines. The right part below reuses the same shape array and
                        // runs from the crossing to category i.
                        pointsFront[i - 1].copyTo(shape[0]);
                        intersectPoint.copyTo(shape[1]);
                        intersectPointLeftRight.copyTo(shape[2]);
                        pointBottomFront[i - 1].copyTo(shape[3]);
                        pointBack[i - 1].copyTo(shape[4]);
                        intersectPoint.copyTo(shape[5]);
                        intersectPointLeftRight.copyTo(shape[6]);
                        pointTopBack[i - 1].copyTo(shape[7]);
                        shadeSeriesRegion(chartAxisModelX2, point, shape);

                        intersectPoint.copyTo(shape[0]);
                        pointsFront[i].copyTo(shape[1]);
                        pointBottomFront[i].copyTo(shape[2]);
                        intersectPointLeftRight.copyTo(shape[3]);
                        intersectPoint.copyTo(shape[4]);
                        pointBack[i].copyTo(shape[5]);
                        pointTopBack[i].copyTo(shape[6]);
                        intersectPointLeftRight.copyTo(shape[7]);
                        shadeSeriesRegion(chartAxisModelX2, point, shape);
                    }
                } else {
                    // No crossing: one shape spans the whole pair.
                    pointsFront[i - 1].copyTo(shape[0]);
                    pointsFront[i].copyTo(shape[1]);
                    pointBottomFront[i].copyTo(shape[2]);
                    pointBottomFront[i - 1].copyTo(shape[3]);
                    pointBack[i - 1].copyTo(shape[4]);
                    pointBack[i].copyTo(shape[5]);
                    pointTopBack[i].copyTo(shape[6]);
                    pointTopBack[i - 1].copyTo(shape[7]);
                    shadeSeriesRegion(chartAxisModelX2, point, shape);
                }
            }

            // The outline is added once per ribbon, after all the per-pair faces.
            shadeEdgeRegion(chartAxisModelX2, point, pointsFront, pointBottomFront, pointBack, pointTopBack);
        }
    }

    /**
     * Intersects two segments through slope-intercept form. crossingPoint[0] is first replaced
     * with a new point (0,0), so callers read (0,0) when no crossing is found. Returns false for a
     * vertical segment (equal x ends) or for equal slopes, which includes collinear segments.
     */
    private static boolean crossSegments(PointD line1StartPoint, PointD line1EndPoint, PointD line2StartPoint,
            PointD line2EndPoint, PointD[] crossingPoint) {
        crossingPoint[0] = new PointD(0.0F, 0.0F);
        if (line1StartPoint.getX() == line1EndPoint.getX() || line2StartPoint.getX() == line2EndPoint.getX()) {
            return false;
        }

        float m1 = (line1StartPoint.getY() - line1EndPoint.getY()) / (line1StartPoint.getX() - line1EndPoint.getX());
        float b1 = line1StartPoint.getY() - m1 * line1StartPoint.getX();
        float m2 = (line2StartPoint.getY() - line2EndPoint.getY()) / (line2StartPoint.getX() - line2EndPoint.getX());
        float b2 = line2StartPoint.getY() - m2 * line2StartPoint.getX();

        if (m1 == m2) {
            return false;
        }

        // Solves m1 x + b1 = m2 x + b2. Example: (0,0)-(2,2) and (0,2)-(2,0) give m1 1, b1 0, m2
        // -1 and b2 2, so x = 2 / 2 = 1 and y = 1, which lies strictly inside both x ranges and
        // returns true. The bound test requires both segments to run in the same x direction and
        // rejects a crossing exactly at an end point.
        crossingPoint[0].setX((b2 - b1) / (m1 - m2));
        crossingPoint[0].setY(m1 * crossingPoint[0].getX() + b1);

        // check between line bound
        return line1StartPoint.getX() < crossingPoint[0].getX() && line1EndPoint.getX() > crossingPoint[0].getX()
                && line2StartPoint.getX() < crossingPoint[0].getX() && line2EndPoint.getX() > crossingPoint[0].getX()
                || line1StartPoint.getX() > crossingPoint[0].getX() && line1EndPoint.getX() < crossingPoint[0].getX()
                && line2StartPoint.getX() > crossingPoint[0].getX() && line2EndPoint.getX() < crossingPoint[0].getX();
    }

    /**
     * Adds the faces of one 8-point ribbon piece to point: the quad of points 0 to 3, the quad of
     * points 4 to 7, and the side quad 1, 2, 6, 5 at the category i end. Every addition also
     * becomes the point's base shape, so the last one added stays the base shape.
     */
    private static void shadeSeriesRegion(ChartAxisModel chartAxisModelX2, DataPoint point, PointD[] shape) {
        new CompositeShape().setPoints(shape);

        // isPositive compares the y sum of the base quad with that of the value quad; a larger
        // base sum means the base quad lies at greater y.
        boolean isPositive = shape[0].getY() + shape[1].getY() + shape[2].getY() + shape[3].getY()
                > shape[4].getY() + shape[5].getY() + shape[6].getY() + shape[7].getY();

        // the farther of the two faces is filled first
        if (chartAxisModelX2.getRotationX2() > 0) {
            // An X rotation above 0 adds the base quad first when isPositive and the value quad
            // first otherwise; an X rotation of 0 or below reverses this choice. Both quads use
            // the factor 2/3.
            if (isPositive) {
                CompositeShape topRegion = new CompositeShape();
                topRegion.setPoints(new PointD[]{shape[0], shape[1], shape[2], shape[3]});
                point.addShadedShape(topRegion, 2.0F / 3.0F);
                point.setBaseShape(topRegion);

                CompositeShape bottomRegion = new CompositeShape();
                bottomRegion.setPoints(new PointD[]{shape[4], shape[5], shape[6], shape[7]});
                point.addShadedShape(bottomRegion, 2.0F / 3.0F);
                point.setBaseShape(bottomRegion);
            } else {
                CompositeShape bottomRegion = new CompositeShape();
                bottomRegion.setPoints(new PointD[]{shape[4], shape[5], shape[6], shape[7]});
                point.addShadedShape(bottomRegion, 2.0F / 3.0F);
                point.setBaseShape(bottomRegion);

                CompositeShape topRegion = new CompositeShape();
                topRegion.setPoints(new PointD[]{shape[0], shape[1], shape[2], shape[3]});
                point.addShadedShape(topRegion, 2.0F / 3.0F);
                point.setBaseShape(topRegion);
            }
        } else if (!isPositive) {
            CompositeShape topRegion = new CompositeShape();
            topRegion.setPoints(new PointD[]{shape[0], shape[1], shape[2], shape[3]});
            point.addShadedShape(topRegion, 2.0F / 3.0F);
            point.setBaseShape(topRegion);

            CompositeShape bottomRegion = new CompositeShape();
            bottomRegion.setPoints(new PointD[]{shape[4], shape[5], shape[6], shape[7]});
            point.addShadedShape(bottomRegion, 2.0F / 3.0F);
            point.setBaseShape(bottomRegion);
        } else {
            CompositeShape bottomRegion = new CompositeShape();
            bottomRegion.setPoints(new PointD[]{shape[4], shape[5], shape[6], shape[7]});
            point.addShadedShape(bottomRegion, 2.0F / 3.0F);
            point.setBaseShape(bottomRegion);

            CompositeShape topRegion = new CompositeShape();
            topRegion.setPoints(new PointD[]{shape[0], shape[1], shape[2], shape[3]});
            point.addShadedShape(topRegion, 2.0F / 3.0F);
            point.setBaseShape(topRegion);
        }

        // Shade the side face
        if (chartAxisModelX2.getRotationY2() > 90 && chartAxisModelX2.getRotationY2() != 360) {
            if (chartAxisModelX2.getRotationY2() > 90 && chartAxisModelX2.getRotationY2() <= 180) {
                CompositeShape leftRegion = new CompositeShape();
                leftRegion.setPoints(new PointD[]{shape[1], shape[2], shape[6], shape[5]});
                point.addShadedShape(leftRegion, 1.0F / 2.0F);
                point.setBaseShape(leftRegion);
            } else if (chartAxisModelX2.getRotationY2() > 180 && chartAxisModelX2.getRotationY2() <= 270) {
                CompositeShape leftRegion = new CompositeShape();
                leftRegion.setPoints(new PointD[]{shape[1], shape[2], shape[6], shape[5]});
                point.addShadedShape(leftRegion, 1.0F / 2.0F);
                point.setBaseShape(leftRegion);
            } else if (chartAxisModelX2.getRotationY2() > 270 && chartAxisModelX2.getRotationY2() < 360) {
                CompositeShape leftRegion = new CompositeShape();
                leftRegion.setPoints(new PointD[]{shape[1], shape[2], shape[6], shape[5]});
                point.addShadedShape(leftRegion, 1.0F / 2.0F);
                point.setBaseShape(leftRegion);
            }
        } else {
            CompositeShape leftRegion = new CompositeShape();
            leftRegion.setPoints(new PointD[]{shape[1], shape[2], shape[6], shape[5]});
            point.addShadedShape(leftRegion, 1.0F / 2.0F);
            point.setBaseShape(leftRegion);
        }
    }

    /**
     * Adds one unshaded outline polygon along the whole ribbon, walking one edge forward and the
     * other back. Y rotations in (90,270] use the corner-1 edges (pointBottomFront, then
     * pointTopBack reversed); rotations of 90 or less and in (270,360] use the corner-0 edges;
     * above 360 nothing is added. Example with 3 categories: bf0, bf1, bf2, tb2, tb1, tb0.
     */
    private static void shadeEdgeRegion(ChartAxisModel chartAxisModelX2, DataPoint point,
            PointD[] pointsFront,
            PointD[] pointBottomFront,
            PointD[] pointBack,
            PointD[] pointTopBack) {
        if (chartAxisModelX2.getRotationY2() > 90 && chartAxisModelX2.getRotationY2() != 360
                && (chartAxisModelX2.getRotationY2() <= 270 || chartAxisModelX2.getRotationY2() >= 360)) {
            if (chartAxisModelX2.getRotationY2() > 90 && chartAxisModelX2.getRotationY2() <= 180
                    || chartAxisModelX2.getRotationY2() > 180 && chartAxisModelX2.getRotationY2() <= 270) {
                PointD[] shapePoints = (PointD[]) SystemArray2.unwrap(
                        SystemArray2.newArray(TypeCasts.typeOf(PointD.class), pointBottomFront.length * 2));
                for (int i = 0; i < pointBottomFront.length; i++) {
                    pointBottomFront[i].copyTo(shapePoints[i]);
                    pointTopBack[i].copyTo(shapePoints[shapePoints.length - 1 - i]);
                }

                CompositeShape rightRegion = new CompositeShape();
                rightRegion.setPoints(shapePoints);
                point.addShape(rightRegion);
                point.setBaseShape(rightRegion);
            }
        } else {
            PointD[] shapePoints = (PointD[]) SystemArray2.unwrap(
                    SystemArray2.newArray(TypeCasts.typeOf(PointD.class), pointsFront.length * 2));
            for (int i = 0; i < pointsFront.length; i++) {
                pointsFront[i].copyTo(shapePoints[i]);
                pointBack[i].copyTo(shapePoints[shapePoints.length - 1 - i]);
            }

            CompositeShape rightRegion = new CompositeShape();
            rightRegion.setPoints(shapePoints);
            point.addShape(rightRegion);
            point.setBaseShape(rightRegion);
        }
    }

    /**
     * Projects one category slot into a two-point corner pair at height currentPositionY. The
     * depth passed on is twice the slot's distance from the wall centre, and the side of the
     * centre picks the corners: at or left of centre, corners 0 and 3; right of it, corners 1 and
     * 2. Example: centre 300 and left edge 250 give depth 100 and corners 0 and 3; left edge 350
     * gives depth 100 and corners 1 and 2.
     */
    private static PointD[] buildPointPair(ChartAxisModel model, float leftSide, float barWidth,
            float currentPositionY) {
        PointD[] pointA = (PointD[]) SystemArray2.unwrap(
                SystemArray2.newArray(TypeCasts.typeOf(PointD.class), 2));
        float centerX = model.getSeriesWall().getCenterX();
        if (leftSide <= centerX) {
            float depth = 2.0F * (centerX - leftSide);
            BarChartRenderer.computeCornerPoint(model, currentPositionY, depth, barWidth, 0).copyTo(pointA[0]);
            BarChartRenderer.computeCornerPoint(model, currentPositionY, depth, barWidth, 3).copyTo(pointA[1]);
        } else {
            float depth = 2.0F * (leftSide - centerX);
            BarChartRenderer.computeCornerPoint(model, currentPositionY, depth, barWidth, 1).copyTo(pointA[0]);
            BarChartRenderer.computeCornerPoint(model, currentPositionY, depth, barWidth, 2).copyTo(pointA[1]);
        }

        return pointA;
    }

    /**
     * Shades stacked rows. categories holds the base row at index 0 and the row of series k at
     * index k + 1, so rows ri - 1 and ri bound the band of series ri - 1, and seriesPoints[ri - 1]
     * receives its shapes. Three passes run in order: faces between the last series' row and the
     * base row for each category pair, the closing side face of each band, and an outline polygon
     * per band.
     */
    private static void fillBetweenSeries(DataPoint[] seriesPoints, List<List<PointD[]>> categories,
            ChartAxisModel dtmodel) {
        // With only the base row there are no bands to shade.
        if (categories.size() < 2) {
            return;
        }

        List row = categories.get_Item(0);
        if (categories.size() >= 2) {
            List lastRow = categories.get_Item(categories.size() - 1);
            PointD[] crossPoint = null;

            // This pass runs only for an X rotation of 0 or above and attaches shapes only to the
            // last series' point; if that point is null, the whole pass adds nothing.
            for (int i = 1; i < row.size(); i++) {
                if (dtmodel.getRotationX2() >= 0) {
                    int lastIndex = categories.size() - 1;
                    DataPoint point1 = seriesPoints[lastIndex - 1];
                    if (point1 == null) {
                        continue;
                    }
                    PointD[][] crossResult = {crossPoint};
                    // Finds where the last row crosses the base row between categories i - 1 and
                    // i, on corner 0 (the return value) and on corner 1 (the second entry of
                    // crossPoint).
                    boolean intersect = splitIntersectingSegments(lastRow, row, i, crossResult);
                    crossPoint = crossResult[0];

                    // Normal value axis: when the last row has a smaller y than the base row at
                    // both categories (tested on corner 0), one quad is built from the last row's
                    // pairs at i - 1 and i; the other cases add nothing here.
                    if (!dtmodel.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
                        if (isSeriesBelowPrevious(lastRow, row, i)) {
                            List bottomRow = categories.get_Item(lastIndex);
                            PointD[] bottomShapePointsSubtract = (PointD[]) SystemArray2.unwrap(
                                    SystemArray2.newArray(TypeCasts.typeOf(PointD.class), 4));
                            PointD[] points = TypeCasts.castTo(bottomRow.get_Item(i - 1), PointD[].class);
                            points[0].copyTo(bottomShapePointsSubtract[0]);
                            points[1].copyTo(bottomShapePointsSubtract[1]);
                            PointD[] nextPoints = (PointD[]) bottomRow.get_Item(i);
                            nextPoints[1].copyTo(bottomShapePointsSubtract[2]);
                            nextPoints[0].copyTo(bottomShapePointsSubtract[3]);

                            CompositeShape intersectShape = new CompositeShape();
                            intersectShape.setPoints(bottomShapePointsSubtract);
                            point1.addShadedShape(intersectShape, 2.0F / 3.0F);
                            point1.setBaseShape(intersectShape);
                        }
                    } else if (intersect) {
                        // Reversed value axis with a crossing: the pair is split at the crossing
                        // into a quad before it and a quad after it, each ending in the two
                        // crossing points.
                        List bottomRow = categories.get_Item(lastIndex);
                        PointD[] bottomShapePointsSubtract = (PointD[]) SystemArray2.unwrap(
                                SystemArray2.newArray(TypeCasts.typeOf(PointD.class), 4));

                        // segment before the crossing point
                        PointD[] points = (PointD[]) bottomRow.get_Item(i - 1);
                        // Before the crossing, the quad starts at the base row when the crossing y
                        // is at least the last row's y at i - 1, and at the last row itself
                        // otherwise.
                        if (crossPoint[0].getY() >= points[0].getY()) {
                            PointD[] rowPoints = (PointD[]) row.get_Item(i - 1);
                            rowPoints[0].copyTo(bottomShapePointsSubtract[0]);
                            rowPoints[1].copyTo(bottomShapePointsSubtract[1]);
                            crossPoint[1].copyTo(bottomShapePointsSubtract[2]);
                            crossPoint[0].copyTo(bottomShapePointsSubtract[3]);

                            CompositeShape intersectShape = new CompositeShape();
                            intersectShape.setPoints(bottomShapePointsSubtract);
                            point1.addShadedShape(intersectShape, 2.0F / 3.0F);
                            point1.setBaseShape(intersectShape);
                        } else {
                            points[0].copyTo(bottomShapePointsSubtract[0]);
                            points[1].copyTo(bottomShapePointsSubtract[1]);
                            crossPoint[1].copyTo(bottomShapePointsSubtract[2]);
                            crossPoint[0].copyTo(bottomShapePointsSubtract[3]);

                            CompositeShape intersectShape = new CompositeShape();
                            intersectShape.setPoints(bottomShapePointsSubtract);
                            point1.addShadedShape(intersectShape, 2.0F / 3.0F);
                            point1.setBaseShape(intersectShape);
                        }

                        // segment after the crossing point
                        PointD[] nextPoints = (PointD[]) bottomRow.get_Item(i);
                        // Same choice after the crossing, comparing against the last row at
                        // category i.
                        if (crossPoint[0].getY() >= nextPoints[0].getY()) {
                            PointD[] rowPoints = (PointD[]) row.get_Item(i);
                            rowPoints[0].copyTo(bottomShapePointsSubtract[0]);
                            rowPoints[1].copyTo(bottomShapePointsSubtract[1]);
                            crossPoint[1].copyTo(bottomShapePointsSubtract[2]);
                            crossPoint[0].copyTo(bottomShapePointsSubtract[3]);

                            CompositeShape intersectShape = new CompositeShape();
                            intersectShape.setPoints(bottomShapePointsSubtract);
                            point1.addShadedShape(intersectShape, 2.0F / 3.0F);
                            point1.setBaseShape(intersectShape);
                        } else {
                            nextPoints[0].copyTo(bottomShapePointsSubtract[0]);
                            nextPoints[1].copyTo(bottomShapePointsSubtract[1]);
                            crossPoint[1].copyTo(bottomShapePointsSubtract[2]);
                            crossPoint[0].copyTo(bottomShapePointsSubtract[3]);

                            CompositeShape intersectShape = new CompositeShape();
                            intersectShape.setPoints(bottomShapePointsSubtract);
                            point1.addShadedShape(intersectShape, 2.0F / 3.0F);
                            point1.setBaseShape(intersectShape);
                        }
                    }
                }
            }

            // Shade vertical column
            for (int ri = 1; ri < categories.size(); ri++) {
                // Closing face of the band of series ri - 1, joining its lower and upper rows at
                // one end category: the last category for a Y rotation up to 180, the first one
                // otherwise. Example: pairs p and q give the quad p0, p1, q1, q0, added with the
                // factor 1/2.
                DataPoint point1 = seriesPoints[ri - 1];
                if (point1 == null) {
                    continue;
                }
                List currentRow = categories.get_Item(ri - 1);
                List nextRow = categories.get_Item(ri);
                PointD[] points;
                PointD[] points2;
                if (dtmodel.getRotationY2() <= 180) {
                    points = (PointD[]) currentRow.get_Item(currentRow.size() - 1);
                    points2 = (PointD[]) nextRow.get_Item(nextRow.size() - 1);
                } else {
                    points = (PointD[]) currentRow.get_Item(0);
                    points2 = (PointD[]) nextRow.get_Item(0);
                }

                CompositeShape shadingShape = new CompositeShape();
                shadingShape.setPoints(new PointD[]{points[0], points[1], points2[1], points2[0]});
                point1.addShadedShape(shadingShape, 1.0F / 2.0F);
                point1.setBaseShape(shadingShape);
            }

            // Outline region
            for (int ri = 1; ri < categories.size(); ri++) {
                // One unshaded outline per band: the lower row forward and the upper row backward,
                // so 3 categories give c0, c1, c2, n2, n1, n0.
                DataPoint point1 = seriesPoints[ri - 1];
                if (point1 == null) {
                    continue;
                }
                List currentRow = categories.get_Item(ri - 1);
                List nextRow = categories.get_Item(ri);

                // The array is sized from the upper row but filled over the lower row's length, so
                // the upper row must hold at least as many entries as the lower row.
                int arrayCount = nextRow.size() * 2;
                PointD[] shapePoints = (PointD[]) SystemArray2.unwrap(
                        SystemArray2.newArray(TypeCasts.typeOf(PointD.class), arrayCount));

                for (int i = 0; i < currentRow.size(); i++) {
                    PointD[] shape = (PointD[]) currentRow.get_Item(i);
                    PointD[] nextShape = (PointD[]) nextRow.get_Item(i);
                    // Same rotation split as shadeEdgeRegion: corner 1 for a Y rotation in
                    // (90,270] or above 360, corner 0 otherwise.
                    if (dtmodel.getRotationY2() > 90 && dtmodel.getRotationY2() != 360
                            && (dtmodel.getRotationY2() <= 270 || dtmodel.getRotationY2() >= 360)) {
                        shape[1].copyTo(shapePoints[i]);
                        nextShape[1].copyTo(shapePoints[arrayCount - i - 1]);
                    } else {
                        shape[0].copyTo(shapePoints[i]);
                        nextShape[0].copyTo(shapePoints[arrayCount - i - 1]);
                    }
                }

                CompositeShape trapezoidArea = new CompositeShape();
                trapezoidArea.setPoints(shapePoints);
                point1.addShape(trapezoidArea);
                point1.setBaseShape(trapezoidArea);
            }
        }
    }

    /**
     * True only when the first row's corner-0 y is strictly less than the second row's at both
     * categories index - 1 and index. Example: 100 < 120 and 90 < 120 give true; equal or mixed
     * values give false.
     */
    private static boolean isSeriesBelowPrevious(List<PointD[]> currentRow, List<PointD[]> lastRow, int index) {
        PointD a1 = currentRow.get_Item(index - 1)[0].copy();
        PointD b1 = currentRow.get_Item(index)[0].copy();
        PointD a2 = lastRow.get_Item(index - 1)[0].copy();
        PointD b2 = lastRow.get_Item(index)[0].copy();

        if (a1.getY() < a2.getY() && b1.getY() < b2.getY()) {
            return true;
        }

        return false;
    }

    /**
     * Intersects the corner-0 lines of the two rows between categories index - 1 and index, then
     * reuses the same four locals for the corner-1 lines. cross[0] receives a two-point array of
     * the corner-0 crossing and the corner-1 crossing; either is (0,0) when its lines do not
     * cross. Only the corner-0 result is returned, so a caller can get true while the corner-1
     * entry is still (0,0).
     */
    private static boolean splitIntersectingSegments(List<PointD[]> currentRow, List<PointD[]> lastRow, int index,
            PointD[][] cross) {
        PointD a1 = currentRow.get_Item(index - 1)[0].copy();
        PointD b1 = currentRow.get_Item(index)[0].copy();
        PointD a2 = lastRow.get_Item(index - 1)[0].copy();
        PointD b2 = lastRow.get_Item(index)[0].copy();

        PointD ci1 = new PointD();
        PointD ci2 = new PointD();
        PointD[] ci1Result = {ci1};
        boolean intersect = crossSegments(a1.copy(), b1.copy(), a2.copy(), b2.copy(), ci1Result);
        ci1Result[0].copyTo(ci1);

        // bottom
        currentRow.get_Item(index - 1)[1].copyTo(a1);
        currentRow.get_Item(index)[1].copyTo(b1);
        lastRow.get_Item(index - 1)[1].copyTo(a2);
        lastRow.get_Item(index)[1].copyTo(b2);
        PointD[] ci2Result = {ci2};
        crossSegments(a1.copy(), b1.copy(), a2.copy(), b2.copy(), ci2Result);
        ci2Result[0].copyTo(ci2);

        // A new array is made on every call, so nothing from the caller's previous crossPoint
        // carries over.
        cross[0] = (PointD[]) SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.typeOf(PointD.class), 2));
        ci1.copyTo(cross[0][0]);
        ci2.copyTo(cross[0][1]);

        return intersect;
    }

    /**
     * There are no fields, so there is nothing to copy.
     */
    public void copyInto(LayerCollection target) {
    }

    /**
     * Returns a fresh instance, which is all a copy of a stateless object needs.
     */
    public LayerCollection createCopy() {
        LayerCollection _this = new LayerCollection();
        copyInto(_this);
        return _this;
    }

    /**
     * Both clone and Clone return createCopy, a new instance.
     */
    @Override
    public Object clone() {
        return createCopy();
    }

    /**
     * Returns true because instances carry no state to compare.
     */
    private boolean isSameKind(LayerCollection obj) {
        return true;
    }

    /**
     * null is unequal, the same reference is equal, other types are unequal, and every other
     * LayerCollection is equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (!(obj instanceof LayerCollection)) {
            return false;
        }
        return isSameKind((LayerCollection) obj);
    }

    @Override
    public Object Clone() {
        return createCopy();
    }

    /**
     * The cast runs before copyInto, so an argument that is not a LayerCollection throws
     * ClassCastException; a null argument passes the cast and nothing happens.
     */
    @Override
    public void CloneTo(Object o) {
        copyInto((LayerCollection) o);
    }
}
