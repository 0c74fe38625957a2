/*
 * Reads and writes an element whose only content is a "ref" attribute. The attribute value is kept
 * as a string. Every child element is skipped. writeElement writes the attribute only when a value
 * was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StyleRefParser extends ElementBase3 {
    // ref
    private String refValue;

    /**
     * A single-entry table, so index 0 means "ref". In parseElement, no child name reaches a case.
     */
    private static final AttributeNameTable refNames = new AttributeNameTable("ref");

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean elementIncremented = false;
        // read child elements until the matching end element (node type 15); element nodes have type 1
        while ((elementIncremented && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), elementName))) {
            elementIncremented = false;
            if (reader.getNodeType() != XmlReader.ELEMENT) continue;

            // Only the default branch exists, so every child element, including one named ref, is
            // skipped.
            switch (refNames.indexOf(reader.getName())) {
                default:
                    elementIncremented = true;
                    reader.skip(); // parsing fault tolerance
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carrying the xmlns prefix are never taken as the ref value.
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean attrMatched = true;
            switch (refNames.indexOf(reader.getName())) {
                case 0:
                    refValue = reader.getValue();
                    break;
                default:
                    attrMatched = false;
                    break;
            }
            if (!attrMatched) {
                // When the reader's name does not match "ref", the name built by qualifiedName is
                // tried as a second lookup.
                switch (refNames.indexOf(qualifiedName(reader))) {
                    case 0:
                        refValue = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so the following
        // isEmptyElement test and the child loop see the element itself.
        reader.moveToElement();
    }

    public StyleRefParser(XmlReader reader) {
        parseFrom(reader);
    }

    public StyleRefParser() {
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
    public void writeElement(String elementNamespacePrefix, UriMappingWriter writer, String elementLocalName) {
        writer.writeStartElement(elementNamespacePrefix, elementLocalName, null);
        // A missing attribute leaves refValue null, and then no attribute is written. The element
        // is still opened and closed.
        if (refValue != null)
            writer.writeUriAttribute("ref", refValue);
        writer.writeEndElement();
    }

}
