/*
 * A node that owns an ordered list of children and keeps each child's parent pointer in step with
 * membership. Accepting a visitor forwards it, with the cancel token, to each child in insertion
 * order.
 */
package com.aspose.slides.internal.elements;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.text.CancelTokens;
import com.aspose.slides.internal.text.CancelToken;

public abstract class NodeContainer extends Node2 {
    private final List<Node2> children = new List<Node2>();

    @Override
    public void accept(LayoutVisitor visitor) {
        // A call without a token delegates using CancelTokens.NONE.
        accept(visitor, CancelTokens.NONE);
    }

    @Override
    public void accept(LayoutVisitor visitor, CancelToken engine) {
        for (int i = 0; i < children.size(); i++)
            children.get_Item(i).accept(visitor, engine);
    }

    public final int addChild(Node2 child) {
        // The child's previous parent is not detached, and adding the same node twice puts it in
        // the list twice; the returned index is its new last position.
        child.setParent(this);
        children.addItem(child);
        return children.size() - 1;
    }

    public final void removeChild(Node2 child) {
        // Only the first occurrence is removed, and a node that is not a child leaves the
        // container unchanged.
        int index = children.indexOf(child);
        if (index == -1)
            return;

        child.setParent(null);
        children.removeAt(index);
    }

    public final void clear() {
        // Parents are reset before the list is emptied so that no detached node still points here.
        for (int i = 0; i < children.size(); i++)
            children.get_Item(i).setParent(null);
        children.clear();
    }

    public final Node2 getChild(int index) {
        // An index at or past the count yields null instead of failing.
        return children.size() > index ? children.get_Item(index) : null;
    }

    public final int getChildCount() {
        return children.size();
    }
}
