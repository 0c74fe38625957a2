package com.aspose.slides.internal.raw;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.Element;
import com.aspose.slides.internal.visitor.NodeVisitor;

/**
 * An element passed through as raw markup: the visitor gets its serialized markup, children
 * included, through visitRawContent, and the children are not visited one by one.
 */
public class RawContent extends Element {
    public RawContent(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    /**
     * The element serialized with its attributes and children.
     */
    public final String getMarkup() {
        return serialize();
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitRawContent(this);
    }
}
