package com.aspose.slides.internal.xmlsax;

/**
 * Told about an error that stopped reading a document.
 */
public interface XmlErrorHandler {
    void handle(XmlParseError error);
}
