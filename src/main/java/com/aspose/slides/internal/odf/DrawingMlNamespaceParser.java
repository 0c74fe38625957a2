/*
 * Handles an element that has no attributes and holds no values. Parsing walks to the matching end
 * tag and skips every child element, and writing emits an empty element. Only the choice of
 * namespace argument on write involves any logic.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DrawingMlNamespaceParser extends ElementBase3 {
    /**
     * Holds only an empty name, so no child local name gets a case and every child element is
     * skipped.
     */
    private static final AttributeNameTable namespaceNames = new AttributeNameTable("");

    @Override
    protected void parseElement(XmlReader reader) {
        String parentElementName = reader.getLocalName();

        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // A skipped child already leaves the reader on the next node, so no extra read is needed then.
        boolean readNext = false;
        // The loop ends at end of input or at an end tag whose local name equals the parent's,
        // compared ordinally.
        while (((readNext && !reader.isEof()) || reader.read()) && (
                reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(),
                        parentElementName))) {
            readNext = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (namespaceNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        readNext = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
    }

    public DrawingMlNamespaceParser(XmlReader reader) {
        parseFrom(reader);
    }

    public DrawingMlNamespaceParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        // The DrawingML namespace URI is passed explicitly only when the writer does not already
        // map it to the prefix "a"; when it does, null is passed instead.
        if (!"a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
            writer.writeStartElement(prefix, name, "http://schemas.openxmlformats.org/drawingml/2006/main");
        } else {
            writer.writeStartElement(prefix, name, null);
        }
        writer.writeEndElement();
    }

}
