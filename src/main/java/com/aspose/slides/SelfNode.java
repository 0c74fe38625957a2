package com.aspose.slides;

import com.aspose.slides.internal.odf.PresentationOfElement;

/**
 * The presOf element of a layout node: the axis list that names the data points whose text the
 * node presents.
 */
class SelfNode extends LayoutNode2 {
    private final PathAxisList selfRef;

    public SelfNode(PresentationOfElement source) {
        selfRef = new PathAxisList(source);
    }

    public final PathAxisList getSelfRef() {
        return selfRef;
    }
}
