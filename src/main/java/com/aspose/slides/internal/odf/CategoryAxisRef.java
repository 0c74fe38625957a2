package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * c:valAx (the plot area keeps value axes under this name): the shared axis children, then
 * crossBetween, majorUnit, minorUnit, dispUnits and extLst.
 */
public class CategoryAxisRef extends AxisRef {
    private static final int[] children = { CROSS_BETWEEN, MAJOR_UNIT, MINOR_UNIT, DISP_UNITS, EXT_LST };

    public CategoryAxisRef(XmlReader reader) {
        parseFrom(reader);
    }

    public CategoryAxisRef() {
        initDefaults();
    }

    @Override
    protected int[] getOwnChildren() {
        return children;
    }

    public final DisplayUnits ensureDisplayUnits() {
        return (DisplayUnits) ensureOwn(DISP_UNITS);
    }

    public final Node<DoubleValElement> getMajorUnitNode() {
        return ownNode(MAJOR_UNIT, DoubleValElement.class);
    }

    public final Node<DoubleValElement> getMinorUnitNode() {
        return ownNode(MINOR_UNIT, DoubleValElement.class);
    }

    /** crossBetween: 0 between, 1 midCat. */
    public final Node<IntVal> getSegmentIndexNode() {
        return ownNode(CROSS_BETWEEN, IntVal.class);
    }
}
