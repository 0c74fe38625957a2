/*
 * Holds a source cell range address and an optional FilterElement2 child, read from and written to
 * XML. readAttributes takes table:cell-range-address, parseElement builds the filter from a filter
 * child, and writeElement writes the address and then the filter if there is one. reset sets
 * nothing, so a new object starts with no address and no filter.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SourceCellRangeElement extends ElementBase3 {
    private String cellRangeAddress;
    /**
     * Null until a filter child is read; if several filter children appear, the last one read
     * replaces the earlier ones.
     */
    private FilterElement2 filter;
    /**
     * Both delegates carry only an identifier string; nothing else is defined for them here.
     */
    private FilterElement2.FilterFactoryBase addFilterDelegate;
    private FilterElement2.FilterDelegateBase setFilterDelegate;
    /**
     * Index 0 is the filter child's name and index 1 the address attribute; readAttributes uses
     * only index 1 and parseElement only index 0.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable(
            "filter",
            "table:cell-range-address"
    );

    public SourceCellRangeElement(XmlReader reader) {
        parseFrom(reader);
    }

    public SourceCellRangeElement() {
        initDefaults();
    }

    @Override
    protected void reset() {

    }

    @Override
    protected void initDelegates() {
        this.addFilterDelegate = new FilterElement2.FilterFactoryBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SourceCellRangeElementData.AddFilterInternal()";
            }
        };

        this.setFilterDelegate = new FilterElement2.FilterDelegateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SourceCellRangeElementData.SetFilterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_FilterElementData)";
            }
        };

    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeElement(String s, UriMappingWriter uriMappingWriter, String s2) {
        uriMappingWriter.writeStartElement(s, s2, null);
        // Written on every call, even when no address was read.
        uriMappingWriter.writeUriAttribute("table:cell-range-address", this.cellRangeAddress);
        // The filter is written only when present, as table:filter after the address attribute.
        if (this.filter != null) {
            this.filter.writeElement("table", uriMappingWriter, "filter");
        }

        uriMappingWriter.writeEndElement();
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // The name as written is tried first, then qualifiedName(reader); either way only the
            // address attribute is kept.
            switch (attributeNames.indexOf(reader.getName())) {
                case 1:
                    this.cellRangeAddress = reader.getValue();
                    break;
                default:
                    switch (attributeNames.indexOf(this.qualifiedName(reader))) {
                        case 1:
                            this.cellRangeAddress = reader.getValue();
                    }
            }
        }

        // Returns to the element node before parseElement checks isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void parseElement(XmlReader reader) {
        String endElementName = reader.getLocalName();
        this.readAttributes(reader);
        // An empty element has no end node, so no children are read.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;
        // node type 1 is a start element, 15 an end element; after skip() the reader already stands on the next node
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), endElementName))) {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    // A filter child is matched by local name, so any prefix is accepted; any
                    // other child is skipped with its contents.
                    case 0:
                        this.filter = new FilterElement2(reader);
                        break;
                    default:
                        reader.skip();
                        skipped = true;
                }
            }
        }
    }
}
