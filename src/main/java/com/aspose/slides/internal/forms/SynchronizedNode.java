package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;

/**
 * An element visited through the synchronized hook pair, with its children in between.
 */
public class SynchronizedNode extends com.aspose.slides.internal.visitor.Element {
    public SynchronizedNode(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitSynchronized(this);
        visitChildren(visitor);
        visitor.leaveSynchronized(this);
    }
}
