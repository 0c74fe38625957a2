/*
 * Converts chart axes between an axes manager and the axis elements of chart plot-area data, in
 * both directions. writeAxisElements counts the manager's axes, matches category, value and series
 * references from the plot area, and passes each match with its axis to
 * ChartAxisConverter.applyToAxis. applyAxisCrossing goes the other way: it derives a role for each
 * axis from the series chart types, creates one axis element per axis with a role in an order
 * chosen from the series group types, and then writes crossing settings by matching axis ids.
 * writeAxisRefs and writeScalings handle a different plot-area element, choosing axes by scaling
 * element type or by the first series type. Every method is static and no state is shared between
 * calls.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.SerializationException;
import com.aspose.slides.internal.odf.AxisElementData;
import com.aspose.slides.internal.odf.AxisRef;
import com.aspose.slides.internal.odf.AxisScalingParser;
import com.aspose.slides.internal.odf.CategoryAxisRef;
import com.aspose.slides.internal.odf.DoubleValElement;
import com.aspose.slides.internal.odf.GapWidthParser;
import com.aspose.slides.internal.odf.PlotAreaElement;
import com.aspose.slides.internal.odf.PlotAreaElementData;
import com.aspose.slides.internal.odf.SerAxis;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

/**
 * Static helpers that move axis settings between an axes manager and plot-area axis elements, in
 * both directions.
 */
class ChartAxesWriter {
    public static void writeAxisElements(IAxesManager axesManager, PlotAreaElementData plotAreaElementData, ChartSeriesData context) {
        // Counts the manager's non-null axes, from 0 to 5. Only counts of 2, 3 and 4 are handled
        // below; any other count passes the null check and then does nothing.
        int axisCount = 0;
        axisCount += (axesManager.getHorizontalAxis() != null) ? 1 : 0;
        axisCount += (axesManager.getVerticalAxis() != null) ? 1 : 0;
        axisCount += (axesManager.getSecondaryHorizontalAxis() != null) ? 1 : 0;
        axisCount += (axesManager.getSecondaryVerticalAxis() != null) ? 1 : 0;
        axisCount += (axesManager.getSeriesAxis() != null) ? 1 : 0;

        // Rejects a missing plot area before any axis item is read.
        if (plotAreaElementData == null) {
            throw new com.aspose.slides.exceptions.Exception("plotAreaElementData must not be null.");
        }

        if (axisCount == 2) {
            // Horizontal axis takes the category reference, vertical axis the value reference

            AxisRef categoryAxis = null;
            AxisRef valueAxis = null;
            // With two axes, the type of the first item alone decides the pairing. For example,
            // items [value ref, category ref] fall to the else branch, so the value axis is item 0
            // and the category axis is item 1. At least two items are needed.
            if (isCategoryRef((AxisRef) plotAreaElementData.getAxisItems()[0].getElement())) {
                categoryAxis = (AxisRef) plotAreaElementData.getAxisItems()[0].getElement();
                valueAxis = (AxisRef) plotAreaElementData.getAxisItems()[1].getElement();
            } else {
                valueAxis = (AxisRef) plotAreaElementData.getAxisItems()[0].getElement();
                categoryAxis = (AxisRef) plotAreaElementData.getAxisItems()[1].getElement();
            }

            // If either element is null, both axes are left unchanged.
            if (categoryAxis == null || valueAxis == null) {
                return;
            }

            ChartAxisConverter.applyToAxis(axesManager.getHorizontalAxis(), categoryAxis, context);
            ChartAxisConverter.applyToAxis(axesManager.getVerticalAxis(), valueAxis, context);

        } else if (axisCount == 3) {
            // Horizontal axis takes the category reference, vertical axis the value reference,
            // series axis the series axis element
            AxisRef categoryAxis = null;
            AxisRef valueAxis = null;
            AxisRef serieseAxis = null;

            // The three scans are independent, and each keeps only the first matching item.
            for (int idx = 0; idx < plotAreaElementData.getAxisItems().length; idx++) {
                if (isCategoryRef((AxisRef) plotAreaElementData.getAxisItems()[idx].getElement())) {
                    categoryAxis = (AxisRef) plotAreaElementData.getAxisItems()[idx].getElement();
                    break;
                }
            }

            for (int idx = 0; idx < plotAreaElementData.getAxisItems().length; idx++) {
                if (isValueRef((AxisRef) plotAreaElementData.getAxisItems()[idx].getElement())) {
                    valueAxis = (AxisRef) plotAreaElementData.getAxisItems()[idx].getElement();
                    break;
                }
            }

            for (int idx = 0; idx < plotAreaElementData.getAxisItems().length; idx++) {
                if (TypeCasts.isInstance2(plotAreaElementData.getAxisItems()[idx].getElement(), SerAxis.class)) {
                    serieseAxis = (AxisRef) plotAreaElementData.getAxisItems()[idx].getElement();
                    break;
                }
            }

            if (categoryAxis == null || valueAxis == null || serieseAxis == null) {
                return;
            }

            ChartAxisConverter.applyToAxis(axesManager.getHorizontalAxis(), categoryAxis, context);
            ChartAxisConverter.applyToAxis(axesManager.getVerticalAxis(), valueAxis, context);
            // When three axes exist but none of them is a series axis, one is created through the
            // concrete AxesManager, so the manager must be of that class here.
            if (axesManager.getSeriesAxis() != null) {
                ChartAxisConverter.applyToAxis(axesManager.getSeriesAxis(), serieseAxis, context);
            } else {
                ChartAxisConverter.applyToAxis(((AxesManager) axesManager).createSeriesAxis(), serieseAxis, context);
            }
        } else if (axisCount == 4) {

            AxisRef horizontalCategoryAxis = null;
            AxisRef horizontalValueAxis = null;
            AxisRef verticalCategoryAxis = null;
            AxisRef verticalValueAxis = null;
            // Holds the largest axis id seen among the primary and shared elements. It is used
            // later to give new ids above every existing one.
            int axisGroupCount = 0;

            // Items 0 and 1 make up the primary pair, scanned for a category ref and a value ref.
            for (int idx = 0; idx < 2; idx++) {
                if (isCategoryRef((AxisRef) plotAreaElementData.getAxisItems()[idx].getElement())) {
                    horizontalCategoryAxis = (AxisRef) plotAreaElementData.getAxisItems()[idx].getElement();
                    break;
                }
            }

            for (int idx = 0; idx < 2; idx++) {
                if (isValueRef((AxisRef) plotAreaElementData.getAxisItems()[idx].getElement())) {
                    horizontalValueAxis = (AxisRef) plotAreaElementData.getAxisItems()[idx].getElement();
                    break;
                }
            }

            // Any item count other than three scans indices 2 and 3 for the secondary pair, so at
            // least four items are needed. With exactly three items, the third element is shared
            // with one primary axis.
            if (plotAreaElementData.getAxisItems().length != 3) {
                for (int idx = 2; idx < 4; idx++) {
                    if (isCategoryRef((AxisRef) plotAreaElementData.getAxisItems()[idx].getElement())) {
                        verticalCategoryAxis = (AxisRef) plotAreaElementData.getAxisItems()[idx].getElement();
                        break;
                    }
                }

                for (int idx = 2; idx < 4; idx++) {
                    if (isValueRef((AxisRef) plotAreaElementData.getAxisItems()[idx].getElement())) {
                        verticalValueAxis = (AxisRef) plotAreaElementData.getAxisItems()[idx].getElement();
                        break;
                    }
                }
            } else {
                // Only three axis elements: the third one is shared with the matching primary axis
                if (horizontalCategoryAxis == null || horizontalValueAxis == null) {
                    return;
                }
                // Example: primary ids 10 and 20 with a third element of id 30 give axisGroupCount
                // 30. The two increments below then produce ids 31 and 32.
                axisGroupCount = SystemMath.max(horizontalCategoryAxis.getAxId().getVal(), horizontalValueAxis.getAxId().getVal());
                AxisRef verticalAxis = (AxisRef) plotAreaElementData.getAxisItems()[2].getElement();
                // If the third element is a category ref, the secondary value axis reuses the
                // primary value ref, and the other way round. If it is neither, a secondary ref
                // stays null and the method returns at the check below.
                if (isCategoryRef(verticalAxis)) {
                    verticalCategoryAxis = verticalAxis;
                    verticalValueAxis = horizontalValueAxis;
                    axisGroupCount = SystemMath.max(axisGroupCount, verticalCategoryAxis.getAxId().getVal());
                } else if (isValueRef(verticalAxis)) {
                    verticalValueAxis = verticalAxis;
                    verticalCategoryAxis = horizontalCategoryAxis;
                    axisGroupCount = SystemMath.max(axisGroupCount, verticalValueAxis.getAxId().getVal());
                }
            }

            if (horizontalCategoryAxis == null || horizontalValueAxis == null || verticalCategoryAxis == null || verticalValueAxis == null) {
                return;
            }

            ChartAxisConverter.applyToAxis(axesManager.getHorizontalAxis(), horizontalCategoryAxis, context);
            ChartAxisConverter.applyToAxis(axesManager.getVerticalAxis(), horizontalValueAxis, context);
            ChartAxisConverter.applyToAxis(axesManager.getSecondaryHorizontalAxis(), verticalCategoryAxis, context);
            ChartAxisConverter.applyToAxis(axesManager.getSecondaryVerticalAxis(), verticalValueAxis, context);

            // Only in the three-item case, one secondary axis is hidden. If the drawing-state
            // point counts of the horizontal and secondary horizontal axes are equal, the
            // secondary horizontal axis is hidden; otherwise the secondary vertical one is.
            if (plotAreaElementData.getAxisItems().length == 3) {
                if (((Axis) axesManager.getHorizontalAxis()).getDrawingState().getPointCount() == ((Axis) axesManager.getSecondaryHorizontalAxis()).getDrawingState().getPointCount()) {
                    axesManager.getSecondaryHorizontalAxis().setVisible(false);
                } else {
                    axesManager.getSecondaryVerticalAxis().setVisible(false);
                }

                // The secondary pair gets max+1 and the primary pair gets max+2, for example 31
                // and 32 when the largest id is 30. Each swap must run after its increment.
                axisGroupCount++;
                swapAxisIds((Axis) axesManager.getSecondaryHorizontalAxis(), (Axis) axesManager.getSecondaryVerticalAxis(), plotAreaElementData, axisGroupCount);
                axisGroupCount++;
                swapAxisIds((Axis) axesManager.getHorizontalAxis(), (Axis) axesManager.getVerticalAxis(), plotAreaElementData, axisGroupCount);
            }
        }
    }

    private static void swapAxisIds(Axis primaryAxis, Axis secondaryAxis, PlotAreaElementData plotAreaElementData, int newId) {
        ChartAxisConverter.applyCrossSettings(primaryAxis, secondaryAxis.getDrawingState().getPointCount(), plotAreaElementData);

        primaryAxis.getDrawingState().setPointCount(newId);
        primaryAxis.getDrawingState().setStateHash(secondaryAxis.getDrawingState().getPointCount());
        secondaryAxis.getDrawingState().setStateHash(primaryAxis.getDrawingState().getPointCount());
    }

    /**
     * Axis type values 0 and 3 count as category refs. Any value other than 0 to 3 matches neither
     * this check nor isValueRef.
     */
    private static boolean isCategoryRef(AxisRef axisRef) {
        return axisRef.getAxisType().getVal() == 0 || axisRef.getAxisType().getVal() == 3;
    }

    /**
     * Axis type values 1 and 2 count as value refs.
     */
    private static boolean isValueRef(AxisRef axisRef) {
        return axisRef.getAxisType().getVal() == 1 || axisRef.getAxisType().getVal() == 2;
    }

    /**
     * Returns the ids of the axis items after the first two. With three items, only a
     * CategoryAxisRef third item adds its id, and a SerAxis adds nothing. Four items add the ids
     * of items 2 and 3. Any other count gives an empty list, never null.
     */
    static List<Integer> getAxisIds(ChartSeriesData context) {
        List<Integer> result = new List<Integer>();
        PlotAreaElementData plotAreaData = context.getPlotArea();
        if (plotAreaData.getAxisItems().length == 3) {
            // category axis id
            if (TypeCasts.isInstance2(plotAreaData.getAxisItems()[2].getElement(), CategoryAxisRef.class)) {
                result.addItem(((AxisRef) plotAreaData.getAxisItems()[2].getElement()).getAxId().getVal());
            } else if (TypeCasts.isInstance2(plotAreaData.getAxisItems()[2].getElement(), SerAxis.class)) {
            }
        } else if (plotAreaData.getAxisItems().length == 4) {
            result.addItem(((AxisRef) plotAreaData.getAxisItems()[2].getElement()).getAxId().getVal());
            result.addItem(((AxisRef) plotAreaData.getAxisItems()[3].getElement()).getAxId().getVal());
        } else if (plotAreaData.getAxisItems().length > 4) {
        }

        return result;
    }

    /**
     * Runs in three phases. It collects a role per axis from the series chart types, creates and
     * formats one element per axis in group-dependent order, and finally writes each axis's
     * crossing onto the element that axis crosses.
     */
    public static void applyAxisCrossing(IChart chart, PlotAreaElementData plotAreaElementData, PptxMediaExporter context) {
        IChartData chartData = chart.getChartData();
        IAxesManager axesManager = chart.getAxes();


        String primaryXValType = null;
        String primaryYValType = null;

        String secondaryXValType = null;
        String secondaryYValType = null;

        String serType = null;
        IChartSeries primarySeries = null;
        IChartSeries secondarySeries = null;
        // Roles are tracked separately for series on the primary and secondary axes. The first
        // series on each side sets the role, and a later series with an incompatible role throws.
        if (chartData.getSeries().size() > 0) {
            Iterator iterator = chartData.getSeries().iterator();
            try {
                while (iterator.hasNext()) {
                    IChartSeries ser = (IChartSeries) iterator.next();
                    String[] chType = getChartTypeRoles(ser.getType());


                    if (!ser.getPlotOnSecondAxis()) {
                        if (primaryXValType == null) {
                            primaryXValType = chType[0];
                        } else if ("xVal".equals(primaryXValType) && "cat".equals(chType[0])) {
                            primaryXValType = chType[0];
                        } else if (!areDataTypesCompatible(primaryXValType, chType[0])) {
                            throw new com.aspose.slides.exceptions.Exception();
                        }

                        if (primaryYValType == null) {
                            primaryYValType = chType[1];

                        } else if (!areDataTypesCompatible(primaryYValType, chType[1])) {
                            throw new com.aspose.slides.exceptions.Exception();
                        }

                        // The first series on each side is kept as the source for the number
                        // formats copied in applyAxisFormat.
                        if (primarySeries == null) {
                            primarySeries = ser;
                        }
                    } else {
                        if (secondaryXValType == null) {
                            secondaryXValType = chType[0];
                        } else if ("xVal".equals(secondaryXValType) && "cat".equals(chType[0])) {
                            secondaryXValType = chType[0];
                        } else if (!areDataTypesCompatible(secondaryXValType, chType[0])) {
                            throw new com.aspose.slides.exceptions.Exception();
                        }

                        if (secondaryYValType == null) {
                            secondaryYValType = chType[1];
                        } else if (!areDataTypesCompatible(secondaryYValType, chType[1])) {
                            throw new com.aspose.slides.exceptions.Exception();
                        }

                        if (secondarySeries == null) {
                            secondarySeries = ser;
                        }
                    }

                    // The series-axis role is shared by primary and secondary series, so it is
                    // checked across every series.
                    if (serType == null) {
                        serType = chType[2];
                    } else {
                        if (!areDataTypesCompatible(serType, chType[2])) {
                            throw new com.aspose.slides.exceptions.Exception();
                        }
                    }
                }
            } finally {
                // The iterator is disposed in finally only when it implements IDisposable,
                // including when an incompatible role has thrown.
                if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        } else {
            // With no series, the roles come from the chart type itself. The secondary roles stay
            // null, so secondary axes get no element in applyAxisFormat.
            String[] chType = getChartTypeRoles(chart.getType());
            primaryXValType = chType[0];
            primaryYValType = chType[1];
            serType = chType[2];
        }


        // Only non-null axes get an entry, and a null role may be stored. Such an axis is skipped
        // when elements are created.
        Dictionary<IAxis, String> axisToRoleMap = new Dictionary<IAxis, String>();
        if (axesManager.getHorizontalAxis() != null) {
            axisToRoleMap.addItem(axesManager.getHorizontalAxis(), primaryXValType);
        }

        if (axesManager.getVerticalAxis() != null) {
            axisToRoleMap.addItem(axesManager.getVerticalAxis(), primaryYValType);
        }

        if (axesManager.getSecondaryHorizontalAxis() != null) {
            axisToRoleMap.addItem(axesManager.getSecondaryHorizontalAxis(), secondaryXValType);
        }

        if (axesManager.getSecondaryVerticalAxis() != null) {
            axisToRoleMap.addItem(axesManager.getSecondaryVerticalAxis(), secondaryYValType);
        }

        if (axesManager.getSeriesAxis() != null) {
            axisToRoleMap.addItem(axesManager.getSeriesAxis(), serType);
        }

        // The series axis gets no series entry, so the lookup for it yields null and no number
        // format is copied for it.
        Dictionary<IAxis, IChartSeries> axisToSeriesMap = new Dictionary<IAxis, IChartSeries>();
        if (axesManager.getHorizontalAxis() != null) {
            axisToSeriesMap.addItem(axesManager.getHorizontalAxis(), primarySeries);
        }

        if (axesManager.getVerticalAxis() != null) {
            axisToSeriesMap.addItem(axesManager.getVerticalAxis(), primarySeries);
        }

        if (axesManager.getSecondaryHorizontalAxis() != null) {
            axisToSeriesMap.addItem(axesManager.getSecondaryHorizontalAxis(), secondarySeries);
        }

        if (axesManager.getSecondaryVerticalAxis() != null) {
            axisToSeriesMap.addItem(axesManager.getSecondaryVerticalAxis(), secondarySeries);
        }

        // Axes are created in this order. The second loop then pairs the n-th non-null axis in the
        // same order with the n-th axis item by position.
        IAxis[] axesInOrder = getOrderedAxes(chartData.getSeriesGroups(), axesManager);
        for (IAxis axis : axesInOrder) {
            if (axis == null) {
                continue;
            }

            applyAxisFormat((Axis) axis, axisToRoleMap, axisToSeriesMap, chart, plotAreaElementData, context);
        }

        int elementIndex = 0;

        for (IAxis axis : axesInOrder) {
            if (axis == null) {
                continue;
            }

            // For each source element, every item whose id equals the source's crossAx gets the
            // source axis's crossing. Cross type 2 writes the numeric crossAt value. Any other
            // type writes the type itself as an integer, unless the destination is marked deleted.
            AxisRef sourceRef = (AxisRef) plotAreaElementData.getAxisItems()[elementIndex++].getElement();
            for (int i = 0; i < plotAreaElementData.getAxisItems().length; i++) {
                AxisRef destRef = (AxisRef) plotAreaElementData.getAxisItems()[i].getElement();
                if (destRef.getAxId().getVal() == sourceRef.getCrossAx().getVal()) {
                    if (axis.getCrossType() == 2) {
                        // An existing crosses choice element is reused; if there is none, one is
                        // created through the factory under the matching name.
                        DoubleValElement beh = (destRef.getCrossesChoice() == null) ? (DoubleValElement) destRef.getCrossesFactory().create("crossesAt").getElement()
                                : (DoubleValElement) destRef.getCrossesChoice().getElement();

                        beh.setVal(axis.getCrossAt());
                    } else {
                        if (!destRef.getDelete().getValue()) {
                            AxisRef.IntVal beh = destRef.getCrossesChoice() == null ? (AxisRef.IntVal) destRef.getCrossesFactory().create("crosses").getElement() : (AxisRef.IntVal) destRef.getCrossesChoice().getElement();
                            beh.setVal(axis.getCrossType());
                        }
                    }
                }
            }
        }
    }


    /**
     * Checks whether a new series role can share an axis with the current role. A null right role
     * or an ordinal-equal pair is always compatible. The three value-like roles are all compatible
     * with each other, and "cat" accepts "xVal" only in that order. Examples: ("val","xVal") gives
     * true, while ("cat","val") gives false and the caller throws.
     */
    private static boolean areDataTypesCompatible(String left, String right) {
        if (right == null || StringHelper.equalsOrdinal(left, right)) {
            return true;
        }

        // "xVal" can be used together with "yVal" and "val"
        if (("xVal".equals(left) || "yVal".equals(left) || "val".equals(left))
                && ("xVal".equals(right) || "yVal".equals(right) || "val".equals(right))) {
            return true;
        }

        // "cat" can be used together with "xVal"
        return "cat".equals(left) && "xVal".equals(right);
    }


    /**
     * The one-element arrays act as out parameters for tryGetValue. An axis with a null role gets
     * no element and no format change.
     */
    private static void applyAxisFormat(Axis axis, Dictionary<IAxis, String> axisToRoleMap, Dictionary<IAxis, IChartSeries> axisToSeriesMap, IChart chart, PlotAreaElementData plotAreaContentData, PptxMediaExporter context) {
        String[] str = new String[1];
        axisToRoleMap.tryGetValue(axis, str);
        String axisRole = str[0];

        IChartSeries[] ser = new IChartSeries[1];
        axisToSeriesMap.tryGetValue(axis, ser);
        IChartSeries chartSeries = ser[0];
        AxisRef axisRef = null;

        // A workbook binding source type of 2 sets the flag that allows number formats to be
        // copied from the first data cell.
        boolean isScatterChart = ((ChartData) chart.getChartData()).getWorkbookBinding().getSourceType() == 2;

        if (axisRole != null) {
            if ("cat".equals(axisRole)) {
                // Category axis type 1 creates a date axis element; any other value creates a
                // category axis element.
                if (axis.getCategoryAxisType() == 1) {
                    axisRef = (AxisRef) plotAreaContentData.getAxisFactory().create("dateAx").getElement();
                } else {
                    axisRef = (AxisRef) plotAreaContentData.getAxisFactory().create("catAx").getElement();
                }

                if (axis.isNumberFormatLinkedToSource()) {
                    // Secondary categories are used only when the series plots on the secondary
                    // axis and the chart data uses secondary categories.
                    IChartCategoryCollection categories = chartSeries != null && chartSeries.getPlotOnSecondAxis() && chart.getChartData().getUseSecondaryCategories() ? chart.getChartData().getSecondaryCategories() : chart.getChartData().getCategories();

                    IChartDataCell cell = null;
                    if (categories.size() > 0) {
                        // The format comes from the first category only when categories are stored
                        // as cells and the flag is set; otherwise the axis format is left as it
                        // is. Empty categories also leave it unchanged.
                        if (categories.getUseCells() && isScatterChart) {
                            cell = categories.get_Item(0).getAsCell();
                        }
                    }

                    if (cell != null) {
                        axis.setNumberFormat(((ChartDataCell) cell).getFormatString(false));
                    }
                }
            } else if ("val".equals(axisRole)) {
                axisRef = (AxisRef) plotAreaContentData.getAxisFactory().create("valAx").getElement();

                if (isScatterChart && axis.isNumberFormatLinkedToSource()) {
                    // Applies only when the values come from source type 0 and there is at least
                    // one point. A first value that is not a cell, or holds a String, sets
                    // "General" instead of the cell format.
                    if (chartSeries != null && chartSeries.getDataPoints().getDataSourceTypeForValues() == 0) {
                        if (chartSeries.getDataPoints().size() > 0) {
                            ChartDataCell cell = TypeCasts.cast(chartSeries.getDataPoints().get_Item(0).getValue().getAsCell(), ChartDataCell.class);

                            axis.setNumberFormat(cell != null && !TypeCasts.isInstance2(cell.getValue(), String.class) ? cell.getFormatString(false) : "General");
                        }
                    }
                }
            } else if ("xVal".equals(axisRole)) {
                // The "xVal" role also creates a value axis element, but it reads the format from
                // the first point's X value.
                axisRef = (AxisRef) plotAreaContentData.getAxisFactory().create("valAx").getElement();

                if (isScatterChart && axis.isNumberFormatLinkedToSource()) {
                    if (chartSeries != null && chartSeries.getDataPoints().getDataSourceTypeForXValues() == 0) {
                        if (chartSeries.getDataPoints().size() > 0) {
                            ChartDataCell cell = TypeCasts.cast(chartSeries.getDataPoints().get_Item(0).getXValue().getAsCell(), ChartDataCell.class);

                            axis.setNumberFormat(cell != null && !TypeCasts.isInstance2(cell.getValue(), String.class) ? cell.getFormatString(false) : "General");
                        }
                    }
                }
            } else if ("yVal".equals(axisRole)) {
                // The "yVal" role reads the format from the first point's Y value in the same way.
                axisRef = (AxisRef) plotAreaContentData.getAxisFactory().create("valAx").getElement();

                if (isScatterChart && axis.isNumberFormatLinkedToSource()) {
                    if (chartSeries != null && chartSeries.getDataPoints().getDataSourceTypeForYValues() == 0) {
                        if (chartSeries.getDataPoints().size() > 0) {
                            ChartDataCell cell = TypeCasts.cast(chartSeries.getDataPoints().get_Item(0).getYValue().getAsCell(), ChartDataCell.class);

                            axis.setNumberFormat(cell != null && !TypeCasts.isInstance2(cell.getValue(), String.class) ? cell.getFormatString(false) : "General");
                        }
                    }
                }
            } else if ("ser".equals(axisRole)) {
                // The series role creates a series axis element. Any role outside the five known
                // names throws.
                axisRef = (AxisRef) plotAreaContentData.getAxisFactory().create("serAx").getElement();
            } else {
                throw new com.aspose.slides.exceptions.Exception();
            }

            // Fills the newly created element from the axis settings, after any number format
            // above has been set on the axis.
            ChartAxisConverter.readFromAxis(axis, axisRef, context);
        }
    }


    /**
     * Maps a chart type code to {x role, y role, series role}, and a null entry means no axis of
     * that kind. For example, code 32 gives {"val","cat",null} with the roles reversed, and codes
     * 53 to 57 give {"xVal","yVal",null}. Codes not listed throw.
     */
    private static String[] getChartTypeRoles(int chartType) {
        switch (chartType) {
            case 0:
            case 1:
            case 2: {
                return new String[]{"cat", "val", null};
            }
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18: {
                return new String[]{"cat", "val", "ser"};
            }

            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24: {
                return new String[]{"cat", "val", null};
            }

            case 25: {
                return new String[]{"cat", "val", "ser"};
            }

            case 26:
            case 29: {
                return new String[]{null, null, null};
            }

            case 27:
            case 30: {
                return new String[]{null, null, null};
            }

            case 28:
            case 31: {
                return new String[]{null, null, null};
            }

            case 32:
            case 34:
            case 35: {
                return new String[]{"val", "cat", null};
            }

            case 33:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46: {
                return new String[]{"val", "cat", "ser"};
            }

            case 47:
            case 48:
            case 49: {
                return new String[]{"cat", "val", null};
            }

            case 50:
            case 51:
            case 52: {
                return new String[]{"cat", "val", "ser"};
            }

            case 53:
            case 54:
            case 55:
            case 56:
            case 57: {
                return new String[]{"xVal", "yVal", null};
            }

            case 58:
            case 59:
            case 60:
            case 61: {
                return new String[]{"cat", "val", null};
            }

            case 62:
            case 63: {
                return new String[]{"cat", "val", "ser"};
            }

            case 64:
            case 65: {
                return new String[]{"cat", "val", "ser"};
            }

            case 66:
            case 67: {
                return new String[]{null, null, null};
            }

            case 68:
            case 69: {
                return new String[]{"xVal", "yVal", null};
            }

            case 70:
            case 71:
            case 72: {
                return new String[]{"cat", "val", null};
            }

            default: {
                throw new com.aspose.slides.exceptions.Exception();
            }
        }
    }

    /**
     * Stops at the first series group whose type is 7 to 9 or 39 to 47. If one is found, the
     * vertical axis comes first and the secondary horizontal precedes the secondary vertical.
     * Otherwise, including an empty collection, the horizontal axis leads and the secondary order
     * is reversed. The series axis is always last, and any entry may be null.
     */
    private static IAxis[] getOrderedAxes(IChartSeriesGroupCollection groupCollection, IAxesManager axesManager) {
        boolean matchingAxesFound = false;

        Iterator iterator = groupCollection.iterator();
        try {
            while (iterator.hasNext()) {
                switch (((IChartSeriesGroup) iterator.next()).getType()) {
                    case 7:
                    case 8:
                    case 9:

                        matchingAxesFound = true;
                        break;

                    case 39:
                    case 40:
                    case 41:
                    case 42:
                    case 43:
                    case 44:
                    case 45:
                    case 46:
                    case 47:
                        matchingAxesFound = true;
                        break;
                }

                if (matchingAxesFound) {
                    break;
                }
            }
        } finally {
            // The iterator is disposed in finally only when it implements IDisposable.
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if (!matchingAxesFound) {
            return new IAxis[]{
                    axesManager.getHorizontalAxis(),
                    axesManager.getVerticalAxis(),
                    axesManager.getSecondaryVerticalAxis(),
                    axesManager.getSecondaryHorizontalAxis(),
                    axesManager.getSeriesAxis()
            };
        } else {
            return new IAxis[]{
                    axesManager.getVerticalAxis(),
                    axesManager.getHorizontalAxis(),
                    axesManager.getSecondaryHorizontalAxis(),
                    axesManager.getSecondaryVerticalAxis(),
                    axesManager.getSeriesAxis()
            };
        }
    }


    public static void writeAxisRefs(IAxesManager axesManager, PlotAreaElement elm, ChartSeriesData context) {
        TypeCasts.cast(axesManager, AxesManager.class).getOwner().getType();

        // A single axis element is always loaded into the vertical axis.
        if (elm.getAxes().length == 1) {

            ChartAxisSerializer.loadAxis(axesManager.getVerticalAxis(), elm.getAxes()[0], context);
        }

        // With two elements, the scaling element type decides the target: AxisScalingParser goes
        // to the vertical axis and GapWidthParser to the horizontal axis. Any other type throws,
        // and two elements of the same kind both load into the same axis.
        if (elm.getAxes().length == 2) {
            for (int i = 0; i < elm.getAxes().length; i++) {
                if (TypeCasts.isInstance2(elm.getAxes()[i].getScaling().getElement(), AxisScalingParser.class)) {
                    ChartAxisSerializer.loadAxis(axesManager.getVerticalAxis(), elm.getAxes()[i], context);
                } else if (TypeCasts.isInstance2(elm.getAxes()[i].getScaling().getElement(), GapWidthParser.class)) {
                    ChartAxisSerializer.loadAxis(axesManager.getHorizontalAxis(), elm.getAxes()[i], context);
                } else {
                    throw new SerializationException("Invalid element type");
                }
            }
        }

        if (elm.getAxes().length == 3) {

            // The flag sends the first AxisScalingParser element to the vertical axis and any
            // later one to the secondary vertical axis. Example: [gap width, axis scaling, axis
            // scaling] loads horizontal, vertical, then secondary vertical. Element counts of 0 or
            // above 3 load nothing.
            boolean vertLoaded = false;
            for (int i = 0; i < elm.getAxes().length; i++) {
                if (TypeCasts.isInstance2(elm.getAxes()[i].getScaling().getElement(), AxisScalingParser.class)) {
                    if (vertLoaded) {
                        ChartAxisSerializer.loadAxis(axesManager.getSecondaryVerticalAxis(), elm.getAxes()[i], context);
                    } else {
                        ChartAxisSerializer.loadAxis(axesManager.getVerticalAxis(), elm.getAxes()[i], context);
                        vertLoaded = true;
                    }
                } else if (TypeCasts.isInstance2(elm.getAxes()[i].getScaling().getElement(), GapWidthParser.class)) {
                    ChartAxisSerializer.loadAxis(axesManager.getHorizontalAxis(), elm.getAxes()[i], context);
                } else {
                    throw new SerializationException("Invalid element type");
                }
            }
        }
    }


    public static void writeScalings(IChart chart, PlotAreaElement plotAreaElement, PptxMediaExporter context) {
        // A running index passed to saveAxis and incremented once per saved axis, so saved axes
        // get 0, 1 and, when present, 2.
        long i = 0;

        // Only the first series type is consulted, so at least one series is required.
        switch (chart.getChartData().getSeries().get_Item(0).getType()) {
            case 76:
            case 77:
            {
                // Types 76 and 77 save the category axis first, then the value axis, then the
                // secondary value axis when it exists.
                AxisElementData catAx = plotAreaElement.getAxisAdder().create();
                catAx.getScalingAdder().create("catScaling");
                ChartAxisSerializer.saveAxis(chart.getAxes().getHorizontalAxis(), catAx, context, i++);

                AxisElementData valAx = plotAreaElement.getAxisAdder().create();
                valAx.getScalingAdder().create("valScaling");
                ChartAxisSerializer.saveAxis(chart.getAxes().getVerticalAxis(), valAx, context, i++);

                if (chart.getAxes().getSecondaryVerticalAxis() != null) {
                    AxisElementData valAx2 = plotAreaElement.getAxisAdder().create();
                    valAx2.getScalingAdder().create("valScaling");
                    ChartAxisSerializer.saveAxis(chart.getAxes().getSecondaryVerticalAxis(), valAx2, context, i++);
                }

                break;
            }
            case 78:
            case 79:
            {
                // Types 78 and 79 reverse the order, so the value axis gets index 0 and the
                // category axis index 1.
                AxisElementData valAx = plotAreaElement.getAxisAdder().create();
                valAx.getScalingAdder().create("valScaling");
                ChartAxisSerializer.saveAxis(chart.getAxes().getVerticalAxis(), valAx, context, i++);

                AxisElementData catAx = plotAreaElement.getAxisAdder().create();
                catAx.getScalingAdder().create("catScaling");
                ChartAxisSerializer.saveAxis(chart.getAxes().getHorizontalAxis(), catAx, context, i++);

                break;
            }
            case 80:
            {
                // Type 80 saves one category-scaling element taken from the vertical axis, with
                // its index fixed at 1 instead of the counter. Any other type saves nothing.
                AxisElementData catAx = plotAreaElement.getAxisAdder().create();
                catAx.getScalingAdder().create("catScaling");
                ChartAxisSerializer.saveAxis(chart.getAxes().getVerticalAxis(), catAx, context, 1);
                break;
            }
            default:
                break;
        }
    }
}
