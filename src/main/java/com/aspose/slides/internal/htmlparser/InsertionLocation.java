package com.aspose.slides.internal.htmlparser;

import com.aspose.slides.internal.dom.ElementContext;

/**
 * Where the tree builder inserts a node: appended to the parent, or before the reference child
 * when there is one.
 */
public class InsertionLocation {
    private final ElementContext parent;
    private final ElementContext referenceChild;

    public InsertionLocation(ElementContext parent) {
        this(parent, null);
    }

    public InsertionLocation(ElementContext parent, ElementContext referenceChild) {
        this.parent = parent;
        this.referenceChild = referenceChild;
    }

    public final ElementContext getParent() {
        return parent;
    }

    public final ElementContext getReferenceChild() {
        return referenceChild;
    }
}
