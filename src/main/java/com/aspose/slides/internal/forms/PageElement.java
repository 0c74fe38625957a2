/*
 * Wraps the page root as a tree element whose visitor pass brackets its children between the page
 * enter and leave hooks.
 */
package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;

/**
 * The html element: the page root.
 */
public class PageElement extends com.aspose.slides.internal.visitor.Element {
    public PageElement(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitPage(this);
        visitChildren(visitor);
        // Runs after visitChildren returns, closing the page pass.
        visitor.leavePage(this);
    }
}
