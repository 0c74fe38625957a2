/*
 * A tree element visited through the static hook pair: visitStatic, then its children, then
 * leaveStatic.
 */
package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;

/**
 * An element of category 2, variant 2, visited through the static hook pair.
 */
public class StaticNode extends com.aspose.slides.internal.visitor.Element {
    public StaticNode(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    @Override
    public void accept(NodeVisitor visitor) {
        // Runs before visitChildren, so the visitor sees the parent before any of its children.
        visitor.visitStatic(this);
        visitChildren(visitor);
        visitor.leaveStatic(this);
    }
}
