/*
 * Holds a table-header-rows element with at most one soft-page-break child and one table-row
 * child, each parsed from its own element, where a later duplicate replaces the earlier one.
 * createChildren supplies an empty table-row, and writeElement writes the optional soft page break
 * under the text prefix before the row.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableHeaderRows extends ElementBase3 {

    /**
     * Stays null unless a soft-page-break child is parsed; writeElement leaves it out when null.
     */
    private PlainElement2 softPageBreak;
    /**
     * Only one row is held, so when several table-row children appear, each one replaces the one
     * before and the last one wins.
     */
    private TableRowElement tableRow;
    private PlainElement2.Children softPageBreakAdder;
    private PlainElement2.Attributes softPageBreakSetter;
    private static final AttributeNameTable elementIds = new AttributeNameTable("soft-page-break", "table-row");

    @Override
    protected void parseElement(XmlReader reader) {
        String s_Name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after reader.skip(), which already leaves the reader on the next node, so the loop
        // test does not call read() and skip past that node.
        boolean skip_N = false;
        // node type 15 is an end element, 1 is an element
        while ((skip_N && reader.isEof() == false || reader.read()) && ((reader.getNodeType() != XmlReader.END_ELEMENT) || (StringHelper.areEqual(reader.getLocalName(), s_Name) == false))) {
            skip_N = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (elementIds.indexOf(reader.getLocalName())) {
                    case 0:
                        softPageBreak = new PlainElement2(reader);
                        break;
                    case 1:
                        tableRow = new TableRowElement(reader);
                        break;
                    default:
                        reader.skip();
                        // Unknown children are consumed with their subtree and are not kept.
                        skip_N = true;
                        break;
                }
            }
        }
    }

    /**
     * No attributes are read, so the reader stays on the element for the isEmptyElement check that
     * follows.
     */
    private void readAttributes(XmlReader reader) {
    }

    public TableHeaderRows(XmlReader reader) {
        parseFrom(reader);
    }

    public TableHeaderRows() {
        super();
        initDefaults();
    }

    /**
     * There is no list or flag to reset, since both children are plain fields.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        softPageBreakAdder = new PlainElement2.Children() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableHeaderRowsElementData.AddSoftPageBreakInternal()";
            }
        };
        softPageBreakSetter = new PlainElement2.Attributes() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableHeaderRowsElementData.SetSoftPageBreakInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SoftPageBreakElementData)";
            }
        };
    }


    @Override
    protected void createChildren() {
        // The row is the one child created here; writeElement writes it without a null check,
        // while softPageBreak is checked first.
        tableRow = new TableRowElement();
    }

    @Override
    public void writeElement(String pPrefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(pPrefix, localName, null);
        if (softPageBreak != null)
            softPageBreak.writeElement("text", writer, "soft-page-break");
        // The row is always written after the optional soft page break, whatever order the two had
        // in the source.
        tableRow.writeElement("table", writer, "table-row");
        writer.writeEndElement();
    }

}
