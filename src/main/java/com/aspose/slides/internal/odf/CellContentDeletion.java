/*
 * Reads and writes a deletion record for a cell's content. It has one optional table id attribute
 * and two optional children: a cell address parsed as TableDimensions and a tracked cell parsed as
 * OdfTableCell. Parsing reads the attributes first, returns early for a self-closing element, then
 * walks the children up to this element's end tag and skips any unrecognised one. Every part is
 * optional, and writeElement emits each only when it is non-null, so an object with nothing set
 * writes an empty element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CellContentDeletion extends ElementBase3
{

    private String tableId;
    private TableDimensions cellAddress;
    private OdfTableCell changeTrackTableCell;

    /**
     * The delegate field types are the nested classes of TableDimensions and OdfTableCell.
     * initDelegates fills each field with an instance that returns a constant identifier.
     */
    private TableDimensions.AddDelegate addCellAddressDelegate;
    private TableDimensions.SetDelegate setCellAddressDelegate;
    private OdfTableCell.AddDelegate addChangeTrackTableCellDelegate;
    private OdfTableCell.AppendDelegate setChangeTrackTableCellDelegate;

    /**
     * Indices 0 and 1 are child element local names, and index 2 is the only attribute.
     */
    private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable("cell-address", "change-track-table-cell", "table:id");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Taken before readAttributes moves the reader, so it names this element and can match its
        // end tag.
        String name = reader.getLocalName();

        readAttributes(reader);

        // A self-closing element has no children and no end tag to stop at.
        if (reader.isEmptyElement())
            return;

        boolean flag = false;

        // node type 15 is the end element, 1 a start element
        while ((flag && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
        {
            flag = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // A repeated child replaces the object built for the earlier one.
                switch (ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        cellAddress = new TableDimensions(reader);
                        break;
                    case 1:
                        changeTrackTableCell = new OdfTableCell(reader);
                        break;
                    default:
                        // Unknown child: skip() already moves past it, so the flag stops the next
                        // loop check from calling read() and losing a node.
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are passed over before lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean flag = true;

            switch (ATTRIBUTES.indexOf(reader.getName()))
            {
                case 2:
                    tableId = reader.getValue();
                    break;
                default:
                    flag = false;
                    break;
            }

            // fall back to the resolved attribute name
            if (!flag)
            {
                // Retries with the name from qualifiedName when the name as written missed.
                // Anything else is ignored.
                switch (ATTRIBUTES.indexOf(qualifiedName(reader)))
                {
                    case 2:
                        tableId = reader.getValue();
                        break;
                }
            }
        }

        // Returns from the last attribute to the element so isEmptyElement reports on the element.
        reader.moveToElement();
    }

    public CellContentDeletion(XmlReader reader)
    {
        parseFrom(reader);
    }

    public CellContentDeletion()
    {
        initDefaults();
    }

    /**
     * No field needs a default here. tableId and both children stay null until parsed.
     */
    @Override
    protected void reset()
    {

    }

    @Override
    protected void initDelegates()
    {
        addCellAddressDelegate = new TableDimensions.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentDeletionElementData.AddCellAddressInternal()";
            }
        };
        
        setCellAddressDelegate = new TableDimensions.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentDeletionElementData.SetCellAddressInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellAddressElementData)";
            }
        };
        
        addChangeTrackTableCellDelegate = new OdfTableCell.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentDeletionElementData.AddChangeTrackTableCellInternal()";
            }
        };
        
        setChangeTrackTableCellDelegate = new OdfTableCell.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentDeletionElementData.SetChangeTrackTableCellInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ChangeTrackTableCellElementData)";
            }
        };
    }

    /**
     * Nothing is created, because writeElement null-checks both children.
     */
    @Override
    protected void createChildren()
    {

    }

    @Override
    public void writeElement(String namespace, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(namespace, name, null);

        // A missing id produces no attribute. With nothing set, the output is just a start tag and
        // an end tag.
        if (tableId != null)
        {
            writer.writeAttributeString("table:id", tableId);
        }

        if (cellAddress != null)
        {
            cellAddress.writeElement("table", writer, "cell-address");
        }

        if (changeTrackTableCell != null)
        {
            changeTrackTableCell.writeElement("table", writer, "change-track-table-cell");
        }

        // Closes the element opened at the top of writeElement.
        writer.writeEndElement();
    }
}
