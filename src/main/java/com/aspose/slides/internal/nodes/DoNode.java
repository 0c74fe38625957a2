package com.aspose.slides.internal.nodes;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.Element;
import com.aspose.slides.internal.visitor.NodeVisitor;

/**
 * An element visited through the visitDoNode and leaveDoNode hook pair, with its children in
 * between.
 */
public class DoNode extends Element {
    public DoNode(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitDoNode(this);
        visitChildren(visitor);
        visitor.leaveDoNode(this);
    }
}
