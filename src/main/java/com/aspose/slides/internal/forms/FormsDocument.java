package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.XhtmlDocumentBuilder;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.styling.StyleContext;

/**
 * The HTML document the DOM implementation creates; the builder gives it its style context once
 * the style sheets are set up.
 */
public class FormsDocument extends XmlDocument2 implements StyledDocument, com.aspose.slides.internal.views.DocumentView,
        com.aspose.slides.internal.values.SinkHolder {
    private StyleContext styleContext;

    public FormsDocument(XhtmlDocumentBuilder context) {
        super(context);
    }

    @Override
    public final StyleContext getStyleContext() {
        return styleContext;
    }

    @Override
    public final void setStyleContext(StyleContext value) {
        styleContext = value;
    }

    /**
     * The property table of the style context, which the elements' computed styles are read
     * through; null before the builder has given the document a style context.
     */
    @Override
    public final Object getSink() {
        return styleContext instanceof com.aspose.slides.internal.values.SinkHolder
                ? ((com.aspose.slides.internal.values.SinkHolder) styleContext).getSink() : null;
    }
}
