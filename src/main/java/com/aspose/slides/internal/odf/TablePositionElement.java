/*
 * Holds three integer positions read from the table:position, table:start-position and
 * table:end-position attributes and writes them back. Attribute text is converted with
 * XmlValueConverter.parseInt and written with intToString. parseElement skips every child element
 * until its own end tag. reset sets all three positions to 0, and writeElement treats 0 as absent,
 * writing only the nonzero positions.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 * Each int position is 0 after reset, and 0 also means "not written".
 */
public class TablePositionElement extends ElementBase3 {
    private int tablePosition;
    private int startPosition;
    private int endPosition;
    /**
     * Indexes 0, 1 and 2 select tablePosition, startPosition and endPosition in both switches of
     * readAttributes.
     */
    private static final AttributeNameTable attributeKeys = new AttributeNameTable(new String [] {"table:position",
            "table:start-position",
            "table:end-position"
    });

    @Override
    protected void parseElement(XmlReader xmlReader) {
        String elementName = xmlReader.getName();
        readAttributes(xmlReader);
        // An empty element has no end tag, so the read loop must not run.
        if (xmlReader.isEmptyElement()) return;;
        boolean isEndOfSubtree = false;
        // after a skipped child, go on from the current node unless it is an end element
        while (isEndOfSubtree && !xmlReader.isEof() || xmlReader.read()) {
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getName(), elementName)) return;
            isEndOfSubtree = false;
            if (xmlReader.getNodeType() != XmlReader.ELEMENT) continue;
            // Only a default branch exists, so every child element is skipped whole.
            switch (attributeKeys.getIndex(xmlReader.getName())) {
                default: xmlReader.skip(); isEndOfSubtree = true;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are not position data.
            if ("xmlns".equals(xmlReader.getName())) continue;
            boolean isParsed = true;
            // Tries the local name first and qualifiedName second; the value text is read as an
            // int, so "12" gives 12.
            switch (attributeKeys.getIndex(xmlReader.getLocalName())) {
                case 0: this.tablePosition = XmlValueConverter.parseInt(xmlReader.getValue()); break;
                case 1: this.startPosition = XmlValueConverter.parseInt(xmlReader.getValue()); break;
                case 2: this.endPosition = XmlValueConverter.parseInt(xmlReader.getValue()); break;
                default: isParsed = false;
            }
            if (isParsed) continue;
            // not matched by local name: retry with the key from readAttributeKey
            switch (attributeKeys.getIndex(qualifiedName(xmlReader))) {
                case 0: this.tablePosition = XmlValueConverter.parseInt(xmlReader.getValue()); break;
                case 1: this.startPosition = XmlValueConverter.parseInt(xmlReader.getValue()); break;
                case 2: this.endPosition = XmlValueConverter.parseInt(xmlReader.getValue());
            }
        }
        // Returns the reader to the element node after the attribute walk.
        xmlReader.moveToElement();
    }

    public TablePositionElement(XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    public TablePositionElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // All three positions start at 0, the value that writeElement leaves out.
        this.tablePosition = 0;
        this.startPosition = 0;
        this.endPosition = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String nsp, UriMappingWriter xmlWriter, String name) {
        xmlWriter.writeStartElement(nsp, name, null);
        // For example, a position of 3 with start and end at 0 writes only table:position="3". An
        // explicit 0 in the input is therefore not written back.
        if (this.tablePosition != 0) {
            xmlWriter.writeUriAttribute("table:position", XmlValueConverter.intToString(this.tablePosition));
        }
        if (this.startPosition != 0) {
            xmlWriter.writeUriAttribute("table:start-position", XmlValueConverter.intToString(this.startPosition));
        }
        if (this.endPosition != 0) {
            xmlWriter.writeUriAttribute("table:end-position", XmlValueConverter.intToString(this.endPosition));
        }
        xmlWriter.writeEndElement();
    }
}
