package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;
import com.aspose.slides.ms.System.AttributeMap;

/**
 * Properties of a style container: an attribute map, a styleId string and an extension list, all
 * read and written by TableStyleIO.
 */
class TableStyleProps extends AdjustmentBase {
    private AttributeMap attributes = new AttributeMap();

    /**
     * Returns the live map rather than a copy, so changes made by callers affect this instance.
     */
    public final AttributeMap getAttributes() {
        return attributes;
    }

    public final void copyAttributesTo(AttributeMap target) {
        (target).copyFrom(attributes);
    }

    private String styleId;

    public final String getStyleId() {
        return styleId;
    }

    public final void setStyleId(String value) {
        styleId = value;
    }

    private ElementBase2 extLst;

    public final ElementBase2 getExtLst() {
        return extLst;
    }

    public final void setExtLst(ElementBase2 value) {
        extLst = value;
    }
}
