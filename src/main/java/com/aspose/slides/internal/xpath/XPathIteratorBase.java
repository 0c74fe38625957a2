package com.aspose.slides.internal.xpath;

import com.aspose.slides.internal.xpathnav.NodePosition;
import com.aspose.slides.internal.xpathnav.XPathCopyable;

/**
 * Iterates over the nodes selected by an XPath expression. Before the first {@link #moveNext()}
 * there is no current node and the position is 0.
 */
public abstract class XPathIteratorBase implements XPathCopyable {
    public abstract void reset();

    /** Moves to the next selected node; false when there is none. */
    public abstract boolean moveNext();

    public abstract int getDepth();

    public abstract NodePosition getCurrentNode();

    /** The 1-based position of the current node in the selection. */
    public abstract int getPosition();

    public abstract Object deepClone();
}
