/*
 * Models the hr element as a leaf in the tree; visiting it calls one rule hook.
 */
package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;

/**
 * The hr element.
 */
public class RuleNode extends com.aspose.slides.internal.visitor.Element {
    public RuleNode(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    @Override
    public void accept(NodeVisitor visitor) {
        // No children are visited and no leave hook follows.
        visitor.visitRule(this);
    }
}
