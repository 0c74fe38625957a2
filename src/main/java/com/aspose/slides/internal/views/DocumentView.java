package com.aspose.slides.internal.views;

/**
 * A document as a style engine sees it: the tree whose elements get computed styles.
 */
public interface DocumentView {
    /**
     * The document node whose element tree is styled.
     */
    com.aspose.slides.internal.dom.XmlDocument2 asXmlDocument();
}
