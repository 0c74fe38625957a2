package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;

/**
 * An element with a single super hook; its children are visited after it.
 */
public class ByteSlice extends com.aspose.slides.internal.visitor.Element {
    public ByteSlice(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitSuper(this);
        visitChildren(visitor);
    }
}
