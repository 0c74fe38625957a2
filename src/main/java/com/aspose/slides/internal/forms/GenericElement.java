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
        // display: none (head by the user-agent sheet) makes no boxes: nothing of it is rendered,
        // only a base element in it still gives the URL that relative links resolve against
        if (getStyle().getDisplay().getValue() == 16) {
            BaseElement base = findChild(BaseElement.class);
            if (base != null)
                base.accept(visitor);
            return;
        }
        visitor.visitGenericElement(this);
        visitChildren(visitor);
        visitor.leaveGenericElement(this);
    }
}
