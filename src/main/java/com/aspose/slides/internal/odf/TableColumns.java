/*
 * Holds a table's column collection: an optional count attribute and an ordered list of
 * TableColumn objects. parseElement reads the count through readAttributes, then turns each
 * tableColumn child into a TableColumn appended in document order and skips other children.
 * writeElement emits count only when it is set, then every column in list order. New empty columns
 * can also be added through the factory returned by getColumnFactory.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class TableColumns extends ElementBase3
{
    /**
     * Unsigned 32-bit count kept in a long, with 4294967295 from reset meaning absent; it is
     * stored as read and never compared with the size of columns.
     */
    private long count;
    /**
     * Created in reset; parseElement and addColumn both append to it, so reset must have run
     * before either of them.
     */
    private List<TableColumn> columns;
    private TableColumn.ColumnFactory columnFactory;
    private TableColumn.ColumnSetter columnAppender;

    @Override
    protected void parseElement(XmlReader xmlReader)
    {
        // The own tag is captured before the attributes are visited, so it can be matched against
        // the closing tag below.
        String tag = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) return;
        // After a skip the reader already stands on the next node, so no read is needed then
        boolean flag = false;
        while ((flag && !xmlReader.isEof()) || xmlReader.read())
        {
            flag = false;
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT)
            {
                if (!StringHelper.equalsOrdinal(xmlReader.getLocalName(), tag))
                    continue;
                break;
            }
            if (xmlReader.getNodeType() == XmlReader.ELEMENT)
                switch (tableColumnsKeys.indexOf(xmlReader.getLocalName()))
                {
                    case 0:
                        TableColumn column = new TableColumn(xmlReader);
                        // Columns keep document order, and a tableColumn identical to an earlier
                        // one is still added.
                        columns.addItem(column);
                        break;
                    default:
                        xmlReader.skip();
                        flag = true;
                        break;
                }
        }
    }

    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            boolean flag = true;
            switch (tableColumnsKeys.indexOf(xmlReader.getName()))
            {
                case 1:
                    // Widened without sign, e.g. an int of -1 gives 4294967295, which writeElement
                    // then treats as unset.
                    count = Integer.toUnsignedLong(XmlValueConverter.parseInt(xmlReader.getValue()));
                    break;
                default:
                    flag = false;
                    break;
            }
            // Unknown name: retry the lookup with the resolved attribute name
            if (!flag)
                switch (tableColumnsKeys.indexOf(qualifiedName(xmlReader)))
                {
                    case 1:
                        count = Integer.toUnsignedLong(XmlValueConverter.parseInt(xmlReader.getValue()));
                        break;
                }
        }
        // Puts the reader back on the element node before parseElement checks isEmptyElement.
        xmlReader.moveToElement();
    }

    public TableColumns(XmlReader xmlReader)
    {
        parseFrom(xmlReader);
    }

    public TableColumns()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // 4294967295 (uint max) marks an unset count
        count = 4294967295L;
        // Replacing the list drops any columns held before.
        columns = new List<>();
    }

    @Override
    protected void initDelegates()
    {
        // create() is the only path that calls addColumn; columnAppender only reports an id.
        columnFactory = new TableColumn.ColumnFactory()
        {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnsElementData.AddTableColumnInternal()";
            }

            @Override
            public final TableColumn create()
            {
                return addColumn();
            }
        };

        columnAppender = new TableColumn.ColumnSetter()
        {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnsElementData.AppendTableColumnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Masked to the low 32 bits before being compared with the unset marker, as in
        // TableColumn.
        if ((count & 0xffffffffL) != 4294967295L)
            writer.writeUriAttribute("count", XmlValueConverter.uintToString(count));
        // Columns are written in list order, each as tableColumn under the ssml prefix; an empty
        // list gives an element with no children.
        Iterator iterator = columns.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((TableColumn) iterator.next()).writeElement("ssml", writer, "tableColumn");
            }
        }
        finally
        {
            // Disposal runs in finally, so it happens even if writing a column throws, and only
            // for iterators that implement IDisposable.
            if (TypeCasts.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    public final TableColumn.ColumnFactory getColumnFactory()
    {
        return columnFactory;
    }

    private TableColumn addColumn()
    {
        // The new column takes its defaults from the no-argument constructor and goes at the end,
        // after any parsed columns.
        TableColumn column = new TableColumn();
        columns.addItem(column);
        return column;
    }

    /**
     * Stores count as given; it is written only if its low 32 bits differ from 4294967295.
     */
    public final void setCount(long count)
    {
        this.count = count;
    }

    /**
     * Index 0 is the child element name and index 1 the count attribute; the case labels above
     * depend on this order.
     */
    private static final AttributeNameTable tableColumnsKeys;

    static {
        tableColumnsKeys = new AttributeNameTable("tableColumn", "count");
    }
}
