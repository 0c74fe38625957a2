package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.ms.System.StringHelper;

/**
 * "left > right": the right part must match the element and the left part its parent element.
 */
public class ChildSelector extends CompoundSelector {
    public ChildSelector(Selector left, Selector right) {
        super(left, right);
    }

    @Override
    public String toCssString() {
        return StringHelper.concat4(this.getLeft().toCssString(), " > ", this.getRight().toCssString());
    }

    @Override
    public boolean matches(Document element, String pseudoElement) {
        if (!this.getRight().matches(element, pseudoElement)) {
            return false;
        }

        ElementContext parent = element.getParentNode();
        return parent != null && parent.getNodeType() == 1 && this.getLeft().matches((Document) parent, null);
    }
}
