package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * c:catAx: the shared axis children, then auto, lblAlgn, lblOffset, tickLblSkip, tickMarkSkip,
 * noMultiLvlLbl and extLst.
 */
public class CatAxis extends AxisRef {
    private static final int[] children = { AUTO, LBL_ALGN, LBL_OFFSET, TICK_LBL_SKIP, TICK_MARK_SKIP, NO_MULTI_LVL_LBL, EXT_LST };

    public CatAxis(XmlReader reader) {
        parseFrom(reader);
    }

    public CatAxis() {
        initDefaults();
    }

    @Override
    protected int[] getOwnChildren() {
        return children;
    }

    /** lblAlgn: 0 ctr, 1 l, 2 r. */
    public final Node<IntVal> getIndexNode() {
        return ownNode(LBL_ALGN, IntVal.class);
    }

    /** noMultiLvlLbl. */
    public final Node<BooleanElementData> getClosedNode() {
        return ownNode(NO_MULTI_LVL_LBL, BooleanElementData.class);
    }

    public final Node<IntVal> getLabelOffsetNode() {
        return ownNode(LBL_OFFSET, IntVal.class);
    }
}
