/*
 * Reads and writes an element with a single boolean execute attribute that defaults to true.
 * Parsing reads that attribute and skips any child elements; writing emits the attribute only for
 * the non-default value false.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableExecuteElement extends ElementBase3 {
    /**
     * True after reset; it becomes false only when the execute attribute parses as false.
     */
    private boolean execute;

    @Override
    protected void parseElement(XmlReader xmlReader) {
        String elementName = xmlReader.getName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Set after skip() so the loop uses the node skip() moved to rather than reading past it.
        boolean processed = false;

        // Walk the child nodes until the closing tag of this element (node type 15).
        while ((processed && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getName(), elementName))) {
            processed = false;

            if (xmlReader.getNodeType() == XmlReader.ELEMENT) {
                // No child names are listed, so each child element is skipped.
                switch (TableExecuteElement.attributeTable.indexOf(xmlReader.getName())) {
                    default:
                        xmlReader.skip();
                        processed = true;
                }
            }
        }
    }

    private void parseAttributes(XmlReader xmlReader) {
        // The attribute lookup tries the local name first and then qualifiedName(xmlReader); other
        // attributes are ignored.
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getName())) {
                continue;
            }

            boolean processed = true;

            switch (TableExecuteElement.attributeTable.indexOf(xmlReader.getLocalName())) {
                case 0:
                    // Example: execute="false" sets the flag to false, so writeElement later emits
                    // table:execute="false".
                    execute = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;
                default:
                    processed = false;
            }

            if (!processed) {
                switch (TableExecuteElement.attributeTable.indexOf(qualifiedName(xmlReader))) {
                    case 0:
                        execute = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
                        break;
                    default:
                }
            }
        }

        // Returns the reader to the element node so parseElement's empty check applies to the
        // element.
        xmlReader.moveToElement();
    }

    public TableExecuteElement(XmlReader xmlReader) {
        parseFrom(xmlReader);
    }
    public TableExecuteElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // The default that writeElement compares against.
        execute = true;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String elementPrefix, UriMappingWriter xmlWriter, String elementName) {
        xmlWriter.writeStartElement(elementPrefix, elementName, null);
        // Only written when it differs from the default (true).
        if ((!execute)) {
            xmlWriter.writeUriAttribute("table:execute", (execute ? "true" : "false"));

        }
        xmlWriter.writeEndElement();
    }

    /**
     * Single entry; index 0 is the execute attribute.
     */
    private static final AttributeNameTable attributeTable = new AttributeNameTable(
        "table:execute"
    );
}
