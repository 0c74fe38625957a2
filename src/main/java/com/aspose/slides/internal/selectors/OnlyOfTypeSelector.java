/*
 * Matches ":only-of-type": the element's parent must be an element, and no sibling on either side
 * may share the element's local name (ordinal). It combines the first-of-type and last-of-type
 * scans.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.ms.System.StringHelper;

public class OnlyOfTypeSelector extends PseudoClassSelector {
    public OnlyOfTypeSelector() {
        super("only-of-type");
    }

    @Override
    public boolean matches(Document element, String pseudoElement) {
        if (element.getParentNode() != null && element.getParentNode().getNodeType() == 1) {
            ElementContext it;
            // Preceding siblings are checked first; any element with the same name ends the test
            // with false before the following siblings are scanned.
            for (it = element.getPreviousSibling();
                 it != null;
                 it = it.getPreviousSibling()) {
                if (it.getNodeType() == 1 && StringHelper.equalsOrdinal(((Document)it).getLocalName(),
                    element.getLocalName())) {
                    return false;
                }
            }

            // This scan runs only after no earlier element with the same name was found.
            for (it = element.getNextSibling(); it != null; it = it.getNextSibling()) {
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
