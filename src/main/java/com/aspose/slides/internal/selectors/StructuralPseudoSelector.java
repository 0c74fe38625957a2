/*
 * Matches the document-only pseudo-classes against a DOM node by walking its parent and sibling
 * links. isKnown decides which names are accepted, and matches switches on the stored name. The
 * two private helpers look only at nodes of type 1, the DOM element type, so text or comment
 * siblings never stop an element from being a first, last or only child.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.ElementContext;

/**
 * The pseudo-classes that depend only on the document: first-child, last-child, only-child, root,
 * empty and link (an a, area or link element with an href). The dynamic ones (visited, hover,
 * active, focus) never match a document that is only rendered.
 */
public class StructuralPseudoSelector extends PseudoClassSelector {
    public StructuralPseudoSelector(String name) {
        super(name);
    }

    /**
     * True for the names this selector knows.
     */
    public static boolean isKnown(String name) {
        // A name accepted here can still never match: visited, hover, active and focus fall
        // through to false in matches.
        switch (name) {
            case "first-child":
            case "last-child":
            case "only-child":
            case "root":
            case "empty":
            case "link":
            case "any-link":
            case "visited":
            case "hover":
            case "active":
            case "focus":
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean matches(Document element, String pseudoElement) {
        switch (this.getName()) {
            case "first-child":
                // An element whose parent is a document or fragment rather than an element counts
                // as root, not as a first child.
                return hasElementParent(element) && !hasElementSibling(element, true);
            case "last-child":
                return hasElementParent(element) && !hasElementSibling(element, false);
            case "only-child":
                // Requires no element sibling on either side; for example, a p between two text
                // nodes inside a div matches.
                return hasElementParent(element) && !hasElementSibling(element, true) && !hasElementSibling(element, false);
            case "root":
                // A missing parent or any non-element parent makes the node root, so a detached
                // element matches too.
                return !hasElementParent(element);
            case "empty":
                // Any child node counts, including a whitespace text node, so a p holding only a
                // space is not empty.
                return element.getFirstChild() == null;
            case "link":
            case "any-link":
                // Tag names are compared without case, so an uppercase A with href matches; an
                // href with an empty value still counts as present.
                return element.hasAttribute("href") && (element.getLocalName().equalsIgnoreCase("a")
                        || element.getLocalName().equalsIgnoreCase("area")
                        || element.getLocalName().equalsIgnoreCase("link"));
            default:
                return false;
        }
    }

    private static boolean hasElementParent(Document element) {
        ElementContext parent = element.getParentNode();
        return parent != null && parent.getNodeType() == 1;
    }

    private static boolean hasElementSibling(Document element, boolean before) {
        // Steps outward one sibling at a time in the chosen direction until it meets an element or
        // runs out of siblings.
        for (ElementContext it = before ? element.getPreviousSibling() : element.getNextSibling();
             it != null;
             it = before ? it.getPreviousSibling() : it.getNextSibling()) {
            if (it.getNodeType() == 1) {
                return true;
            }
        }

        return false;
    }
}
