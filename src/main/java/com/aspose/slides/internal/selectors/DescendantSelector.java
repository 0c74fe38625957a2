/*
 * Matches "A B": the element must satisfy the right selector and at least one ancestor must
 * satisfy the left. The right side is checked first, so ancestors are only climbed for candidates.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.ms.System.StringHelper;

public class DescendantSelector extends CompoundSelector {
    public DescendantSelector(Selector left, Selector right) {
        super(left, right);
    }

    @Override
    public String toCssString() {
        return StringHelper.concat4(this.getLeft().toCssString(), " ", this.getRight().toCssString());
    }

    @Override
    public boolean matches(Document element, String pseudoElement) {
        if (!this.getRight().matches(element, pseudoElement)) {
            return false;
        } else {
            Selector other = this.getLeft();

            // The climb stops at the first ancestor that is not an element node, so the document
            // node is never tested; the nearest matching ancestor ends the search with true.
            for (ElementContext it = element.getParentNode();
                 it != null && it.getNodeType() == 1;
                 it = it.getParentNode()) {
                if (other.matches((Document)it, null)) {
                    return true;
                }
            }

            return false;
        }
    }
}
