/*
 * Mirror of first-of-type: matches when no following element sibling shares the element's local
 * name, compared ordinally.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.ms.System.StringHelper;

public class LastOfTypeSelector extends PseudoClassSelector {
    public LastOfTypeSelector() {
        super("last-of-type");
    }

    @Override
    public boolean matches(Document element, String pseudoElement) {
        // Elements whose parent is absent or is not an element never match.
        if (element.getParentNode() != null && element.getParentNode().getNodeType() == 1) {
            for (ElementContext it = element.getNextSibling();
                 it != null;
                 it = it.getNextSibling()) {
                if (it.getNodeType() == 1 && StringHelper.equalsOrdinal(((Document)it).getLocalName(),
                    element.getLocalName())) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }
}
