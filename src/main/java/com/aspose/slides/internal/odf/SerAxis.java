package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * c:serAx: the shared axis children, then tickLblSkip, tickMarkSkip and extLst.
 */
public class SerAxis extends AxisRef {
    private static final int[] children = { TICK_LBL_SKIP, TICK_MARK_SKIP, EXT_LST };

    public SerAxis(XmlReader reader) {
        parseFrom(reader);
    }

    public SerAxis() {
        initDefaults();
    }

    @Override
    protected int[] getOwnChildren() {
        return children;
    }
}
