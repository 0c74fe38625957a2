package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionListElement2;
import com.aspose.slides.internal.odf.ShapePropertiesData;

/**
 * The manual layout of the plot area. Besides the position and size it keeps the extension lists
 * and shape properties of the plot area, plot region and plot surface elements, so that they are
 * written back as read.
 */
class ChartLayoutTarget extends ChartLayoutable {
    private com.aspose.slides.internal.odf.ElementBase2 extLst;
    private ExtensionListElement2 areaExtLst;
    private ExtensionListElement2 regionExtLst;
    private ExtensionListElement2 surfaceExtLst;
    private ShapePropertiesData areaSpPr;

    ChartLayoutTarget(IChart chart) {
        super(chart);
    }

    final com.aspose.slides.internal.odf.ElementBase2 getExtLst() {
        return extLst;
    }

    final void setExtLst(com.aspose.slides.internal.odf.ElementBase2 value) {
        extLst = value;
    }

    final ExtensionListElement2 getAreaExtLst() {
        return areaExtLst;
    }

    final void setAreaExtLst(ExtensionListElement2 value) {
        areaExtLst = value;
    }

    final ExtensionListElement2 getRegionExtLst() {
        return regionExtLst;
    }

    final void setRegionExtLst(ExtensionListElement2 value) {
        regionExtLst = value;
    }

    final ExtensionListElement2 getSurfaceExtLst() {
        return surfaceExtLst;
    }

    final void setSurfaceExtLst(ExtensionListElement2 value) {
        surfaceExtLst = value;
    }

    final ShapePropertiesData getAreaSpPr() {
        return areaSpPr;
    }

    final void setAreaSpPr(ShapePropertiesData value) {
        areaSpPr = value;
    }
}
