package com.aspose.slides.internal.xpath;

import com.aspose.slides.internal.xpathnav.NodePosition;
import com.aspose.slides.internal.xpathnav.XPathCopyable;

/**
 * Produces the nodes of an XPath selection one after another.
 */
public abstract class XPathNodeSource implements XPathCopyable {
    /** Returns the next node, or null when the selection is exhausted. */
    public abstract NodePosition nextNode();

    /** Starts the selection again from its first node. */
    public abstract void reset();

    public abstract int getDepth();
}
