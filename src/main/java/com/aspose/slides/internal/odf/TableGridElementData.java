/*
 * Holds a table grid as an ordered list of column elements. parseElement appends one
 * TableColElementData for each gridCol child in document order and skips other children.
 * writeElement writes the columns back as a:gridCol in list order. reset creates the empty list
 * that parsing, addGridColInternal and getColumnArray share. Columns can also be added through the
 * colFactory delegate built in initDelegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TableGridElementData extends ElementBase3
{
    private List<TableColElementData> columns;

    @Override
    protected void parseElement(XmlReader reader)
    {
        String thisElementName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // Same skip-aware loop as the column element: after skip() the next node is tested without
        // another read().
        boolean needRead = false;
        while ((needRead && !reader.isEof()) || reader.read())
        {
            needRead = false;

            // node type 15 is an end element, 1 a start element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), thisElementName))
            {
                break;
            }
            if (reader.getNodeType() != XmlReader.ELEMENT)
            {
                continue;
            }

            switch (gridColName.getId(reader.getName()))
            {
            case 0:                     {
                // Each gridCol becomes a new column appended after those already read, which keeps
                // document order; repeated columns are all kept.
                TableColElementData column = new TableColElementData(reader);
                this.columns.addItem(column);
                continue;
                        }
            default:
                reader.skip();
                needRead = true;
            }
        }
    }

    /**
     * No attributes of the grid element are read; any that are present are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
    }
    public TableGridElementData(XmlReader reader)
    {
        parseFrom(reader);
    }
    public TableGridElementData()
    {
        initDefaults();
    }
    @Override
    protected void reset()
    {
        // A fresh empty list, so parsing into a reset element starts with no columns.
        this.columns = new List<TableColElementData>();
    }
    @Override
    protected void initDelegates()
    {
        // Wraps addGridColInternal in a delegate with a fixed identifier, so callers holding only
        // the delegate can append columns.
        this.colFactory = new TableColElementData.ColumnFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableGridElementData.AddGridColInternal()";
            }
            @Override
            public TableColElementData create()
            {
                return addGridColInternal();
            }
        };
        this.colAppender = new TableColElementData.ColumnSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableGridElementData.AppendGridColInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableColElementData)";
            }
        };
    }
    @Override protected void createChildren()
    {
    }
    @Override
    public void writeElement(String ns, UriMappingWriter writer, String elementName)
    {
        writer.writeStartElement(ns, elementName, null);

        // The finally block disposes the iterator when it implements IDisposable, even if writing
        // a column throws.
        Iterator iterator = this.columns.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((TableColElementData) iterator.next()).writeElement("a", writer, "gridCol");
            }
        }
        finally
        {
            if (TypeCasts.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }
    private TableColElementData.ColumnFactory colFactory;
    public final TableColElementData.ColumnFactory getColFactory()
    {
        return this.colFactory;
    }
    /**
     * Unlike extLst, columns have no limit: each call appends a new default column at the end and
     * returns it for the caller to fill.
     */
    private TableColElementData addGridColInternal()
    {
        TableColElementData column = new TableColElementData();
        this.columns.addItem(column);
        return column;
    }
    private TableColElementData.ColumnSetter colAppender;
    private static final AttributeNameTable gridColName = new AttributeNameTable("gridCol");
    public final TableColElementData[] getColumnArray() {
        // The zero-length array only supplies the element type; the result holds the columns in
        // list order.
        TableColElementData[] a_CT_TableColElementDataArray = new TableColElementData[0];
        return this.columns.toArray(a_CT_TableColElementDataArray);
    }
}
