package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;
import com.aspose.slides.ms.System.Guid;

/**
 * Properties of a style container: an attribute map, a styleId string and an extension list, all
 * read and written by TableStyleIO.
 */
class TableStyleProps extends AdjustmentBase {
    private Guid attributes = new Guid();

    /**
     * Returns the live map rather than a copy, so changes made by callers affect this instance.
     */
    public final Guid getAttributes() {
        return attributes;
    }

    public final void copyAttributesTo(Guid target) {
        (target).copyFrom(attributes);
    }

    /**
     * Sets the style's id, the value that getAttributes returns; the value is copied in, so the
     * live instance stays the same.
     */
    public final void setStyleSource(Guid value) {
        value.copyTo(attributes);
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
