package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;

/**
 * An element visited through the group hook pair, with its children in between.
 */
public class Group extends com.aspose.slides.internal.visitor.Element {
    public Group(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitGroup(this);
        visitChildren(visitor);
        visitor.leaveGroup(this);
    }
}
