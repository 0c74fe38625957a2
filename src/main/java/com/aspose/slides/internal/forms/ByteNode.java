package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;

/**
 * An element with a single byte hook; its children are visited after it.
 */
public class ByteNode extends com.aspose.slides.internal.visitor.Element {
    public ByteNode(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitByte(this);
        visitChildren(visitor);
    }
}
