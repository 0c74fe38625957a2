/*
 * Reads and writes a rows container that holds at most one soft page break and one table row.
 * Parsing reads child elements by local name; a later occurrence of either replaces the earlier
 * one, and other children are skipped. Writing emits the page break if present, then the row,
 * always in that order. The container keeps no attributes, and its two delegate objects only
 * report fixed identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableRowsElement extends ElementBase3
{
    /**
     * Null unless a soft page break was parsed, in which case writeElement omits it.
     */
    private PlainElement2 softPageBreak;
    /**
     * The single row; a second table-row in the input overwrites the first.
     */
    private TableRowElement row;

    private PlainElement2.Children softPageBreakFactory;
    private PlainElement2.Attributes softPageBreakSetter;

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The loop stops at the end tag with this local name.
        String localName = reader.getLocalName();
        boolean isEmpty;

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        isEmpty = false;

        // Read child nodes; after skip() the reader already stands on the next node
        while((isEmpty && !reader.isEof()) || reader.read())
        {
            // Cleared on each pass; it is set only after skip() has already moved the reader, so
            // read() is bypassed once.
            isEmpty = false;

            switch(reader.getNodeType())
            {
                case XmlReader.END_ELEMENT:
                {
                    if(StringHelper.equalsOrdinal(reader.getLocalName(), localName))
                    {
                        return;
                    }
                    break;
                }
                case XmlReader.ELEMENT:
                {
                    switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
                    {
                    // Index 0 of ELEMENT_NAMES; matching ignores the prefix.
                    case 0: //text:soft-page-break
                    {
                        softPageBreak = new PlainElement2(reader);
                        break;
                    }
                    case 1: //table:table-row
                    {
                        row = new TableRowElement(reader);
                        break;
                    }
                    default:
                    {
                        // Unrecognized children are skipped together with their content.
                        reader.skip();
                        isEmpty = true;
                        break;
                    }
                    }
                    break;
                }
            }
        }
    }

    /**
     * No attributes are kept, but the method is still called before the empty-element check, as in
     * the other element types.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    public TableRowsElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public TableRowsElement()
    {
        initDefaults();
    }

    private final static AttributeNameTable ELEMENT_NAMES =
        new AttributeNameTable("soft-page-break", "table-row");

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initDelegates()
    {
        softPageBreakFactory = new PlainElement2.Children()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableRowsElementData.AddSoftPageBreakInternal()";
            }

        };
        softPageBreakSetter = new PlainElement2.Attributes()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableRowsElementData.SetSoftPageBreakInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SoftPageBreakElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
        // A default-built container gets an empty row, which writeElement writes without a null
        // check.
        row = new TableRowElement();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);

        // The page break is written before the row whatever the input order was.
        if (softPageBreak != null)
            softPageBreak.writeElement("text", writer, "soft-page-break");

        row.writeElement("table", writer, "table-row");

        writer.writeEndElement();
    }
}
