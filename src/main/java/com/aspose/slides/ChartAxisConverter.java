/*
 * Moves chart axis settings both ways between a parsed axis element (AxisRef and its CatAxis,
 * DateAxis, SerAxis and CategoryAxisRef forms) and the IAxis object model. applyToAxis loads an
 * axis in three stages. It first calls applyAxisUnits, which sets display units and the category
 * axis type and keeps several layout values in the axis' DrawingState. It then copies scaling,
 * visibility, lines, title, formats and units, and finally applyCrossSettings takes crossing
 * values from the other axes of the plot area. readFromAxis saves in the reverse direction and
 * ends with readAxisLayout, which writes the DrawingState values back, so values that IAxis itself
 * does not hold survive a load and save. Both directions cast the IAxis to Axis, so another
 * implementation fails with ClassCastException.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.odf.AxisRef;
import com.aspose.slides.internal.odf.BuiltInUnitElement;
import com.aspose.slides.internal.odf.CatAxis;
import com.aspose.slides.internal.odf.CategoryAxisRef;
import com.aspose.slides.internal.odf.DateAxis;
import com.aspose.slides.internal.odf.DoubleValElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.NumberFormat;
import com.aspose.slides.internal.odf.PlotAreaElementData;
import com.aspose.slides.internal.odf.SerAxis;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;

class ChartAxisConverter {
    // Element names of the cross and display unit choices, indexed for the switches below.
    private static final AttributeNameTable elementNames = new AttributeNameTable(
            "crosses", "crossesAt", "custUnit", "builtInUnit");

    /**
     * Loads one axis element into axis, and a null element leaves the axis untouched.
     * applyAxisUnits must run first, because the date-axis branch for the major unit below reads
     * the category axis type that it sets. Scaling, tick and unit values are applied only when
     * their element is present, so an absent element keeps whatever value the axis already had.
     */
    public static void applyToAxis(com.aspose.slides.IAxis axis, AxisRef axisData, ChartSeriesData data) {
        if (axisData == null)
            return;
        // The load state is passed to every nested serializer below and also supplies the document
        // flag that decides visibility.
        PresentationLoadState loadState = data.getContext().getOwner();
        applyAxisUnits(axis, axisData, loadState);
        // A present max or min turns off automatic scaling before its value is set; a present log
        // base likewise switches the axis to logarithmic.
        if (axisData.getScaling().getMax() != null) {
            axis.setAutomaticMaxValue(false);
            axis.setMaxValue(axisData.getScaling().getMax().getVal());
        }
        if (axisData.getScaling().getMin() != null) {
            axis.setAutomaticMinValue(false);
            axis.setMinValue(axisData.getScaling().getMin().getVal());
        }
        if (axisData.getScaling().getLogBase() != null) {
            axis.setLogarithmic(true);
            axis.setLogBase(axisData.getScaling().getLogBase().getVal());
        }
        if (axisData.getScaling().getOrientation() != null) {
            // Orientation value 1 means reversed, and any other value keeps normal order;
            // readFromAxis writes 1 or 2 to match.
            axis.setPlotOrderReversed(axisData.getScaling().getOrientation().getVal() == 1);
        }
        // The deleted flag is read two ways. With the document's visibility inverted, the axis
        // shows unless deleted is present and true, so an absent flag means visible. Otherwise it
        // shows only when deleted is present and false, so an absent flag hides it.
        if (loadState.getPresentation().getDocumentProperties()
                .isVisibilityInverted()) {
            axis.setVisible(axisData.getDeleted() == null || !axisData.getDeleted().getValue());
        } else
            axis.setVisible(axisData.getDeleted() != null && !axisData.getDeleted().getValue());
        // Position is dereferenced without a null check, so the element must carry a position
        // node.
        axis.setPosition(axisData.getPosition().getVal());
        ChartLinesFormatPPTXSerialization.writeLines(axis.getMajorGridLinesFormat(),
                axisData.getMajorGridLines(), loadState);
        ChartLinesFormatPPTXSerialization.writeLines(axis.getMinorGridLinesFormat(),
                axisData.getMinorGridLines(), loadState);
        // The title is written first and then dropped when the element has no title node, so an
        // axis loaded without a title always ends with a null title.
        ChartTitleVersionedPPTXSerialization.writeTitleVersioned(axis.getTitle(),
                axisData.getTitleNode(), loadState);
        axis.setTitle(axisData.getTitleNode() != null ? axis.getTitle() : null);
        if (axisData.getNumberFormat() != null) {
            // Any non-zero sourceLinked byte counts as linked, and the format code is normalized
            // through SeriesDataConverter before it is stored.
            axis.setNumberFormatLinkedToSource(axisData.getNumberFormat().getSourceLinked() != 0);
            axis.setNumberFormat(SeriesDataConverter.normalizeNumberFormat(axisData.getNumberFormat().getFormatCode()));
        }
        if (axisData.getMajorTickMark() != null)
            axis.setMajorTickMark(axisData.getMajorTickMark().getVal());
        if (axisData.getMinorTickMark() != null)
            axis.setMinorTickMark(axisData.getMinorTickMark().getVal());
        if (axisData.getTickLabelPosition() != null)
            axis.setTickLabelPosition(axisData.getTickLabelPosition().getVal());
        if (axisData.getLabelOffset() != null)
            axis.setLabelOffset(axisData.getLabelOffset().getVal());
        AxisFormatSerialization.writeFormat(axis.getFormat(), axisData.getSpPr(), loadState);
        ChartTextSerializer.applyTextBody(axis.getTextFormat(), axisData.getTxPr(), loadState);
        PlotAreaElementData plotArea = data.getPlotArea();
        ((com.aspose.slides.Axis) axis).getDrawingState().setPointCount(axisData.getAxisId().getVal());
        // Crossing values for this axis come from the other axes that name it as their cross axis,
        // not from this element.
        applyCrossSettings(axis, axisData.getAxisId().getVal(), plotArea);
        // An explicit base unit also turns off the automatic base unit scale.
        if (axisData.getBaseUnit() != null) {
            axis.setBaseUnitScale(axisData.getBaseUnit().getVal());
            ((com.aspose.slides.Axis) axis).setBaseUnitScaleAutomatic(false);
        }
        if (axisData.getMajorUnit() != null) {
            // On a date axis whose category type is still 0 after applyAxisUnits, the major unit
            // is used as tick label spacing and converted to an unsigned 32-bit value. Otherwise
            // it becomes the major unit. In both branches a value of 0.0 marks the setting
            // automatic while 0.0 is still stored.
            if (TypeCasts.isInstance2(axisData, DateAxis.class)
                    && (axis.getCategoryAxisType() == 0)) {
                axis.setAutomaticTickLabelSpacing(axisData.getMajorUnit().getVal() == 0.0);
                axis.setTickLabelSpacing(TypeCasts.toUInt32(axisData.getMajorUnit().getVal(), 14));
            } else {
                axis.setAutomaticMajorUnit(axisData.getMajorUnit().getVal() == 0.0);
                axis.setMajorUnit(axisData.getMajorUnit().getVal());
            }
        }
        if (axisData.getMajorUnitScale() != null)
            axis.setMajorUnitScale(axisData.getMajorUnitScale().getVal());
        // As with the major unit, a minor unit of 0.0 means automatic.
        if (axisData.getMinorUnit() != null) {
            axis.setAutomaticMinorUnit(axisData.getMinorUnit().getVal() == 0.0);
            axis.setMinorUnit(axisData.getMinorUnit().getVal());
        }
        if (axisData.getMinorUnitScale() != null)
            axis.setMinorUnitScale(axisData.getMinorUnitScale().getVal());
        // This runs after the date-axis branch, so an explicit spacing element overrides the
        // spacing set there. Only the low 16 bits are kept (for example 70000 & 0xFFFF = 4464),
        // and the spacing becomes manual.
        if (axisData.getTickLabelSpacing() != null) {
            axis.setTickLabelSpacing(axisData.getTickLabelSpacing().getVal() & 0xFFFF);
            axis.setAutomaticTickLabelSpacing(false);
        }
        if (axisData.getTickMarksSpacing() != null) {
            // Tick mark spacing is masked to 16 bits in the same way and marked manual.
            axis.setTickMarksSpacing(axisData.getTickMarksSpacing().getVal() & 0xFFFF);
            axis.setAutomaticTickMarksSpacing(false);
        }
        // For a date axis with both units manual and a minor unit larger than the major unit,
        // equal unit scales are split apart. The major scale becomes 1 when the minor scale is 0,
        // and 2 otherwise. For example, minor 10 and major 5 with both scales at 0 give a major
        // scale of 1, while the units stay as loaded.
        if (!axis.isAutomaticMinorUnit() && !axis.isAutomaticMajorUnit()
                && TypeCasts.isInstance2(axisData, DateAxis.class)
                && (axis.getMinorUnit() > axis.getMajorUnit())) {
            if (axis.getMajorUnitScale() == axis.getMinorUnitScale()) {
                axis.setMajorUnitScale((axis.getMinorUnitScale() == 0) ? 1 : 2);
            }
        }
    }

    /**
     * Scans every axis item of the plot area. For each one whose cross axis id equals axisId and
     * which carries a cross choice, that choice is applied to axis. With several matches the last
     * one wins, and with none the crossing is left untouched. The choice name is looked up in
     * elementNames: index 0 sets the cross type from its integer value, index 1 sets cross type 2
     * with an explicit value, and any other name, including the display unit names, throws.
     */
    static void applyCrossSettings(com.aspose.slides.IAxis axis, int axisId, PlotAreaElementData plotArea) {
        NamedValue[] items;
        items = plotArea.getAxisItems();
        for (NamedValue item : items) {
            // Each item's element is cast to AxisRef, so all axis items of the plot area must be
            // axis elements.
            AxisRef axisData = (AxisRef) item.getElement();
            if ((axisData.getCrossAxisId().getVal() == axisId) && (axisData.getCrossRef() != null)) {
                switch (elementNames.indexOf(axisData.getCrossRef().getName())) {
                    case 0:
                        axis.setCrossType(((AxisRef.IntVal) axisData.getCrossRef().getElement()).getVal());
                        // When the cross type read is 2 and the axis has a manual, non-NaN
                        // minimum, the crossing point is set to that minimum narrowed to float.
                        // applyToAxis sets the minimum before calling here, so a loaded min is
                        // already in place.
                        if ((axis.getCrossType() == 2) && !axis.isAutomaticMinValue()
                                && !DoubleHelper.isNaN(axis.getMinValue())) {
                            axis.setCrossAt((float) axis.getMinValue());
                        }
                        break;
                    case 1:
                        DoubleValElement crossAt = (DoubleValElement) axisData.getCrossRef().getElement();
                        axis.setCrossType(2);
                        // The double value is narrowed to float, so precision beyond float is
                        // lost.
                        axis.setCrossAt((float) crossAt.getVal());
                        break;
                    default:
                        throw new com.aspose.slides.exceptions.Exception(StringHelper.concat3S("Unknown element \"", axisData.getCrossRef().getName(), "\""));
                }
            }
        }
    }

    /**
     * Reads the display unit choice, and the values that have no IAxis property, into the axis'
     * DrawingState. A custUnit choice sets display unit 10 and keeps its factor in the drawing
     * state's dash offset. builtInUnit sets the display unit from its own value, and any other
     * name throws. The display unit label and control point are loaded only when a unit choice is
     * present.
     */
    private static void applyAxisUnits(com.aspose.slides.IAxis axis, AxisRef axisData, PresentationLoadState loadState) {
        com.aspose.slides.DrawingState drawingState;
        drawingState = ((com.aspose.slides.Axis) axis).getDrawingState();
        if ((axisData.getDisplayUnits() != null) && (axisData.getDisplayUnits().getUnitValue() != null)) {
            switch (elementNames.indexOf(axisData.getDisplayUnits().getUnitValue().getName())) {
                case 2:
                    DoubleValElement customUnit = (DoubleValElement) axisData.getDisplayUnits().getUnitValue().getElement();
                    axis.setDisplayUnit(10);
                    drawingState.setDashOffset(customUnit.getVal());
                    break;
                case 3:
                    axis.setDisplayUnit(((BuiltInUnitElement) axisData.getDisplayUnits().getUnitValue().getElement()).getVal());
                    break;
                default:
                    throw new com.aspose.slides.exceptions.Exception(StringHelper.concat3S("Unknown element \"", axisData.getDisplayUnits().getUnitValue().getName(), "\""));
            }
            ChartDisplayUnitSerialization.writeDisplayUnit(((com.aspose.slides.Axis) axis).getDisplayUnitsLabel(), axisData.getDisplayUnits().getUnitFormat(), loadState);
            drawingState.setControlPoint(axisData.getDisplayUnits().getControlPoint());
        }
        // End point, cross axis id (stored as the state hash) and start point are copied
        // unconditionally. The visible flag, index, closed flag and segment index are copied only
        // when present, so absent ones keep the drawing state's earlier values.
        drawingState.setEndPoint(axisData.getScaling().getEndPoint());
        if (axisData.getVisibleFlag() != null)
            drawingState.setVisible(axisData.getVisibleFlag().getValue());
        // CatAxis sets category axis type 0. DateAxis sets 1 and then lets
        // setCategoryAxisTypeAutomatically adjust it. Other axis kinds leave the type as it was.
        if (TypeCasts.isInstance2(axisData, CatAxis.class))
            axis.setCategoryAxisType(0);
        else if (TypeCasts.isInstance2(axisData, DateAxis.class)) {
            axis.setCategoryAxisType(1);
            axis.setCategoryAxisTypeAutomatically();
        }
        if (axisData.getIndexValue() != null)
            drawingState.setIndex(axisData.getIndexValue().getVal());
        if (axisData.getClosedFlag() != null)
            drawingState.setClosed(axisData.getClosedFlag().getValue());
        if (axisData.getSegmentValue() != null)
            drawingState.setSegmentIndex(axisData.getSegmentValue().getVal());
        drawingState.setStateHash(axisData.getCrossAxisId().getVal());
        drawingState.setStartPoint(axisData.getStartPoint());
    }

    /**
     * Saves axis into axisData, creating child nodes through the ensure methods as needed, and a
     * null axis writes nothing. Many values are written only when they are manual or differ from a
     * fixed value, because applyToAxis treats any present node as an override.
     */
    public static void readFromAxis(com.aspose.slides.IAxis axis, AxisRef axisData, PptxMediaExporter exporter) {
        if (axis == null)
            return;
        // Orientation is always written, 1 when reversed and 2 otherwise, which is the inverse of
        // the check in applyToAxis.
        axisData.getScaling().ensureOrientation().getValueNode()
                .setVal(axis.isPlotOrderReversed() ? 1 : 2);
        if (!axis.isAutomaticMaxValue())
            axisData.getScaling().ensureMax().getValueNode().setVal(axis.getMaxValue());
        if (!axis.isAutomaticMinValue())
            axisData.getScaling().ensureMin().getValueNode().setVal(axis.getMinValue());
        if (axis.isLogarithmic())
            axisData.getScaling().ensureLogBase().getValueNode().setVal(axis.getLogBase());
        // Deleted is always written as the negation of visibility.
        axisData.ensureDeleted().getValueNode().setValue(!axis.isVisible());
        axisData.getPosition().setVal(axis.getPosition());
        // Gridline nodes are created only for gridlines that are shown.
        if (axis.getShowMajorGridLines())
            ChartLinesFormatPPTXSerialization.readLines(axis.getMajorGridLinesFormat(),
                    axisData.ensureMajorGridLines(), exporter);
        if (axis.getShowMinorGridLines())
            ChartLinesFormatPPTXSerialization.readLines(axis.getMinorGridLinesFormat(),
                    axisData.ensureMinorGridLines(), exporter);
        if (axis.hasTitle())
            ChartTitleVersionedPPTXSerialization.readTitleVersioned(axis.getTitle(),
                    axisData.ensureTitleNode(), exporter);
        // A number format is written only when its trimmed text is non-empty, and sourceLinked is
        // stored as byte 1 or 0.
        if (!"".equals(StringHelper.trim(axis.getNumberFormat()))) {
            NumberFormat numberFormat = axisData.ensureNumberFormat().getValueNode();
            numberFormat.setSourceLinked(axis.isNumberFormatLinkedToSource() ? (byte) 1 : (byte) 0);
            numberFormat.setFormatCode(axis.getNumberFormat());
        }
        // Tick marks are written only when non-zero, and tick label position only when it is not
        // 2.
        if (axis.getMajorTickMark() != 0)
            axisData.ensureMajorTickMark().getValueNode().setVal(axis.getMajorTickMark());
        if (axis.getMinorTickMark() != 0)
            axisData.ensureMinorTickMark().getValueNode().setVal(axis.getMinorTickMark());
        if (axis.getTickLabelPosition() != 2)
            axisData.ensureTickLabelPosition().getValueNode().setVal(axis.getTickLabelPosition());
        // Manual spacings are masked to 16 bits through a long (70000 becomes 4464), the same mask
        // that is used on load.
        if (axisData.ensureTickLabelSpacing() != null && !axis.isAutomaticTickLabelSpacing())
            axisData.ensureTickLabelSpacing().getValueNode().setVal((int) (axis.getTickLabelSpacing() & 0xffffL));
        if (axisData.ensureTickMarksSpacing() != null && !axis.isAutomaticTickMarksSpacing())
            axisData.ensureTickMarksSpacing().getValueNode().setVal((int) (axis.getTickMarksSpacing() & 0xffffL));
        AxisFormatSerialization.readFormat(axis.getFormat(), axisData.ensureSpPr(), exporter);
        ChartTextSerializer.saveTextFormat(axis.getTextFormat(), axisData.ensureTxPr(), exporter);
        // Date axes get their units and unit scales only when these are manual, while base unit
        // scale and label offset are always written.
        if (TypeCasts.isInstance2(axisData, DateAxis.class)) {
            DateAxis dateAxis = (DateAxis) axisData;
            if (!axis.isAutomaticMajorUnit()) {
                dateAxis.getMajorUnitScaleNode().getValueNode().setVal(axis.getMajorUnitScale());
                dateAxis.getMajorUnitNode().getValueNode().setVal(axis.getMajorUnit());
            }
            if (!axis.isAutomaticMinorUnit()) {
                dateAxis.getMinorUnitScaleNode().getValueNode().setVal(axis.getMinorUnitScale());
                dateAxis.getMinorUnitNode().getValueNode().setVal(axis.getMinorUnit());
            }
            dateAxis.getBaseUnitNode().getValueNode().setVal(axis.getBaseUnitScale());
            dateAxis.getLabelOffsetNode().getValueNode().setVal(axis.getLabelOffset());
        }
        if (TypeCasts.isInstance2(axisData, CatAxis.class))
            ((CatAxis) axisData).getLabelOffsetNode().getValueNode().setVal(axis.getLabelOffset());
        // Major and minor units are written only when manual.
        if (TypeCasts.isInstance2(axisData, CategoryAxisRef.class)) {
            CategoryAxisRef categoryAxisRef = (CategoryAxisRef) axisData;
            if (!axis.isAutomaticMajorUnit())
                categoryAxisRef.getMajorUnitNode().getValueNode().setVal(axis.getMajorUnit());
            if (!axis.isAutomaticMinorUnit())
                categoryAxisRef.getMinorUnitNode().getValueNode().setVal(axis.getMinorUnit());
        }
        // The drawing state layout is written last, after all IAxis properties.
        readAxisLayout(axis, axisData, exporter);
    }

    /**
     * Writes back the DrawingState values that applyAxisUnits and applyToAxis stored. The point
     * count becomes the axis id, the state hash becomes the cross axis id, and the end and start
     * points are set on their nodes.
     */
    private static void readAxisLayout(com.aspose.slides.IAxis axis, AxisRef axisData, PptxMediaExporter exporter) {
        DrawingState drawingState = ((com.aspose.slides.Axis) axis).getDrawingState();
        axisData.getAxisId().setVal(drawingState.getPointCount());
        if (TypeCasts.isInstance2(axisData, CategoryAxisRef.class)) {
            CategoryAxisRef categoryAxisRef = (CategoryAxisRef) axisData;
            // Display units are written only for a non-zero display unit. A value of 10 creates a
            // custUnit choice carrying the dash offset, and any other value creates a builtInUnit
            // choice carrying the unit itself. The label and control point follow in both cases.
            if (axis.getDisplayUnit() != 0) {
                categoryAxisRef.ensureDisplayUnits();
                if (axis.getDisplayUnit() == 10)
                    ((DoubleValElement) categoryAxisRef.getDisplayUnits().getUnitFactory().create("custUnit").getElement()).setVal(drawingState.getDashOffset());
                else
                    ((BuiltInUnitElement) categoryAxisRef.getDisplayUnits().getUnitFactory().create("builtInUnit").getElement()).setVal(axis.getDisplayUnit());
                ChartDisplayUnitSerialization.readDisplayUnit(((com.aspose.slides.Axis) axis).getDisplayUnitsLabel(), categoryAxisRef.getDisplayUnits().ensureUnitFormat(), exporter);
                categoryAxisRef.getDisplayUnits().ensureControlPoint().set(drawingState.getControlPoint());
            }
            // A segment index or index of -1 means no value, so its node is left out.
            if (drawingState.getSegmentIndex() != -1)
                categoryAxisRef.getSegmentIndexNode().getValueNode().setVal(drawingState.getSegmentIndex());
        } else if (TypeCasts.isInstance2(axisData, CatAxis.class)) {
            CatAxis catAxis = (CatAxis) axisData;
            if (drawingState.getIndex() != -1)
                catAxis.getIndexNode().getValueNode().setVal(drawingState.getIndex());
            // The closed flag is always written for a CatAxis.
            catAxis.getClosedNode().getValueNode().setValue(drawingState.isClosed());
        } else if (TypeCasts.isInstance2(axisData, DateAxis.class)) {
        } else if (TypeCasts.isInstance2(axisData, SerAxis.class)) {
        }
        // When a visible node exists, it takes the drawing state's visibility, and the separate
        // visible flag is then set to false.
        if (axisData.getIsVisibleNode() != null) {
            axisData.getIsVisibleNode().getValueNode().setValue(drawingState.isVisible());
            axisData.getVisibleFlag().setValue(false);
        }
        axisData.getCrossAxisId().setVal(drawingState.getStateHash());
        axisData.getScaling().ensureEndPointNode().set(drawingState.getEndPoint());
        axisData.getStartPointNode().set(drawingState.getStartPoint());
    }
}
