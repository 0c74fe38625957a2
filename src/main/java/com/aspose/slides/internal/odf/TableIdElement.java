/*
 * Reads and writes an element whose only content is a table:id attribute. Parsing stores that
 * attribute's value and skips any child element; writing emits the start tag, the id and the end
 * tag. The nested AppendDelegate and AddDelegate are empty abstract delegate bases.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableIdElement extends ElementBase3 {
    /**
     * Stays null when no id attribute is present, since reset assigns nothing.
     */
    private String tableId;

    @Override
    protected void parseElement(XmlReader xmlReader) {
        String elementName = xmlReader.getName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Set after skip() so the loop reuses the node that skip() moved to instead of reading
        // past it.
        boolean processed = false;

        // Walk the child nodes until the closing tag of this element (node type 15).
        while ((processed && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getName(), elementName))) {
            processed = false;

            if (xmlReader.getNodeType() == XmlReader.ELEMENT) {
                // Only the attribute name is listed, so each child element is skipped.
                switch (TableIdElement.attributeTable.indexOf(xmlReader.getName())) {
                    default:
                        xmlReader.skip();
                        processed = true;
                }
            }
        }
    }

    private void parseAttributes(XmlReader xmlReader) {
        // Matches by local name first and by qualified name second; unmatched attributes are
        // ignored.
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getName())) {
                continue;
            }

            boolean processed = true;

            switch (TableIdElement.attributeTable.indexOf(xmlReader.getLocalName())) {
                case 0:
                    tableId = xmlReader.getValue();
                    break;
                default:
                    processed = false;
            }

            if (!processed) {
                switch (TableIdElement.attributeTable.indexOf(qualifiedName(xmlReader))) {
                    case 0:
                        tableId = xmlReader.getValue();
                        break;
                    default:
                }
            }
        }

        // Returns the reader to the element node before parseElement checks isEmptyElement.
        xmlReader.moveToElement();
    }

    public TableIdElement(XmlReader xmlReader) {
        parseFrom(xmlReader);
    }
    public TableIdElement() {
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
    public void writeElement(String elementPrefix, UriMappingWriter xmlWriter, String elementName) {
        xmlWriter.writeStartElement(elementPrefix, elementName, null);
        // Written with no null check and no default test.
        xmlWriter.writeUriAttribute("table:id", tableId);
        xmlWriter.writeEndElement();
    }

    abstract public static class AppendDelegate extends com.aspose.slides.ms.System.DelegateBase {
    }

    abstract public static class AddDelegate extends com.aspose.slides.ms.System.DelegateBase {
    }

    /**
     * Index 0 is the id attribute.
     */
    private static final AttributeNameTable attributeTable = new AttributeNameTable(
        "table:id"
    );
}
