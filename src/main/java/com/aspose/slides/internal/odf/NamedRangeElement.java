/*
 * Holds one named cell range: its name, range address, optional base cell address and a usage
 * setting, read from the element's table: attributes and written back. parseElement reads the
 * attributes through readAttributes, then skips all child elements up to its own end tag. reset
 * sets the usage to "none". writeElement leaves out table:range-usable-as while it still equals
 * that value, and leaves out table:base-cell-address while it is null. NamedExpressionsElement
 * builds these and writes them with the table prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>Container for add named range information within table.
/// </summary>
public class NamedRangeElement extends ElementBase3 {
    /// <summary>Name of the range. </summary>
    private String name;

    /// <summary>Address of range. </summary>
    private String cellRangeAddress;

    /// <summary>Address of base cell. </summary>
    private String baseCellAddress;

    /// <summary>Range usability; "none" by default. </summary>
    private String rangeUsableAs;
    /**
     * Indexes 0 to 3 select name, cellRangeAddress, baseCellAddress and rangeUsableAs in both
     * switches of readAttributes.
     */
    private static final AttributeNameTable attributeKeys = new AttributeNameTable(new String [] {"table:name",
            "table:cell-range-address",
            "table:base-cell-address",
            "table:range-usable-as"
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
            // The switch has only a default branch, so every child element is skipped with its
            // subtree.
            switch (attributeKeys.getIndex(xmlReader.getName())) {
                default: xmlReader.skip(); isEndOfSubtree = true;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // xmlns declarations are attributes to the reader but carry no range data.
            if ("xmlns".equals(xmlReader.getName())) continue;
            boolean isParsed = true;
            // The local name is tried first and qualifiedName second; the first match wins, and a
            // repeated attribute keeps its last value.
            switch (attributeKeys.getIndex(xmlReader.getLocalName())) {
                case 0: this.name = xmlReader.getValue(); break;
                case 1: this.cellRangeAddress = xmlReader.getValue(); break;
                case 2: this.baseCellAddress = xmlReader.getValue(); break;
                case 3: this.rangeUsableAs = xmlReader.getValue(); break;
                default: isParsed = false;
            }
            // Anything unmatched by both lookups is ignored.
            if (isParsed) continue;
            // not matched by local name: retry with the key from readAttributeKey
            switch (attributeKeys.getIndex(qualifiedName(xmlReader))) {
                case 0: this.name = xmlReader.getValue(); break;
                case 1: this.cellRangeAddress = xmlReader.getValue(); break;
                case 2: this.baseCellAddress = xmlReader.getValue(); break;
                case 3: this.rangeUsableAs = xmlReader.getValue();
            }
        }
        // Returns the reader to the element node so parseElement sees the element rather than an
        // attribute.
        xmlReader.moveToElement();
    }

    public NamedRangeElement(XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    public NamedRangeElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Only rangeUsableAs has a default here; the other three fields stay null until an
        // attribute sets them.
        this.rangeUsableAs = "none";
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
        // The name and the range address are written unconditionally.
        xmlWriter.writeUriAttribute("table:name", this.name);
        xmlWriter.writeUriAttribute("table:cell-range-address", this.cellRangeAddress);
        if (this.baseCellAddress != null) xmlWriter.writeUriAttribute("table:base-cell-address", this.baseCellAddress);
        // For example, rangeUsableAs "none" writes nothing, while a parsed value such as "filter"
        // is written as it is.
        if (!"none".equals(this.rangeUsableAs)) xmlWriter.writeUriAttribute("table:range-usable-as", this.rangeUsableAs);
        xmlWriter.writeEndElement();
    }
}
