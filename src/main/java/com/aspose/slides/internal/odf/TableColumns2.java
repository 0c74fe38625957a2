/*
 * Reads and writes a block of table column elements as an ordered list of TableColumn2 objects.
 * Parsing reads no attributes, builds one column from the reader for each table-column child and
 * skips any other child. Writing emits each column in list order between the start and end tags.
 * initDelegates sets up two delegate objects that carry only id strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TableColumns2 extends ElementBase3
{
    /**
     * Columns in document order; writeElement casts each item to TableColumn2.
     */
    private List<TableColumn2> tableColumns;
    private TableColumn2.AddColumnDelegate columnAdder;
    private TableColumn2.AppendColumnDelegate columnAppender;
    /**
     * The only child name recognised; index 0 is the table-column case.
     */
    private static final AttributeNameTable elementIndex = new AttributeNameTable("table-column");


    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        // readAttributes is empty, so the reader stays on the element for the empty-element check.
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        // The flag keeps read from passing over the node that skip already moved to.
        while ((skipped && !reader.isEof()) || (reader.read()))
        {
            skipped = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equals(reader.getLocalName(), elementName))
                break;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (elementIndex.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // The column parses its own attributes and skips its own children from the
                        // same reader.
                        TableColumn2 column = new TableColumn2(reader);
                        this.tableColumns.addItem(column);
                        break;
                    default:
                        // Any other child and its subtree is passed over, leaving the reader on
                        // the next node.
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public TableColumns2(XmlReader reader)
    {
        parseFrom(reader);
    }

    public TableColumns2()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // A fresh empty list; this element has no attribute defaults.
        this.tableColumns = new List<TableColumn2>();
    }

    @Override
    protected void initDelegates()
    {
        this.columnAdder = new TableColumn2.AddColumnDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableColumnsElementData.AddTableColumnInternal()";
            }
        };
        this.columnAppender = new TableColumn2.AppendColumnDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableColumnsElementData.AppendTableColumnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableColumnElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {}

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Each column is written with the "table" prefix and the fixed name table-column, whatever
        // prefix it was read with.
        Iterator iterator = this.tableColumns.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((TableColumn2) iterator.next()).writeElement("table", writer, "table-column");
            }
        }
        finally
        {
            // Disposes the iterator if it implements IDisposable, even when a column write throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }
}
