/*
 * Matches "A + B": the element must satisfy the right selector, and its nearest preceding element
 * sibling must satisfy the left one. The right side is tested first, so the sibling walk runs only
 * for candidates.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.ms.System.StringHelper;

public class AdjacentSiblingSelector extends CompoundSelector {
    public AdjacentSiblingSelector(Selector left, Selector right) {
        super(left, right);
    }

    @Override
    public int getPrecedence() {
        return 12;
    }

    @Override
    public String toCssString() {
        return StringHelper.concat4(this.getLeft().toCssString(), " + ", this.getRight().toCssString());
    }

    @Override
    public boolean matches(Document element, String pseudoElement) {
        if (!this.getRight().matches(element, pseudoElement)) {
            return false;
        } else {
            // Siblings whose node type is not 1 (not elements) are skipped; the first element
            // found decides the result, and siblings before it are never tried.
            for (ElementContext sibling = element.getPreviousSibling();
                 sibling != null;
                 sibling = sibling.getPreviousSibling()) {
                if (sibling.getNodeType() == 1) {
                    return this.getLeft().matches((Document)sibling, null);
                }
            }

            return false;
        }
    }
}
