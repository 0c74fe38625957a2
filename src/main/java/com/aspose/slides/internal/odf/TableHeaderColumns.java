/*
 * Holds a table-header-columns element as an ordered list of TableColumn2 children. parseElement
 * collects each table-column child in document order and skips any other element, and writeElement
 * writes them back in that order inside the element's own start and end tags. The element takes no
 * attributes, and reset creates the list that parsing appends to.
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

public class TableHeaderColumns extends ElementBase3 {

    /**
     * Created in reset; parseElement appends to it directly, so reset must have run before
     * parsing.
     */
    private List<TableColumn2> columns;
    private TableColumn2.AddColumnDelegate columnAdder;
    private TableColumn2.AppendColumnDelegate columnSetter;
    private static final AttributeNameTable elementIds = new AttributeNameTable("table-column");

    @Override
    protected void parseElement(XmlReader reader) {
        String s_Name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after reader.skip(), which already leaves the reader on the next node, so the loop
        // test does not call read() and skip past that node.
        boolean skip_n = false;
        // node type 15 is an end element, 1 is an element
        while ((skip_n && reader.isEof() == false || reader.read()) && ((reader.getNodeType() != XmlReader.END_ELEMENT) || (StringHelper.areEqual(reader.getLocalName(), s_Name) == false))) {
            skip_n = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (elementIds.indexOf(reader.getLocalName())) {
                    case 0:
                        // Every table-column child is appended in document order; duplicates are
                        // kept.
                        TableColumn2 column = new TableColumn2(reader);
                        columns.addItem(column);
                        break;
                    default:
                        // Any child other than table-column is consumed with its subtree and
                        // dropped, so it is not written back.
                        reader.skip();
                        skip_n = true;
                        break;
                }
            }
        }
    }

    /**
     * No attributes are read, and because the reader never leaves the element, no moveToElement is
     * needed before the isEmptyElement check.
     */
    private void readAttributes(XmlReader reader) {
    }

    public TableHeaderColumns(XmlReader reader) {
        parseFrom(reader);
    }

    public TableHeaderColumns() {
        super();
        initDefaults();
    }

    @Override
    protected void reset() {
        columns = new List<TableColumn2>();
    }

    @Override
    protected void initDelegates() {
        columnAdder = new TableColumn2.AddColumnDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableHeaderColumnsElementData.AddTableColumnInternal()";
            }
        };
        columnSetter = new TableColumn2.AppendColumnDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableHeaderColumnsElementData.AppendTableColumnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableColumnElementData)";
            }
        };
    }


    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String pPrefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(pPrefix, localName, null);
        // Each column is written under the table prefix as table-column, whatever name it was
        // parsed under; the iterator is disposed in finally when it implements IDisposable.
        Iterator<TableColumn2> iterator = columns.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeElement("table", writer, "table-column");
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

}
