package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;

/**
 * An element visited through the double hook pair, with its children in between.
 */
public class DoubleNode extends com.aspose.slides.internal.visitor.Element {
    public DoubleNode(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitDouble(this);
        visitChildren(visitor);
        visitor.leaveDouble(this);
    }
}
