/*
 * Holds a database name and a query name taken from the table:database-name and table:query-name
 * attributes, and writes them back. parseElement reads the attributes through readAttributes, then
 * skips any child elements until its own end tag. reset assigns nothing, so both names stay null
 * until an attribute supplies them. writeElement emits both attributes with no null or default
 * check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>Container for add database information.
/// </summary>
public class DatabaseRangeElement extends ElementBase3 {
    /// <summary>Name of the database. </summary>
    private String databaseName;

    /// <summary>Name of the query. </summary>
    private String queryName;
    /**
     * Positions 0 and 1 must line up with the case labels in both switches of readAttributes.
     */
    private static final AttributeNameTable attributeKeys = new AttributeNameTable(new String [] {"table:database-name",
            "table:query-name"
    });

    @Override
    protected void parseElement(XmlReader xmlReader) {
        String elementName = xmlReader.getName();
        readAttributes(xmlReader);
        // An empty element has no end tag to wait for, so looping would read into the following
        // siblings.
        if (xmlReader.isEmptyElement()) return;;
        boolean isEndOfSubtree = false;
        // after a skipped child, go on from the current node unless it is an end element
        while (isEndOfSubtree && !xmlReader.isEof() || xmlReader.read()) {
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getName(), elementName)) return;
            isEndOfSubtree = false;
            if (xmlReader.getNodeType() != XmlReader.ELEMENT) continue;
            // The switch has only a default branch, so every child element is skipped whole.
            switch (attributeKeys.getIndex(xmlReader.getName())) {
                default: xmlReader.skip(); isEndOfSubtree = true;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations appear as attributes but carry no data for this element.
            if ("xmlns".equals(xmlReader.getName())) continue;
            boolean isParsed = true;
            // The local name is tried first and qualifiedName second. A repeated attribute
            // overwrites the field, so the last occurrence wins.
            switch (attributeKeys.getIndex(xmlReader.getLocalName())) {
                case 0: this.databaseName = xmlReader.getValue(); break;
                case 1: this.queryName = xmlReader.getValue(); break;
                default: isParsed = false;
            }
            if (isParsed) continue;
            // not matched by local name: retry with the key from readAttributeKey
            switch (attributeKeys.getIndex(qualifiedName(xmlReader))) {
                case 0: this.databaseName = xmlReader.getValue(); break;
                case 1: this.queryName = xmlReader.getValue();
            }
        }
        // Returns the reader from the attributes to the element node, which the isEmptyElement
        // check in parseElement depends on.
        xmlReader.moveToElement();
    }

    public DatabaseRangeElement(XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    public DatabaseRangeElement() {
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
        xmlWriter.writeStartElement(nsp, name, null);
        // Both attributes are written unconditionally, whether or not parsing set them.
        xmlWriter.writeUriAttribute("table:database-name", this.databaseName);
        xmlWriter.writeUriAttribute("table:query-name", this.queryName);
        xmlWriter.writeEndElement();
    }
}
