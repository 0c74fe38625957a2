package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;

/**
 * An element with no markup of its own, visited through the generic hook pair.
 */
public class GenericElement extends com.aspose.slides.internal.visitor.Element {
    public GenericElement(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitGenericElement(this);
        visitChildren(visitor);
        visitor.leaveGenericElement(this);
    }
}
