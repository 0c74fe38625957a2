/*
 * Reads or builds a c:dateAx element: the reader constructor parses through parseFrom, the empty
 * one sets defaults through initDefaults, and each getter fetches one of the axis's own children
 * by its constant through ownNode, typed as an integer or double value element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * c:dateAx: the shared axis children, then auto, lblOffset, baseTimeUnit, majorUnit,
 * majorTimeUnit, minorUnit, minorTimeUnit and extLst.
 */
public class DateAxis extends AxisRef {
    /**
     * Handed as is to the base class by getOwnChildren, so the order listed here is the order used
     * for these children.
     */
    private static final int[] children = { AUTO, LBL_OFFSET, BASE_TIME_UNIT, MAJOR_UNIT, MAJOR_TIME_UNIT, MINOR_UNIT, MINOR_TIME_UNIT, EXT_LST };

    public DateAxis(XmlReader reader) {
        parseFrom(reader);
    }

    public DateAxis() {
        initDefaults();
    }

    @Override
    protected int[] getOwnChildren() {
        return children;
    }

    public final Node<IntVal> getLabelOffsetNode() {
        return ownNode(LBL_OFFSET, IntVal.class);
    }

    /** baseTimeUnit: 0 days, 1 months, 2 years. */
    public final Node<IntVal> getBaseUnitNode() {
        return ownNode(BASE_TIME_UNIT, IntVal.class);
    }

    public final Node<DoubleValElement> getMajorUnitNode() {
        return ownNode(MAJOR_UNIT, DoubleValElement.class);
    }

    /**
     * majorTimeUnit, kept as an integer value like baseTimeUnit.
     */
    public final Node<IntVal> getMajorUnitScaleNode() {
        return ownNode(MAJOR_TIME_UNIT, IntVal.class);
    }

    public final Node<DoubleValElement> getMinorUnitNode() {
        return ownNode(MINOR_UNIT, DoubleValElement.class);
    }

    public final Node<IntVal> getMinorUnitScaleNode() {
        return ownNode(MINOR_TIME_UNIT, IntVal.class);
    }
}
