/*
 * Holds one named expression: its name, its expression text and an optional base cell address,
 * read from the element's table: attributes and written back in that order. parseElement reads the
 * attributes through readAttributes, then skips every child element until its own end tag.
 * NamedExpressionsElement builds instances either from a reader or empty, and writes them with the
 * "table" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>Container for add named expression information within table.
/// </summary>
public class NamedExpressionElement extends ElementBase3 {
    /// <summary>Name of the expression. </summary>
    private String name;

    /// <summary>Expression. </summary>
    private String expression;

    /// <summary>Address of base cell. </summary>
    private String baseCellAddress;
    /**
     * Indexes 0, 1 and 2 select name, expression and baseCellAddress in both switches of
     * readAttributes.
     */
    private static final AttributeNameTable attributeKeys = new AttributeNameTable(new String [] {"table:name",
            "table:expression",
            "table:base-cell-address"
    });

    @Override
    protected void parseElement(XmlReader xmlReader) {
        String elementName = xmlReader.getName();
        readAttributes(xmlReader);
        // An empty element has no end tag, so the read loop must not start.
        if (xmlReader.isEmptyElement()) return;;
        boolean isEndOfSubtree = false;
        // after a skipped child, go on from the current node unless it is an end element
        while (isEndOfSubtree && !xmlReader.isEof() || xmlReader.read()) {
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getName(), elementName)) return;
            isEndOfSubtree = false;
            if (xmlReader.getNodeType() != XmlReader.ELEMENT) continue;
            // No child elements are expected here, so each one falls to default and is skipped
            // with its subtree.
            switch (attributeKeys.getIndex(xmlReader.getName())) {
                default: xmlReader.skip(); isEndOfSubtree = true;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations show up as attributes but are not data for this element.
            if ("xmlns".equals(xmlReader.getName())) continue;
            boolean isParsed = true;
            // The local name is tried first, then qualifiedName; a repeated attribute keeps its
            // last value.
            switch (attributeKeys.getIndex(xmlReader.getLocalName())) {
                case 0: this.name = xmlReader.getValue(); break;
                case 1: this.expression = xmlReader.getValue(); break;
                case 2: this.baseCellAddress = xmlReader.getValue(); break;
                default: isParsed = false;
            }
            if (isParsed) continue;
            // not matched by local name: retry with the key from readAttributeKey
            switch (attributeKeys.getIndex(qualifiedName(xmlReader))) {
                case 0: this.name = xmlReader.getValue(); break;
                case 1: this.expression = xmlReader.getValue(); break;
                case 2: this.baseCellAddress = xmlReader.getValue();
            }
        }
        // Puts the reader back on the element node after the attribute walk, so parseElement can
        // test isEmptyElement.
        xmlReader.moveToElement();
    }

    public NamedExpressionElement(XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    public NamedExpressionElement() {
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
    public void writeElement(String nsp, UriMappingWriter xmlWriter, String name) {
        // The prefix and tag name come from the caller rather than from this element.
        xmlWriter.writeStartElement(nsp, name, null);
        // name and expression are written unconditionally, while the base cell address is optional
        // and is left out as long as it is null, its state after reset.
        xmlWriter.writeUriAttribute("table:name", this.name);
        xmlWriter.writeUriAttribute("table:expression", this.expression);
        if (this.baseCellAddress != null) xmlWriter.writeUriAttribute("table:base-cell-address", this.baseCellAddress);
        xmlWriter.writeEndElement();
    }
}
