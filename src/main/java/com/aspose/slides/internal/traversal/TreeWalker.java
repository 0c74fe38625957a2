package com.aspose.slides.internal.traversal;

import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Walks the nodes of a tree below a root (DOM TreeWalker): each move returns the node reached and
 * makes it the current node, or returns null and stays where it is.
 */
public interface TreeWalker extends IDisposable {
    ElementContext getRoot();

    ElementContext getCurrentNode();

    void setCurrentNode(ElementContext node);

    ElementContext firstChild();

    ElementContext lastChild();

    /**
     * The next node in document order below the root.
     */
    ElementContext nextNode();
}
