package com.aspose.slides.internal.xmlsax;

/**
 * Receives the content of an XML document as XmlNamespaceReader reads it, in document order.
 */
public interface XmlContentHandler {
    void startDocument();

    void endDocument();

    /** The position of the node about to be reported; the same object changes for every node. */
    void setPosition(INodePosition position);

    void startPrefixMapping(String prefix, String uri);

    void endPrefixMapping(String prefix);

    void startElement(String namespaceUri, String localName, String qualifiedName, INamespaceCollection attributes);

    void endElement2(String namespaceUri, String localName, String qualifiedName);

    void characters(char[] buffer, int start, int length);

    void ignorableWhitespace(char[] buffer, int start, int length);

    void entityReference(String name);

    void processingInstruction(String target, String data);
}
