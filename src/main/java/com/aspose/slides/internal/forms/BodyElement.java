package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.domapi.NodeList;
import com.aspose.slides.internal.visitor.NodeVisitor;

/**
 * The body element.
 */
public class BodyElement extends com.aspose.slides.internal.visitor.Element {
    public BodyElement(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    /**
     * The child nodes, in document order.
     */
    public final NodeList getChildren() {
        return getChildNodes();
    }

    /**
     * The computed line-height (style key 152) as CSS text, or null when it is normal or not set.
     */
    public final String getLineHeight() {
        com.aspose.slides.internal.styles.IdentifiedItem entry = getStyle().getEntry(152);
        if (entry == null || "normal".equalsIgnoreCase(entry.getLabel()))
            return null;
        return entry.getLabel();
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitBody(this);
        visitChildren(visitor);
        visitor.leaveBody(this);
    }
}
