package com.aspose.slides.internal.xmlsax;

/**
 * What went wrong while reading a document: where (the line, as text), the node name and the
 * message.
 */
public class XmlParseError {
    private String nodeType;
    private String name;
    private String message;

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String value) {
        nodeType = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        message = value;
    }
}
