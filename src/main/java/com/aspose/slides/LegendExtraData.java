package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionListElement2;

/**
 * Legend settings read from an OpenDocument chart that the legend model has no place for: the
 * alignment and the extension list.
 */
class LegendExtraData {
    private int alignment;
    private ExtensionListElement2 extLst;

    final int getAlignment() {
        return alignment;
    }

    final void setAlignment(int value) {
        alignment = value;
    }

    final ExtensionListElement2 getExtLst() {
        return extLst;
    }

    final void setExtLst(ExtensionListElement2 value) {
        extLst = value;
    }
}
