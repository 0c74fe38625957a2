package com.aspose.slides.internal.oe;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element kept as it was read: its attributes, child elements and text, written back in the
 * same order under the name the owner gives. Namespace declarations are not kept; the writer
 * declares the namespaces the kept names need.
 */
public abstract class RawElementData extends FormElementDataBase {
    private XmlDocument document;
    private XmlElement content;

    /**
     * Reads the element the reader is on and leaves the reader on its end tag, or on the element
     * itself when it is empty, as the owner's child loop expects.
     */
    @Override
    protected void parse(XmlReader reader) {
        content = readElement(reader);
    }

    @Override
    protected void resetFields() {
        document = new XmlDocument();
        content = null;
    }

    @Override
    protected void setUpDelegates() {
    }

    /**
     * An element built empty has no attributes and no content.
     */
    @Override
    protected void createDefaultChildren() {
        content = document.createElement("content");
    }

    @Override
    public void write(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (content != null) {
            for (XmlAttribute attribute : content.getAttributes()) {
                attribute.writeTo(writer);
            }
            content.writeContentTo(writer);
        }
        writer.writeEndElement();
    }

    private XmlElement readElement(XmlReader reader) {
        XmlElement element = document.createElement(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceURI());
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName())) {
                continue;
            }
            XmlAttribute attribute = document.createAttribute(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceURI());
            attribute.setValue(reader.getValue());
            element.getAttributes().append(attribute);
        }
        reader.moveToElement();
        if (reader.isEmptyElement()) {
            return element;
        }
        while (reader.read() && reader.getNodeType() != XmlReader.END_ELEMENT) {
            XmlNode child = readNode(reader);
            if (child != null) {
                element.appendChild(child);
            }
        }
        return element;
    }

    /**
     * Elements, text, CDATA and white space are kept; comments and processing instructions are
     * dropped.
     */
    private XmlNode readNode(XmlReader reader) {
        switch (reader.getNodeType()) {
            case XmlReader.ELEMENT:
                return readElement(reader);
            case XmlReader.TEXT:
                return document.createTextNode(reader.getValue());
            case XmlReader.CDATA:
                return document.createCDataSection(reader.getValue());
            case XmlReader.WHITESPACE:
                return document.createWhitespace(reader.getValue());
            case XmlReader.SIGNIFICANT_WHITESPACE:
                return document.createSignificantWhitespace(reader.getValue());
            default:
                return null;
        }
    }
}
