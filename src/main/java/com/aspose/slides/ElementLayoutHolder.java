package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;

/**
 * Manual layout of a chart element (such as the legend) together with the extension list of its
 * layout element, kept for writing back.
 */
class ElementLayoutHolder extends ChartLayoutable {
    private ElementBase2 extLst;

    ElementLayoutHolder(IChart chart) {
        super(chart);
    }

    final ElementBase2 getExtLst() {
        return extLst;
    }

    final void setExtLst(ElementBase2 value) {
        extLst = value;
    }
}
