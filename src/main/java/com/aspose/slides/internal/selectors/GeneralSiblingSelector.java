/*
 * Matches "A ~ B": the element must satisfy the right selector, and some earlier element sibling
 * must satisfy the left. Unlike the adjacent form, the walk goes past siblings that fail the left
 * selector. It stops only at the first success or at the start of the sibling list.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.ms.System.StringHelper;

public class GeneralSiblingSelector extends CompoundSelector {
    public GeneralSiblingSelector(Selector left, Selector right) {
        super(left, right);
    }

    @Override
    public int getPrecedence() {
        return 13;
    }

    @Override
    public String toCssString() {
        return StringHelper.concat4(this.getLeft().toCssString(), " ~ ", this.getRight().toCssString());
    }

    @Override
    public boolean matches(Document element, String pseudoElement) {
        if (!this.getRight().matches(element, pseudoElement)) {
            return false;
        } else {
            for (ElementContext sibling = element.getPreviousSibling();
                 sibling != null;
                 sibling = sibling.getPreviousSibling()) {
                // Non-element siblings are skipped, and each sibling is tested with a null
                // pseudo-element.
                if (sibling.getNodeType() == 1 && this.getLeft().matches((Document)sibling, null)) {
                    return true;
                }
            }

            return false;
        }
    }
}
