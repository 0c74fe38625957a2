/*
 * Turns a line break into a single call of the visitor's line-break hook; no children are visited
 * and no leave hook follows.
 */
package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;

/**
 * The br element.
 */
public class LineBreakElement extends com.aspose.slides.internal.visitor.Element {
    public LineBreakElement(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitLineBreak(this);
    }
}
