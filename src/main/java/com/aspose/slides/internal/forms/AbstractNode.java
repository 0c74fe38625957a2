package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;

/**
 * An element visited through the abstract hook pair, with its children in between.
 */
public class AbstractNode extends com.aspose.slides.internal.visitor.Element {
    public AbstractNode(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitAbstract(this);
        visitChildren(visitor);
        visitor.leaveAbstract(this);
    }
}
