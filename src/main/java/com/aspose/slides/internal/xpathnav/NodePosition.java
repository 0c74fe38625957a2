package com.aspose.slides.internal.xpathnav;

/**
 * A position on a node of a document tree, as XPath evaluation moves over it.
 */
public abstract class NodePosition {
    /** Returns a new position on the same node, which moves independently of this one. */
    public abstract NodePosition copy();

    /** Whether the other position is on the same node of the same document. */
    public abstract boolean isSameAs(NodePosition other);
}
