/*
 * Abstract base for layout tree nodes: it holds a name, a parent reference and a Link built around
 * the node, and it requires both visitor entry points.
 */
package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.text.CancelToken;
import com.aspose.slides.ms.System.StringHelper;

public abstract class Node2 {
    private String name = StringHelper.EMPTY;
    private Link link = new Link(this);
    /**
     * NodeContainer sets this in addChild and clears it on removal or clear; it stays null for a
     * root.
     */
    private Node2 parent;

    protected Node2() {
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    public abstract void accept(LayoutVisitor visitor);

    public abstract void accept(LayoutVisitor visitor, CancelToken engine);

    public final Node2 getParent() {
        return parent;
    }

    public final void setParent(Node2 value) {
        parent = value;
    }
}
