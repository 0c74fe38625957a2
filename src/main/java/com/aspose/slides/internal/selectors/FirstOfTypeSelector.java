/*
 * Matches ":first-of-type": it is true when no preceding element sibling has the same local name,
 * compared ordinally.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.ms.System.StringHelper;

public class FirstOfTypeSelector extends PseudoClassSelector {
    public FirstOfTypeSelector() {
        super("first-of-type");
    }

    @Override
    public boolean matches(Document element, String pseudoElement) {
        // An element whose parent is missing or is not an element, such as the root, never
        // matches.
        if (element.getParentNode() != null && element.getParentNode().getNodeType() == 1) {
            for (ElementContext it = element.getPreviousSibling();
                 it != null;
                 it = it.getPreviousSibling()) {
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
