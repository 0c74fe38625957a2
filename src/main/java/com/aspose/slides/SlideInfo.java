package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.ElementBase2;

/**
 * What a slide keeps from its file part to write it back: the extension list of its common slide
 * data and the relationships of the part.
 */
final class SlideInfo {
    private ElementBase2 extLst;
    private final List<RelationshipSpec> relationships = new List<RelationshipSpec>();

    final ElementBase2 getExtLst() {
        return extLst;
    }

    final void setExtLst(ElementBase2 value) {
        extLst = value;
    }

    final List<RelationshipSpec> getRelationships() {
        return relationships;
    }

    private int layoutId = -1;

    /**
     * The layout geometry of the slide atom of a binary (PPT) file the slide was read from; -1
     * when there is none.
     */
    final int getLayoutId() {
        return layoutId;
    }

    final void setLayoutId(int value) {
        layoutId = value;
    }
}
