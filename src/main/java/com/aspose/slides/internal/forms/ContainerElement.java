/*
 * Presents a container to a visitor as an enter hook, then each child in document order, then a
 * leave hook.
 */
package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;

/**
 * A generic container element, such as div.
 */
public class ContainerElement extends com.aspose.slides.internal.visitor.Element {
    public ContainerElement(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitContainer(this);
        // The children run between the two hooks, so anything the visitor opens in visitContainer
        // stays open for all of them until leaveContainer.
        visitChildren(visitor);
        visitor.leaveContainer(this);
    }
}
