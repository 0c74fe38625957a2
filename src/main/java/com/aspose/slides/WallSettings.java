package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;
import com.aspose.slides.internal.odf.PictureOptionsElement;

/**
 * Parts of a chart wall or floor element kept as read, so that they are written back: its
 * picture options and its extension list.
 */
class WallSettings {
    private PictureOptionsElement pictureOptions;
    private ElementBase2 extLst;

    final void setPictureOptions(PictureOptionsElement value) {
        pictureOptions = value;
    }

    final PictureOptionsElement getShapeProperties() {
        return pictureOptions;
    }

    final void setExtLst(ElementBase2 value) {
        extLst = value;
    }

    final ElementBase2 getExtensions() {
        return extLst;
    }
}
