package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;

/**
 * An element whose continue hook decides whether its children are visited: a hook that handled
 * the element itself returns true, and the children are then skipped.
 */
public class ContinueNode extends com.aspose.slides.internal.visitor.Element {
    public ContinueNode(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    @Override
    public void accept(NodeVisitor visitor) {
        if (!visitor.visitContinue(this)) {
            visitChildren(visitor);
        }
        visitor.leaveContinue(this);
    }
}
