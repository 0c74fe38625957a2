package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;

/**
 * An element with a single try hook; its children are visited after it.
 */
public class TryNode extends com.aspose.slides.internal.visitor.Element {
    public TryNode(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitTry(this);
        visitChildren(visitor);
    }
}
