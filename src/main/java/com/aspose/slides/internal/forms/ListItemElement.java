/*
 * Presents a list item to a visitor as an enter hook, then its children in document order, then a
 * leave hook; it adds no attributes of its own.
 */
package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;

/**
 * The li element.
 */
public class ListItemElement extends com.aspose.slides.internal.visitor.Element {
    public ListItemElement(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitListItem(this);
        visitChildren(visitor);
        visitor.leaveListItem(this);
    }
}
