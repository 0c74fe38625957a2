/*
 * Reads and writes one cell-range address element whose content lives entirely in nine integer
 * attributes: a single cell (column, row, table) and a start and an end corner for a range. The
 * reader constructor passes the reader to the inherited parseFrom. The parseElement override first
 * calls readAttributes to fill the fields, then walks forward to the matching end tag, skipping
 * any child elements. reset sets all nine fields to zero, and writeElement emits only the fields
 * that are non-zero, so zero and absent look the same on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class CellRangeAddress extends ElementBase3 {
    private int column;
    private int row;
    private int table;
    private int startColumn;
    private int startRow;
    private int startTable;
    private int endColumn;
    private int endRow;
    private int endTable;
    /**
     * One table serves both the attribute lookup and the child lookup. Its index order matches the
     * case numbers in readAttributes, so inserting a name shifts every case after it.
     */
    private final static AttributeNameTable attributeNames = new AttributeNameTable("table:column", "table:row", "table:table", "table:start-column", "table:start-row", "table:start-table", "table:end-column", "table:end-row", "table:end-table");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        // The element's local name is kept so the loop can recognise its own closing tag. Skipped
        // children are consumed with their end tags, so their end tags never reach that check.
        String localName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element yields no end tag, so returning here keeps the loop below from
        // reading on into the parent's content.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // A skipped element has already moved the reader forward, so no read is needed then
        while (((skipped && !xmlReader.isEof()) || xmlReader.read())
                && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getLocalName(), localName))) {
            skipped = false;
            if (xmlReader.getNodeType() == XmlReader.ELEMENT) {
                // Only the default branch exists, so every child element, known name or not, is
                // discarded along with its whole subtree.
                switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                    default:
                        xmlReader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    /**
     * Visits every attribute of the current element. Each name is matched first in its raw
     * prefixed form and then in the base class's qualifiedName form, and a name that neither
     * lookup finds is ignored. Values are converted with XmlValueConverter.parseInt before being
     * stored.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // The reader reports namespace declarations as attributes, so they are stepped over
            // and never reach the name lookups.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            // matched stays true only when the first switch hit a case, so the fallback lookup
            // runs only for names that the first switch missed.
            boolean matched = true;
            switch (attributeNames.indexOf(xmlReader.getName())) {
                case 0: {
                    column = XmlValueConverter.parseInt(xmlReader.getValue());
                    break;
                }
                case 1: {
                    row = XmlValueConverter.parseInt(xmlReader.getValue());
                    break;
                }
                case 2: {
                    table = XmlValueConverter.parseInt(xmlReader.getValue());
                    break;
                }
                case 3: {
                    startColumn = XmlValueConverter.parseInt(xmlReader.getValue());
                    break;
                }
                case 4: {
                    startRow = XmlValueConverter.parseInt(xmlReader.getValue());
                    break;
                }
                case 5: {
                    startTable = XmlValueConverter.parseInt(xmlReader.getValue());
                    break;
                }
                case 6: {
                    endColumn = XmlValueConverter.parseInt(xmlReader.getValue());
                    break;
                }
                case 7: {
                    endRow = XmlValueConverter.parseInt(xmlReader.getValue());
                    break;
                }
                case 8: {
                    endTable = XmlValueConverter.parseInt(xmlReader.getValue());
                    break;
                }
                default:
                    matched = false;
                    break;
            }
            if (matched) {
                continue;
            }
            // Retry the lookup with the name as normalized by the base class
            switch (attributeNames.indexOf(qualifiedName(xmlReader))) {
                case 0: {
                    column = XmlValueConverter.parseInt(xmlReader.getValue());
                    break;
                }
                case 1: {
                    row = XmlValueConverter.parseInt(xmlReader.getValue());
                    break;
                }
                case 2: {
                    table = XmlValueConverter.parseInt(xmlReader.getValue());
                    break;
                }
                case 3: {
                    startColumn = XmlValueConverter.parseInt(xmlReader.getValue());
                    break;
                }
                case 4: {
                    startRow = XmlValueConverter.parseInt(xmlReader.getValue());
                    break;
                }
                case 5: {
                    startTable = XmlValueConverter.parseInt(xmlReader.getValue());
                    break;
                }
                case 6: {
                    endColumn = XmlValueConverter.parseInt(xmlReader.getValue());
                    break;
                }
                case 7: {
                    endRow = XmlValueConverter.parseInt(xmlReader.getValue());
                    break;
                }
                case 8: {
                    endTable = XmlValueConverter.parseInt(xmlReader.getValue());
                    break;
                }
            }
        }
        // The reader is moved from the last attribute back to the element node because
        // parseElement next calls isEmptyElement and read(). Both of those would otherwise act on
        // the attribute node.
        xmlReader.moveToElement();
    }

    public CellRangeAddress(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    public CellRangeAddress() {
        initDefaults();
    }

    @Override
    protected void reset() {
        column = 0;
        row = 0;
        table = 0;
        startColumn = 0;
        startRow = 0;
        startTable = 0;
        endColumn = 0;
        endRow = 0;
        endTable = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    /**
     * Writes the attributes in a fixed order and omits each one equal to zero. For example, column
     * 3, row 0 and table 1 with the rest zero yields only table:column="3" and table:table="1",
     * and a freshly reset instance yields a bare element.
     */
    @Override
    public void writeElement(String encodingPrefix, UriMappingWriter uriMappingWriter, String localName) {
        uriMappingWriter.writeStartElement(encodingPrefix, localName, null);
        if (column != 0) {
            uriMappingWriter.writeUriAttribute("table:column", XmlValueConverter.intToString(column));
        }
        if (row != 0) {
            uriMappingWriter.writeUriAttribute("table:row", XmlValueConverter.intToString(row));
        }
        if (table != 0) {
            uriMappingWriter.writeUriAttribute("table:table", XmlValueConverter.intToString(table));
        }
        if (startColumn != 0) {
            uriMappingWriter.writeUriAttribute("table:start-column", XmlValueConverter.intToString(startColumn));
        }
        if (startRow != 0) {
            uriMappingWriter.writeUriAttribute("table:start-row", XmlValueConverter.intToString(startRow));
        }
        if (startTable != 0) {
            uriMappingWriter.writeUriAttribute("table:start-table", XmlValueConverter.intToString(startTable));
        }
        if (endColumn != 0) {
            uriMappingWriter.writeUriAttribute("table:end-column", XmlValueConverter.intToString(endColumn));
        }
        if (endRow != 0) {
            uriMappingWriter.writeUriAttribute("table:end-row", XmlValueConverter.intToString(endRow));
        }
        if (endTable != 0) {
            uriMappingWriter.writeUriAttribute("table:end-table", XmlValueConverter.intToString(endTable));
        }
        uriMappingWriter.writeEndElement();
    }
}
