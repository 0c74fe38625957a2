/*
 * Exposes the href of a base element and, when visited, calls only the visitor's base hook; the
 * children are not visited, so the visitor reads the URL through getHref.
 */
package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The base element, which sets the URL that relative links resolve against.
 */
public class BaseElement extends com.aspose.slides.internal.visitor.Element {
    public BaseElement(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    public final String getHref() {
        // An absent href gives the empty string rather than null.
        return getAttribute("href", StringHelper.EMPTY);
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitBase(this);
    }
}
