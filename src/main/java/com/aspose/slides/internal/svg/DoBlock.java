package com.aspose.slides.internal.svg;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.Element;
import com.aspose.slides.internal.visitor.NodeVisitor;

/**
 * An element with a single visitDoBlock hook; its children are visited after it.
 */
public class DoBlock extends Element {
    public DoBlock(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitDoBlock(this);
        visitChildren(visitor);
    }
}
