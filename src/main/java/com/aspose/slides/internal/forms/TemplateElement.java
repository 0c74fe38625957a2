package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.DocumentFragmentNode;
import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;

/**
 * The template element. Parsed content goes into its content fragment, not into the element
 * itself, so it is never rendered in place.
 */
public class TemplateElement extends com.aspose.slides.internal.visitor.Element {
    private DocumentFragmentNode content;

    public TemplateElement(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    /**
     * The fragment holding the template's content, created on first use in the element's
     * document.
     */
    public final DocumentFragmentNode getContent() {
        if (content == null) {
            content = new DocumentFragmentNode(getOwnerDocument());
        }
        return content;
    }
}
