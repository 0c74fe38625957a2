/*
 * Models a sectioning element whose visitor pass brackets its children between the section enter
 * and leave hooks.
 */
package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;

/**
 * A sectioning element.
 */
public class SectionNode extends com.aspose.slides.internal.visitor.Element {
    public SectionNode(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitSection(this);
        visitChildren(visitor);
        // Called after the children, so section state opened on entry can be closed here.
        visitor.leaveSection(this);
    }
}
